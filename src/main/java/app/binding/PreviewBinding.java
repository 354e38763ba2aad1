/*
 * Wraps nine preview-screen views that the caller has already looked up, passing them straight to
 * PreviewBindingBase with no mapBindings pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class PreviewBinding extends PreviewBindingBase {
  public static final SparseIntArray sViewsWithIds;

  /**
   * The flag stays at its default of 0 because the constructor neither sets it nor calls
   * invalidateAll, so hasPendingBindings returns false until something else sets it.
   */
  public long mDirtyFlags;

  static {
    SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    viewsWithIds.put(R.id.preview, 2);
    viewsWithIds.put(R.id.nav_bar, 3);
    viewsWithIds.put(R.id.back_btn, 4);
    viewsWithIds.put(R.id.nav_title, 5);
    viewsWithIds.put(R.id.download_btn, 6);
    viewsWithIds.put(R.id.ivZoom, 7);
    viewsWithIds.put(R.id.preview_btn, 8);
    viewsWithIds.put(R.id.battery_state, 9);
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
   * The arguments go to the base in the order received, and no null checks are made, so a null
   * view reaches the base field as it is.
   */
  public PreviewBinding(View root, ImageView backButton, TextView navTitle, ConstraintLayout navBar,
      ImageView downloadButton, FrameLayout previewContainer, ImageView zoomIcon,
      ConstraintLayout previewButton, ShapeableImageView previewImage, ImageView batteryStateIcon) {
    super(root, backButton, navTitle, navBar, downloadButton, previewContainer, zoomIcon,
        previewButton, previewImage, batteryStateIcon);
  }
}
