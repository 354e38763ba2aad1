package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import nativead.AdViewBinding;

/**
 * Holds a container, a nested native ad binding and the continue label. Each is assigned once by the subclass
 * constructor.
 */
public abstract class ShareBindingBase extends ViewDataBinding {
  public final FrameLayout container;

  public final AdViewBinding nativeAdView;

  public final TextView tvContinue;

  public ShareBindingBase(View parent, FrameLayout container, AdViewBinding nativeAdView,
      TextView tvContinue) {
    super(parent, 0, null);
    this.container = container;
    this.nativeAdView = nativeAdView;
    this.tvContinue = tvContinue;
  }
}
