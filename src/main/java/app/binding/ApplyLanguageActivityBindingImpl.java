/*
 * Binds the language-choice screen layout. The public constructor has mapBindings walk the root
 * view into a ten-slot array, indexed by the id table built in the static block, and the private
 * constructor casts those slots into the base class's view fields. The dirty flag is set to 1 at
 * construction. executeBindings has no variables to apply, so its only effect is clearing the
 * flag, which makes hasPendingBindings return false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.ViewDataBinding;

public final class ApplyLanguageActivityBindingImpl extends ApplyLanguageActivityBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is not listed here and holds the
     * layout root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.constraintLayout4, 1);
        viewsWithIds.put(R.id.textView9, 2);
        viewsWithIds.put(R.id.imgChoose, 3);
        viewsWithIds.put(R.id.ctlItemLanguage, 4);
        viewsWithIds.put(R.id.imgLanguage, 5);
        viewsWithIds.put(R.id.txtLanguage, 6);
        viewsWithIds.put(R.id.icChoose, 7);
        viewsWithIds.put(R.id.tvTitle, 8);
        viewsWithIds.put(R.id.progress, 9);
    }

    public ApplyLanguageActivityBindingImpl(View root) {
        // The size 10 is one more than the highest slot (9), so every index in the table fits in
        // the array.
        this(root, ViewDataBinding.mapBindings(root, 10, sViewsWithIds));
    }

    private ApplyLanguageActivityBindingImpl(View root, Object[] bindings) {
        super(root,
                (FrameLayout) bindings[1],
                (ConstraintLayout) bindings[4],
                (TextView) bindings[3],
                (ShapeableImageView) bindings[5],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[2],
                (TextView) bindings[8],
                (TextView) bindings[6]);
        ImageView chooseIcon = (ImageView) bindings[7];
        ProgressBar progressBar = (ProgressBar) bindings[9];
        // Clears the tag on the slot 0 view after mapping, before setRootTag stores this binding
        // on root.
        rootView.setTag((Object) null);
        setRootTag(root);
        synchronized (this) {
            // The flag is written under the same lock that executeBindings and hasPendingBindings
            // use, so other threads see the write.
            this.mDirtyFlags = 1L;
        }
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
