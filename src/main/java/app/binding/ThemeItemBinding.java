/*
 * Binds a three-slot card layout: slot 0 is the root CardView, and viewIds places an image and a
 * text view in slots 1 and 2. Only the binding root reaches the parent constructor. dirtyFlags,
 * guarded by this object's lock, is set to 1 with a rebind request at construction, cleared by
 * executeBindings, and tested by hasPendingBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;

import androidx.databinding.ViewDataBinding;

public final class ThemeItemBinding extends SingleViewBinding {
    public long dirtyFlags;

    @NonNull
    public static final SparseIntArray viewIds = new SparseIntArray();

    public ThemeItemBinding(@NonNull View rootView) {
        this(rootView, ViewDataBinding.mapBindings(rootView, 3, viewIds));
    }

    private ThemeItemBinding(@NonNull View rootView, @NonNull Object[] viewMap) {
        super(rootView, 0, null);
        ImageView imageView = (ImageView) viewMap[1];
        TextView textView = (TextView) viewMap[2];

        this.dirtyFlags = -1L;
        // The root card is the only view touched here; its tag is cleared.
        CardView cardView = (CardView) viewMap[0];
        cardView.setTag(null);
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
        viewIds.put(R.id.themeImage, 1);
        viewIds.put(R.id.themeName, 2);
    }

}
