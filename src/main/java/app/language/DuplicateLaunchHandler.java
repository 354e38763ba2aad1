package app.language;

import android.content.Intent;

import com.facebook.login.y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import navigation.IdleEvent;
import navigation.NativeSplashEvent;
import navigation.NavigationEvent;
import navigation.NextEvent;
import vn.fenvomex.battery5.presenter.language.LanguageDupActivity;
import vn.fenvomex.battery5.utils.ads.splash.NativeSplashActivity;

/**
 * Turns navigation events into screen changes for LanguageDupActivity. Each event gets its own
 * instance through e, as in d.
 */
public final class DuplicateLaunchHandler extends D8.i_2 implements Function2 {

    public final LanguageDupActivity activity;
    public Object state;

    public DuplicateLaunchHandler(LanguageDupActivity languageDupActivity, B8.e_2 continuation) {
        super(2, continuation);
        this.activity = languageDupActivity;
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        NavigationEvent navigationEvent = (NavigationEvent) obj;
        return ((DuplicateLaunchHandler) e((B8.e_2) obj2, navigationEvent)).i(Unit.INSTANCE);
    }

    @Override
    public final B8.e_2 e(B8.e_2 continuation, Object obj) {
        DuplicateLaunchHandler duplicateLaunchHandler = new DuplicateLaunchHandler(this.activity, continuation);
        duplicateLaunchHandler.state = obj;
        return duplicateLaunchHandler;
    }

    @Override
    public final Object i(Object obj) {
        C8.a_2 coroutineState = C8.a_2.COROUTINE_SUSPENDED;
        u3.c_2.p(obj);
        NavigationEvent navigationEvent = (NavigationEvent) this.state;
        // IdleEvent is deliberately a no-op.
        if (!(navigationEvent instanceof IdleEvent)) {
            boolean isNext = navigationEvent instanceof NextEvent;
            LanguageDupActivity languageDupActivity = this.activity;
            if (isNext) {
                // The loading dialog may never have been created, so it is null-checked before a()
                // is called on it.
                y_2 dialog = languageDupActivity.loadingDialog;
                if (dialog != null) {
                    dialog.a();
                }
                languageDupActivity.navigateNext();
            } else {
                // Only Idle, Next and NativeSplash events are handled. Any other NavigationEvent
                // subtype throws here, so a new subtype needs its own branch.
                if (!(navigationEvent instanceof NativeSplashEvent)) {
                    throw new y8.k_2(0);
                }
                y_2 dialog2 = languageDupActivity.loadingDialog;
                if (dialog2 != null) {
                    dialog2.a();
                }
                int stable = LanguageDupActivity.stable;
                Intent intent = new Intent(languageDupActivity, (Class<?>) NativeSplashActivity.class);
                languageDupActivity.startActivity(intent);
                // finish() runs after startActivity, so this screen is removed and Back from the
                // next screen does not return to it.
                languageDupActivity.finish();
            }
        }
        return Unit.INSTANCE;
    }
}
