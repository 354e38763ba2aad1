/*
 * Handles one navigation event for the duplicate language screen. An idle event does nothing, and
 * a next event dismisses any loading dialog and calls navigateNext. A native-splash event
 * dismisses the dialog, saves the selected language, sets the native splash step to 2 and replaces
 * this screen with NativeSplashActivity. invoke makes a fresh copy through create that holds the
 * event, and runs it straight away.
 */
package app.language;

import android.content.Intent;

import inter.InterstitialAdHelper;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.util.AppUtils;
import navigation.IdleEvent;
import navigation.NativeSplashEvent;
import navigation.NavigationEvent;
import navigation.NextEvent;
import vn.fenvomex.battery5.presenter.language.LanguageDupActivity;
import vn.fenvomex.battery5.utils.ads.splash.NativeSplashActivity;

public final class DuplicateLaunchHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LanguageDupActivity activity;
    /**
     * The event to handle, written by create before invokeSuspend casts it back to
     * NavigationEvent.
     */
    public Object state;

    public DuplicateLaunchHandler(LanguageDupActivity languageDupActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = languageDupActivity;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        NavigationEvent navigationEvent = (NavigationEvent) obj;
        // Unit is passed as the resumed value, so throwOnFailure in invokeSuspend finds no
        // failure.
        return ((DuplicateLaunchHandler) create(navigationEvent, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy shares the activity but gets its own state, so events handled one after another
        // each keep their own event.
        DuplicateLaunchHandler duplicateLaunchHandler = new DuplicateLaunchHandler(this.activity, continuation);
        duplicateLaunchHandler.state = obj;
        return duplicateLaunchHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        NavigationEvent navigationEvent = (NavigationEvent) this.state;
        if (!(navigationEvent instanceof IdleEvent)) {
            boolean isNext = navigationEvent instanceof NextEvent;
            LanguageDupActivity languageDupActivity = this.activity;
            if (isNext) {
                // The loading dialog may never have been created, so it is null-checked before dismiss()
                // is called on it.
                InterstitialAdHelper dialog = languageDupActivity.loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                languageDupActivity.navigateNext();
            } else {
                if (!(navigationEvent instanceof NativeSplashEvent)) {
                    // Any NavigationEvent other than idle, next or native splash ends in
                    // NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
                }
                InterstitialAdHelper dialog2 = languageDupActivity.loadingDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                // The confirmed language is saved before the full-screen native step 2, which goes
                // on to the apply screen.
                AppUtils.Companion.getSpManager().saveLanguage(languageDupActivity.getViewModel().getSelectedLanguage());
                NativeSplashActivity.Companion.setCurrentStep(2);
                Intent intent = new Intent(languageDupActivity, NativeSplashActivity.class);
                languageDupActivity.startActivity(intent);
                // finish closes the duplicate screen after the new one is started, so back
                // navigation does not return to it.
                languageDupActivity.finish();
            }
        }
        return Unit.INSTANCE;
    }
}
