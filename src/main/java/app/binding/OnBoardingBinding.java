/*
 * Gives the onboarding screen's code typed fields for its views, each set once by the constructor
 * from views a subclass passes in. Arguments are stored unchanged in parameter order. The adjacent
 * TextViews txtDescription and txtTitle would therefore still compile if swapped, but each would
 * bind the other's view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import nativead.AdViewBinding;
import vn.fenvomex.battery5.presenter.widget.IndicatorView;
import androidx.databinding.ViewDataBinding;

/** Views of onboarding_activity: the pages, their indicator and the Continue button. */
public abstract class OnBoardingBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final FrameLayout frameContainer;
    /**
     * A nested AdViewBinding for an included layout, not a View.
     */
    public final AdViewBinding shimmerViewContainer;
    public final IndicatorView tlTutorial;
    /**
     * Typed as AppCompatTextView, so the view passed in must be that class or a subclass of it.
     */
    public final AppCompatTextView txtContinue;
    public final TextView txtDescription;
    public final TextView txtTitle;
    public final ViewPager2 vpTutorial;

    public OnBoardingBinding(View root, ConstraintLayout rootLayout, FrameLayout frameContainer, AdViewBinding shimmerViewContainer, IndicatorView tlTutorial, AppCompatTextView txtContinue, TextView txtDescription, TextView txtTitle, ViewPager2 vpTutorial) {
        super(root, 0, null);
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.shimmerViewContainer = shimmerViewContainer;
        this.tlTutorial = tlTutorial;
        this.txtContinue = txtContinue;
        this.txtDescription = txtDescription;
        this.txtTitle = txtTitle;
        this.vpTutorial = vpTutorial;
    }
}
