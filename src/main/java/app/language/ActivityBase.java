/*
 * Shared base for three screens, chosen by the integer kind: 1 is the newer language screen, 2 is
 * the splash, and any other value is the language screen family. Kind fixes the layout, the
 * injection listener and every later branch. Both constructors record kind, create the lock and
 * register an InjectionListener that runs once a context exists. The component holder is built
 * lazily under that lock, and generatedComponent, inject and onCreate's saved-state holder all
 * come from it. onDestroy then clears the extras that onCreate may have placed in that holder.
 */
package app.language;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;

import dagger.hilt.internal.GeneratedComponentManager;
import dimanager.ViewModelFactories;

import app.ui.base.BaseActivity;
import helper.InjectionListener;
import languagenew.LanguageNewActivityInjector;
import vn.fenvomex.battery5.presenter.language.LanguageActivity;
import vn.fenvomex.battery5.presenter.language.language2.LanguageNewActivity;
import vn.fenvomex.battery5.presenter.splash.SplashActivity;

/**
 * T is the data-binding type of the screen layout and is handed on to BaseActivity; implementing
 * GeneratedComponentManager lets callers ask this activity for its component.
 */
public abstract class ActivityBase<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
    /**
     * Assigned in onCreate only when the Application implements GeneratedComponentManager;
     * otherwise it stays null for the activity's life.
     */
    public distate.SavedStateHolder stateHolder;
    /**
     * Built on first use by getComponentManager; it is volatile so that a thread passing the
     * unlocked null check sees a fully constructed holder.
     */
    public volatile dimanager.ActivityComponentHolder componentManager;
    /**
     * Per-instance monitor that getComponentManager locks so the holder is built once.
     */
    public final Object lock;
    /**
     * Read by every switch in the class; the no-argument constructor derives it from the runtime
     * class, and the other takes it from its argument.
     */
    public final int kind;
    /**
     * Makes inject fetch the injector at most once for kinds 0 and 1; it starts false in both
     * constructors.
     */
    public boolean injected;

    public ActivityBase(int i) {
        // kind 1 serves LanguageNewActivity, 2 SplashActivity, any other value LanguageActivity
        super(i == 1 ? R.layout.language_new_activity : i == 2 ? R.layout.splash_activity : R.layout.language_activity);
        this.kind = i;
        lock = new Object();
        // Each case casts this to the screen class for its kind, so a subclass must pass the kind
        // that matches its own class or the cast throws ClassCastException.
        switch (i) {
            case 1:
                injected = false;
                addContextListener(new InjectionListener((LanguageNewActivity) this, 6));
                break;
            case 2:
                injected = false;
                addContextListener(new InjectionListener((SplashActivity) this, 11));
                break;
            default:
                injected = false;
                addContextListener(new InjectionListener((LanguageActivity) this, 3));
                break;
        }
    }

    /**
     * The screens name no kind: their class gives it (1 LanguageNewActivity and its variants, 2
     * SplashActivity, 0 the LanguageActivity family), and the layout follows from it.
     */
    public ActivityBase() {
        super(0);
        // Example: a SplashActivity subclass gets kind 2, so getLayoutId returns the splash layout
        // and the listener receives 11, the same pair the int constructor uses for 2.
        this.kind = this instanceof LanguageNewActivity ? 1 : this instanceof SplashActivity ? 2 : 0;
        lock = new Object();
        injected = false;
        addContextListener(new InjectionListener(this, kind == 1 ? 6 : kind == 2 ? 11 : 3));
    }

    @Override
    public int getLayoutId() {
        // Uses the same kind-to-layout mapping that the int constructor passes to super, so both
        // constructors end up with one layout per kind.
        return kind == 1 ? R.layout.language_new_activity : kind == 2 ? R.layout.splash_activity : R.layout.language_activity;
    }

    /** Registers a listener that runs once the activity has a context, before onCreate's body. */
    public final void addContextListener(OnContextAvailableListener listener) {
        addOnContextAvailableListener(listener);
    }

    /**
     * Double-checked locking: the outer null test avoids the lock once the holder exists, and the
     * inner test stops two threads that both saw null from each building one. The three branches
     * run identical code.
     */
    public final dimanager.ActivityComponentHolder getComponentManager() {
        switch (kind) {
            default:
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new dimanager.ActivityComponentHolder((Activity) this);
                        }
                    }
                }
                return componentManager;
            case 1:
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new dimanager.ActivityComponentHolder((Activity) this);
                        }
                    }
                }
                return componentManager;
            case 2:
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new dimanager.ActivityComponentHolder((Activity) this);
                        }
                    }
                }
                return componentManager;
        }
    }

    /**
     * For kinds 0 and 1, the first call marks the activity injected and casts the generated
     * component to that kind's injector; later calls skip the cast. Kind 2 only sets the flag.
     */
    public void inject() {
        switch (kind) {
            case 2:
                // The splash has no injector of its own; it is only marked injected.
                injected = true;
                break;
            case 0:
                if (!injected) {
                    injected = true;
                    // Calling generatedComponent here builds the holder if needed, and the cast
                    // needs its component to implement LanguageActivityInjector.
                    LanguageActivityInjector injector = (LanguageActivityInjector) generatedComponent();
                    LanguageActivity languageActivity = (LanguageActivity) this;
                    // getClass() here throws NullPointerException if generatedComponent() returned null
                    // or this has the wrong type.
                    injector.getClass();
                }
                break;
            default:
                if (!injected) {
                    injected = true;
                    // Kind 1 arrives here, so its component must implement
                    // LanguageNewActivityInjector and this must be a LanguageNewActivity.
                    LanguageNewActivityInjector newInjector = (LanguageNewActivityInjector) generatedComponent();
                    LanguageNewActivity languageNewActivity = (LanguageNewActivity) this;
                    newInjector.getClass();
                }
                break;
        }
    }

    @Override
    public final Object generatedComponent() {
        switch (kind) {
            case 0:
                // Every kind delegates to the same lazily built holder, creating it on the first
                // call.
                return getComponentManager().generatedComponent();
            case 1:
                return getComponentManager().generatedComponent();
            default:
                return getComponentManager().generatedComponent();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (kind) {
            case 0:
                // Hands this activity and the inherited default factory to
                // ViewModelFactories.getActivityFactory and returns what it builds; the three
                // branches are identical.
                return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    /**
     * super.onCreate runs first in every branch. The holder is fetched only when the Application
     * implements GeneratedComponentManager. Otherwise stateHolder stays null, which onDestroy
     * handles.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        switch (kind) {
            case 0:
                super.onCreate(bundle);
                Application application = getApplication();
                if (application instanceof GeneratedComponentManager) {
                    stateHolder = getComponentManager().getSavedStateHolder();
                    // An invalid holder receives this activity's default creation extras; a valid
                    // one keeps the extras it already has.
                    if (stateHolder.isInvalid()) {
                        stateHolder.extras = getDefaultViewModelCreationExtras();
                    }
                }
                break;
            case 1:
                super.onCreate(bundle);
                Application application2 = getApplication();
                if (application2 instanceof GeneratedComponentManager) {
                    stateHolder = getComponentManager().getSavedStateHolder();
                    if (stateHolder.isInvalid()) {
                        stateHolder.extras = getDefaultViewModelCreationExtras();
                    }
                }
                break;
            default:
                super.onCreate(bundle);
                Application application3 = getApplication();
                if (application3 instanceof GeneratedComponentManager) {
                    stateHolder = getComponentManager().getSavedStateHolder();
                    if (stateHolder.isInvalid()) {
                        stateHolder.extras = getDefaultViewModelCreationExtras();
                    }
                }
                break;
        }
    }

    /**
     * Clears the holder's extras after super.onDestroy. The null check covers the case where
     * onCreate never set stateHolder.
     */
    @Override
    public void onDestroy() {
        switch (kind) {
            case 0:
                super.onDestroy();
                distate.SavedStateHolder holder = stateHolder;
                if (holder != null) {
                    // Nulling the extras means the holder no longer refers to the creation extras
                    // taken from this destroyed activity.
                    holder.extras = null;
                }
                break;
            case 1:
                super.onDestroy();
                distate.SavedStateHolder holder2 = stateHolder;
                if (holder2 != null) {
                    holder2.extras = null;
                }
                break;
            default:
                super.onDestroy();
                distate.SavedStateHolder holder3 = stateHolder;
                if (holder3 != null) {
                    holder3.extras = null;
                }
                break;
        }
    }
}
