/*
 * Holds a FrameLayout and three AppCompatTextViews for a prompt layout, passing zero and null to
 * ViewDataBinding and storing each view unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTextTripleBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;
    public final AppCompatTextView thirdText;

    /**
     * NotifyPermissionBinding passes its root as frameLayout and the allow, deny and title views
     * as first, second and third text, so the names do not follow the layout's slot order.
     */
    public BaseTextTripleBinding(View view, FrameLayout frameLayout, AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText) {
        super(view, 0, null);
        this.frameLayout = frameLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
