/*
 * Holds a loading screen's outer container, its loading layout and a nested
 * LoadingIndicatorBinding for the included placeholder, all assigned once by the subclass
 * constructor; nativeAdView is null when the include was not found.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import loadingad.LoadingIndicatorBinding;

public abstract class LoadingBindingBase extends ViewDataBinding {
  public final FrameLayout loadingContainer;

  public final RelativeLayout loadingLayout;

  public final LoadingIndicatorBinding nativeAdView;

  public LoadingBindingBase(View parent, FrameLayout loadingContainer,
      RelativeLayout loadingLayout, LoadingIndicatorBinding nativeAdView) {
    super(parent, 0, null);
    this.loadingContainer = loadingContainer;
    this.loadingLayout = loadingLayout;
    this.nativeAdView = nativeAdView;
  }
}
