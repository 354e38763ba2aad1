package app.language;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;

import app.ui.base.BaseActivity;
import vn.fenvomex.battery5.presenter.language.language2.LanguageNewActivity;
import vn.fenvomex.battery5.presenter.splash.SplashActivity;

/**
 * Shared base for three screens; kind picks which one, and every switch below repeats the same
 * logic for each kind.
 */
public abstract class ActivityBase<T extends ViewDataBinding> extends BaseActivity<T> {
    public final int kind;

    /**
     * The kind follows the runtime subclass: 1 for LanguageNewActivity, 2 for SplashActivity, 0
     * for LanguageActivity.
     */
    public ActivityBase() {
        super(0);
        // kind 1 serves LanguageNewActivity, 2 SplashActivity, any other value LanguageActivity
        this.kind = this instanceof LanguageNewActivity ? 1 : this instanceof SplashActivity ? 2 : 0;
    }

    @Override
    public int getLayoutId() {
        return kind == 1 ? R.layout.language_new_activity : kind == 2 ? R.layout.splash_activity : R.layout.language_activity;
    }

    /**
     * The program creates the screens' ViewModels with the stock factory, which builds the
     * SavedStateHandle constructors they have.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
