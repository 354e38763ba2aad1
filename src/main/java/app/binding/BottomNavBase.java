package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

import vn.fenvomex.battery5.presenter.widget.IndicatorBottomNavigationView;

/**
 * Base binding for layouts with a bottom navigation bar.
 */
public abstract class BottomNavBase extends ViewDataBinding {

    /** Bottom navigation view. */
    @NonNull
    public final IndicatorBottomNavigationView bottomNavView;

    /** Frame container of the layout. */
    @NonNull
    public final FrameLayout flBanner;

    /** ConstraintLayout of the navigation layout. */
    @NonNull
    public final ConstraintLayout navRoot;

    /**
     * Stores the three views as passed, all non-null. The superclass receives 0 and null, like the
     * other bindings here.
     */
    public BottomNavBase(@NonNull View rootView,
                         @NonNull IndicatorBottomNavigationView bottomNavView,
                         @NonNull FrameLayout flBanner,
                         @NonNull ConstraintLayout navRoot) {
        super(rootView, 0, null);
        this.bottomNavView = bottomNavView;
        this.flBanner = flBanner;
        this.navRoot = navRoot;
    }
}
