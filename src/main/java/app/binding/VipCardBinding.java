/*
 * Binds a four-slot card layout. The root FrameLayout in slot 0 is kept as vipContainer, and
 * images from slots 1 and 3 become the TwoImageBinding fields. Construction sets the lock-guarded
 * dirtyFlags to 1 and asks for a rebind. executeBindings clears it without writing view values,
 * and hasPendingBindings tests it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.ViewDataBinding;

public final class VipCardBinding extends TwoImageBinding {
    public long dirtyFlags;
    @NonNull
    public final FrameLayout vipContainer;

    @NonNull
    public static final SparseIntArray viewIds = new SparseIntArray();

    public VipCardBinding(@NonNull View rootView) {
        this(rootView, ViewDataBinding.mapBindings(rootView, 4, viewIds));
    }

    private VipCardBinding(@NonNull View rootView, @NonNull Object[] viewMap) {
        // The parent takes imvIcVip first, from slot 1, and thumbnail1 second, from slot 3.
        super(rootView, (ImageView) viewMap[1], (ImageView) viewMap[3]);
        MaterialCardView card = (MaterialCardView) viewMap[2];
        this.dirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) viewMap[0];
        this.vipContainer = frameLayout;
        frameLayout.setTag(null);
        setRootTag(rootView);
        synchronized (this) {
            dirtyFlags = 1L;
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
            return dirtyFlags != 0L;
        }
    }


    static {
        viewIds.put(R.id.imvIcVip, 1);
        viewIds.put(R.id.card1, 2);
        viewIds.put(R.id.thumbnail1, 3);
    }

}
