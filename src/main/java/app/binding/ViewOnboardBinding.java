/*
 * Holds an onboarding page's icon, animation and title in final fields that a subclass constructor
 * sets once.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.ViewDataBinding;
import vn.fenvomex.battery5.presenter.widget.StrokeTextView;

public abstract class ViewOnboardBinding extends ViewDataBinding {

    public final AppCompatImageView icon;
    public final LottieAnimationView animation;
    /**
     * Is typed as StrokeTextView, so the subclass must pass a view of that class for this
     * argument.
     */
    public final StrokeTextView titleText;

    public ViewOnboardBinding(View rootView, AppCompatImageView icon, LottieAnimationView animation,
                                 StrokeTextView titleText) {
        super(rootView, 0, null);
        this.icon = icon;
        this.animation = animation;
        this.titleText = titleText;
    }
}
