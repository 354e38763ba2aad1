// Stand-in for the User Messaging Platform (not served): one consent state for the app, with no
// form required and ad requests allowed.
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    private static final ConsentInformation information = new ConsentInformation();

    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) { return information; }
}
