/*
 * Binds a one-slot layout whose only view is a root FrameLayout, passing no id map, and records a
 * mode chosen by the caller. Every mode value takes the same path. The constructor stores slot 0
 * as root, clears its tag, sets dirtyFlags to 1 under the lock and requests a rebind.
 * executeBindings clears the flags, and hasPendingBindings reports whether they are non-zero.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout whose root is a single FrameLayout.
 */
public final class TwoModeBinding extends ViewDataBinding {
    public long dirtyFlags;
    /** Selects the branch taken by the constructor and the binding methods. */
    public final int mode;
    @NonNull
    public final FrameLayout root;

    public TwoModeBinding(int mode, @NonNull View rootView) {
        this(mode, rootView, ViewDataBinding.mapBindings(rootView, 1, (android.util.SparseIntArray)null));
    }

    private TwoModeBinding(int mode, @NonNull View rootView, @NonNull Object[] viewMap) {
        super(rootView, 0, null);
        this.mode=mode;
        // root is final, so Java requires each branch to assign it; case 1 and default run
        // identical steps.
        switch (mode){
            case 1 :
                this.dirtyFlags = -1L;
                this.root = (FrameLayout) viewMap[0];
                root.setTag(null);
                setRootTag(rootView);
                synchronized (this) {
                    dirtyFlags = 1L;
                }
                requestRebind();
                break;
            default:
                this.dirtyFlags = -1L;
                this.root = (FrameLayout) viewMap[0];
                root.setTag(null);
                setRootTag(rootView);
                synchronized (this) {
                    dirtyFlags = 1L;
                }
                requestRebind();
        }
    }

    @Override
    public final void executeBindings() {
        // Mode 0 and every other value both just zero the flags under the lock and return.
        switch(this.mode) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags = 0L;
                    return;
                }
            default:
                synchronized(this) {
                    this.dirtyFlags = 0L;
                    return;
                }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        switch(this.mode) {
            case 0:
                synchronized (this) {
                    return this.dirtyFlags != 0L;
                }
            default:
                synchronized(this) {
                    return this.dirtyFlags != 0L;
                }
        }

    }

}
