// Stand-in for the User Messaging Platform's ConsentInformation (not served). No consent form is
// required and consent allows ad requests.
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
    public static final int CONSENT_STATUS_NOT_REQUIRED = 1;

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    public static final class FormError {
        public String getMessage() { return ""; }
    }

    public void requestConsentInfoUpdate(Activity activity, Object parameters,
            OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        success.onConsentInfoUpdateSuccess();
    }

    public int getConsentStatus() { return CONSENT_STATUS_NOT_REQUIRED; }

    public boolean canRequestAds() { return true; }
}
