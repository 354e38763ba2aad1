/*
 * Binds a five-slot row layout whose root ConstraintLayout is slot 0 and whose four children are
 * placed in slots 1 to 4 by viewIds. Construction sets the lock-guarded dirtyFlags to 1 and
 * requests a rebind. executeBindings clears it without writing view values, and hasPendingBindings
 * reports whether it is non-zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.batterycharger.artcharginganimation.themebatteryscreen.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for language items rendered as a simple constraint layout card row.
 */
public final class LanguageItemBinding extends LanguageItemBase {
   public long dirtyFlags;

@NonNull
    public static final SparseIntArray viewIds = new SparseIntArray();

    public LanguageItemBinding(@NonNull View rootView) {
        this(rootView, ViewDataBinding.mapBindings(rootView, 5, viewIds));
    }

    private LanguageItemBinding(@NonNull View rootView, @Nullable Object[] viewMap) {
        // Slots map to LanguageItemBase fields as follows: 0 rootLayout, 3 flagIcon (the icChoose
        // id), 1 avatar (imgLanguage), 4 lavClick and 2 languageName (txtLanguage).
        super(rootView, (ConstraintLayout) viewMap[0], (AppCompatImageView) viewMap[3],
                (ShapeableImageView) viewMap[1], (LottieAnimationView) viewMap[4],
                (TextView) viewMap[2]);
        this.dirtyFlags = -1L;
        // rootLayout is the field just set from slot 0, so its tag can only be cleared after super
        // returns.
        rootLayout.setTag(null);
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
        viewIds.put(R.id.imgLanguage, 1);
        viewIds.put(R.id.txtLanguage, 2);
        viewIds.put(R.id.icChoose, 3);
        viewIds.put(R.id.lavClick, 4);
    }

}
