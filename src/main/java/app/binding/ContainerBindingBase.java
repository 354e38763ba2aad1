package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import bindingcore.BaseBinding;

/**
 * Holds one container view, assigned once by the subclass constructor.
 */
public abstract class ContainerBindingBase extends BaseBinding {
  public final FrameLayout container;

  public ContainerBindingBase(View parent, FrameLayout container) {
    super(parent, 0, null);
    this.container = container;
  }
}
