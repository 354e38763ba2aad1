/*
 * Holds the one FrameLayout that a subclass binding resolves, assigned once in the constructor and
 * exposed as a public final field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBindingBase extends ViewDataBinding {
  public final FrameLayout container;

  public ContainerBindingBase(View parent, FrameLayout container) {
    super(parent, 0, null);
    this.container = container;
  }
}
