/*
 * Binds a layout whose only view is a CategoryView; mapBindings with one slot and no index map
 * returns that root in slot 0. dirtyFlags starts pending, and executeBindings() just clears it.
 */
package app.binding;

import android.view.View;

import vn.fenvomex.battery5.presenter.widget.category.CategoryView;

import androidx.databinding.ViewDataBinding;

public final class CategoryBinding extends ViewDataBinding {

    public final CategoryView categoryView;
    public long dirtyFlags;

    public CategoryBinding(View view) {
        super(view, 0, null);
        this.categoryView = (CategoryView) ViewDataBinding.mapBindings(view, 1, null)[0];
        this.dirtyFlags = -1L;
        this.categoryView.setTag(null);
        setRootTag(view);
        // Set to 1 under the lock before requestRebind(), so hasPendingBindings() reports true
        // until executeBindings() runs.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
