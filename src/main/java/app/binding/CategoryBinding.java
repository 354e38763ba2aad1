package app.binding;

import android.view.View;

import vn.fenvomex.battery5.presenter.widget.category.CategoryView;

import g0.f_2;

public final class CategoryBinding extends f_2 {

    public final CategoryView categoryView;
    public long dirtyFlags;

    public CategoryBinding(View view) {
        super(view, 0, null);
        // Only the root slot is requested, with no id map. The layout root must be a CategoryView
        // or the cast throws ClassCastException.
        this.categoryView = (CategoryView) f_2.B(view, 1, null)[0];
        this.dirtyFlags = -1L;
        this.categoryView.setTag(null);
        E(view);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        C();
    }

    @Override
    public final void y() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean z() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
