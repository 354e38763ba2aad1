/*
 * Holds the permission screen's continue layout, ad container, wrapped native ad include, accept
 * icon and request label. Each is a public final field set once by the subclass constructor, and
 * nativeAdView is null when the include is absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import nativead.AdViewBinding;

public abstract class PermissionBindingBase extends ViewDataBinding {
  public final LinearLayout permissionLayout;

  public final FrameLayout container;

  public final AdViewBinding nativeAdView;

  public final ImageView ivAccept;

  public final TextView tvRequestPermission;

  public PermissionBindingBase(View parent, LinearLayout permissionLayout, FrameLayout container,
      AdViewBinding nativeAdView, ImageView ivAccept, TextView tvRequestPermission) {
    super(parent, 0, null);
    this.permissionLayout = permissionLayout;
    this.container = container;
    this.nativeAdView = nativeAdView;
    this.ivAccept = ivAccept;
    this.tvRequestPermission = tvRequestPermission;
  }
}
