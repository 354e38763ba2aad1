/*
 * Holds the reward screen's back button, the RecyclerView of exclusive content and the get-reward
 * button as public final fields, assigned once by the subclass constructor in that order from
 * slots 1 to 3.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;

public abstract class RewardBindingBase extends ViewDataBinding {
  public final ImageButton backBtn;

  public final RecyclerView exclusiveContentList;

  public final MaterialButton getRewardBtn;

  public RewardBindingBase(View parent, ImageButton backBtn, RecyclerView exclusiveContentList,
      MaterialButton getRewardBtn) {
    super(parent, 0, null);
    this.backBtn = backBtn;
    this.exclusiveContentList = exclusiveContentList;
    this.getRewardBtn = getRewardBtn;
  }
}
