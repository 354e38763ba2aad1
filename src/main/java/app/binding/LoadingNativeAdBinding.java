/*
 * Binds a loading layout that holds an included placeholder. mapBindings fills five slots: slot 2
 * (the include) is wrapped by LoadingIndicatorBinding.bind, and slots 1 and 3 become the base's
 * container and loading layout. Slot 0, the root, is kept as shimmerContainer on this class.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;

import androidx.databinding.ViewDataBinding;
import loadingad.LoadingIndicatorBinding;

public final class LoadingNativeAdBinding extends LoadingBindingBase {
  public final FrameLayout shimmerContainer;

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    viewsWithIds.put(R.id.shimmerNativeAd, 2);
    viewsWithIds.put(R.id.rlLoading, 3);
    viewsWithIds.put(R.id.tvLoading, 4);
  }

  public LoadingNativeAdBinding(View root) {
    // There are five slots: 0 and 1 are not in the id table, and 2 to 4 come from it.
    this(root, ViewDataBinding.mapBindings(root, 5, sViewsWithIds));
  }

  private LoadingNativeAdBinding(View root, Object[] bindings) {
    super(root,
            (FrameLayout) bindings[1],
            (RelativeLayout) bindings[3],
            bindings[2] != null ? LoadingIndicatorBinding.bind((View) bindings[2]) : null);
    AppCompatTextView loadingText = (AppCompatTextView) bindings[4];
    loadingContainer.setTag((Object) null);
    this.shimmerContainer = (FrameLayout) bindings[0];
    this.shimmerContainer.setTag((Object) null);
    setRootTag(root);
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    invalidateAll();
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
}
