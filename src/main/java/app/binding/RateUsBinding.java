/*
 * Wraps rate-us views that the caller has already resolved, forwarding all nine to
 * RateUsBindingBase in the order received, without a mapBindings pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;

import vn.fenvomex.battery5.presenter.widget.CustomRatingBar;

public final class RateUsBinding extends RateUsBindingBase {
  public static final SparseIntArray sViewsWithIds;

  /**
   * The flag stays at its default of 0 because the constructor neither sets it nor calls
   * invalidateAll, so hasPendingBindings returns false until something else sets it.
   */
  public long mDirtyFlags;

  static {
    SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    viewsWithIds.put(R.id.constRoot, 1);
    viewsWithIds.put(R.id.imv_ic_rate, 2);
    viewsWithIds.put(R.id.title, 3);
    viewsWithIds.put(R.id.content, 4);
    viewsWithIds.put(R.id.you_rate_us, 5);
    viewsWithIds.put(R.id.ratingBar, 6);
    viewsWithIds.put(R.id.ivArrowUpright, 7);
    viewsWithIds.put(R.id.tvNote, 8);
    viewsWithIds.put(R.id.rateUsButton, 9);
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
     * constRoot and rootLayout are both ConstraintLayouts, so argument order, not type, decides
     * which base field each one fills.
     */
    public RateUsBinding(View root, ConstraintLayout constRoot, ConstraintLayout rootLayout,
            ImageView ivArrowUpright, ImageView rateIcon, TextView content, CustomRatingBar ratingBar,
            TextView tvNote, TextView titleText, TextView you_rate_us) {
        super(root, constRoot, rootLayout, ivArrowUpright, rateIcon, content, ratingBar, tvNote,
                titleText, you_rate_us);
    }
}
