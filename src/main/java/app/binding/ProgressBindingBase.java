/*
 * Holds a progress layout's container LinearLayout, its ProgressBar and its label TextView as
 * public final fields, each assigned once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBindingBase extends ViewDataBinding {
  public final LinearLayout progressContainer;

  public final ProgressBar progressBar;

  public final TextView progressLabel;

  public ProgressBindingBase(View parent, LinearLayout progressContainer,
      ProgressBar progressBar, TextView progressLabel) {
    super(parent, 0, null);
    this.progressContainer = progressContainer;
    this.progressBar = progressBar;
    this.progressLabel = progressLabel;
  }
}
