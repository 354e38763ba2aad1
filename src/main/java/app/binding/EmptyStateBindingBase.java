/*
 * Holds the icon and message views of an empty-state layout as public final fields, each assigned
 * once by the subclass constructor from the mapped bindings array.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBindingBase extends ViewDataBinding {
  public final ImageView emptyIcon;

  public final TextView emptyMessage;

  public EmptyStateBindingBase(View parent, ImageView emptyIcon, TextView emptyMessage) {
    super(parent, 0, null);
    this.emptyIcon = emptyIcon;
    this.emptyMessage = emptyMessage;
  }
}
