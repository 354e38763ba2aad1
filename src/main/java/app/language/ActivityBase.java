package app.language;

import androidx.databinding.ViewDataBinding;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;

import app.ui.base.BaseActivity;
import vn.fenvomex.battery5.presenter.language.language2.LanguageNewActivity;
import vn.fenvomex.battery5.presenter.splash.SplashActivity;

/**
 * Shared base for three screens and their variants; the screen's class picks its layout. The
 * default ViewModel factory builds their ViewModels (no generated injection runs here).
 */
public abstract class ActivityBase<T extends ViewDataBinding> extends BaseActivity<T> {

    public ActivityBase() {
        super(0);
    }

    /**
     * LanguageNewActivity serves the second language layout, SplashActivity the splash, any other
     * screen (LanguageActivity) the first language layout.
     */
    @Override
    public int getLayoutId() {
        return this instanceof LanguageNewActivity ? R.layout.language_new_activity
                : this instanceof SplashActivity ? R.layout.splash_activity : R.layout.language_activity;
    }
}
