/*
 * Adapts AdCallback events to an AdLifecycleCallback. For closed and next-action events, both mode
 * branches call the delegate's matching method. A show failure posts TRUE to
 * SplashState.lockLiveData in both branches. Load failure, click, impression and open forward
 * nothing: in some branches they only call getClass on the delegate, which throws if it is null.
 */
package app.ads2;


import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import callbacks.AdCallback;
import app.ads3.AdLifecycleCallback;
import app.ads3.SplashState;
import androidx.lifecycle.MutableLiveData;

public final class ForwardingAdListener extends AdCallback {
    public final AdLifecycleCallback delegate;
    /**
     * Picks a switch branch. In each callback here the branches behave alike, apart from which
     * ones call getClass.
     */
    public final int mode;

    public ForwardingAdListener(AdLifecycleCallback delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public void onAdClosed() {
        switch (this.mode) {
            case 0:
                this.delegate.onAdClosed();
                break;
            default:
                this.delegate.onAdClosed();
                break;
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Only mode 1 touches the delegate, and only to throw if it is null.
        switch (this.mode) {
            case 1:
                this.delegate.getClass();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAdClicked() {
        switch (this.mode) {
            case 0:
                // Click is forwarded nowhere; mode 0 merely dereferences the delegate.
                this.delegate.getClass();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAdImpression() {
        switch (this.mode) {
            case 0:
                this.delegate.getClass();
                break;
            default:
                this.delegate.getClass();
                break;
        }
    }

    @Override
    public void onNextAction() {
        switch (this.mode) {
            case 0:
                this.delegate.onNextAction();
                break;
            default:
                this.delegate.onNextAction();
                break;
        }
    }

    @Override
    public void onAdFailedToShow(AdError error) {
        AdLifecycleCallback delegate;
        switch (this.mode) {
            case 0:
                delegate = this.delegate;
                delegate.getClass();
                MutableLiveData<Boolean> lockLiveData = SplashState.lockLiveData;
                // postValue hands the value to the main thread, so this callback may run on any
                // thread.
                SplashState.lockLiveData.postValue(Boolean.TRUE);
                break;
            default:
                delegate = this.delegate;
                delegate.getClass();
                MutableLiveData<Boolean> lockLiveData2 = SplashState.lockLiveData;
                SplashState.lockLiveData.postValue(Boolean.TRUE);
                break;
        }
    }

    @Override
    public void onAdOpened() {
        switch (this.mode) {
            case 1:
                this.delegate.getClass();
                break;
            default:
                break;
        }
    }
}
