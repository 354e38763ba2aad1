/*
 * An R8-outlined platform call that the shrinker parked in the Mobile Ads library's package (an ad
 * service, which has a plain stand-in here): l(window) lets the window draw under the system bars
 * (API 30+).
 */
package com.google.android.gms.internal.ads;

import android.view.Window;

public final class gG {
    private gG() {}

    public static void l(Window window) {
        window.setDecorFitsSystemWindows(false);
    }
}
