/*
 * Binds the notification permission prompt onto BaseTextTripleBinding. mapBindings fills five
 * slots from the root: slot 0 is the FrameLayout root and slots 1 to 4 are the icon, title, deny
 * and allow views. The private constructor passes allow, deny and title as first, second and third
 * text, the reverse of their slot order. dirtyFlags is set, then cleared by executeBindings(),
 * which writes nothing to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;

import androidx.databinding.ViewDataBinding;

public final class NotifyPermissionBinding extends BaseTextTripleBinding {

    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIndexMap.put(R.id.ivNotify, 1);
        viewIndexMap.put(R.id.tvTitle, 2);
        viewIndexMap.put(R.id.tvDeny, 3);
        viewIndexMap.put(R.id.tvAllow, 4);
    }

    public NotifyPermissionBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 5, viewIndexMap));
    }

    // objArr holds the layout's views at the indexes of viewIndexMap; index 0 is the root.
    private NotifyPermissionBinding(View view, Object[] objArr) {
        super(view, 
            ((FrameLayout) objArr[0]),
            ((AppCompatTextView) objArr[4]),
            ((AppCompatTextView) objArr[3]),
            ((AppCompatTextView) objArr[2]));
        // Starts with every bit set; the locked block below replaces it with 1 before the rebind
        // request.
        dirtyFlags = -1L;
        ImageView imageView = (ImageView) objArr[1];
        frameLayout.setTag(null);
        setRootTag(view);
        // Set to 1 so dirtyFlags is nonzero when requestRebind() is called.
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
