/*
 * Wraps onboarding views that the caller has already resolved, including an AdViewBinding for the
 * included ad, and forwards them unchanged to OnBoardingBinding; no mapBindings pass runs here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;

import nativead.AdViewBinding;
import vn.fenvomex.battery5.presenter.widget.IndicatorView;

public final class TutorialBinding extends OnBoardingBinding {
  public static final SparseIntArray sViewsWithIds;

  /**
   * The flag stays at its default of 0 because the constructor neither sets it nor calls
   * invalidateAll, so hasPendingBindings returns false until something else sets it.
   */
  public long mDirtyFlags;

  static {
    SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    viewsWithIds.put(R.id.includeNative, 2);
    viewsWithIds.put(R.id.vpTutorial, 3);
    viewsWithIds.put(R.id.txtTitle, 4);
    viewsWithIds.put(R.id.txtDescription, 5);
    viewsWithIds.put(R.id.tlTutorial, 6);
    viewsWithIds.put(R.id.txtContinue, 7);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0L;
    }
  }

    /**
     * The ad container and nativeAd are passed separately, so nativeAd may be null while
     * adContainer is set; this constructor checks neither.
     */
    public TutorialBinding(View root, ConstraintLayout rootLayout, FrameLayout adContainer,
            AdViewBinding nativeAd, IndicatorView indicatorView, AppCompatTextView continueTxt,
            TextView titleText, TextView descriptionText, ViewPager2 viewPager) {
        super(root, rootLayout, adContainer, nativeAd, indicatorView, continueTxt, titleText,
                descriptionText, viewPager);
    }
}
