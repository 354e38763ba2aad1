/*
 * Holds a FrameLayout container and the wrapped native ad include as public final fields, set once
 * by the subclass; nativeAdHolder is null when the include was absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import shimmerad.ShimmerAdBinding;

public abstract class NativeAdBindingBase extends ViewDataBinding {
  public final FrameLayout adContainer;

  public final ShimmerAdBinding nativeAdHolder;

  public NativeAdBindingBase(View parent, FrameLayout adContainer, ShimmerAdBinding nativeAdHolder) {
    super(parent, 0, null);
    this.adContainer = adContainer;
    this.nativeAdHolder = nativeAdHolder;
  }
}
