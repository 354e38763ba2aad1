/*
 * Runnable that hands one stored boolean to the target in c, chosen by selector a: 0 calls
 * ActivityHandler.a, 1 calls y3_2.j, and any other value writes it into field R of the object at
 * wrapper.b.a.
 */
package com.adjust.sdk;

import com.applovin.impl.y3_2;

public final class a_2 implements Runnable {
    public final int a;
    public final boolean b;
    public final Object c;

    public a_2(int i, Object obj, boolean z) {
        this.a = i;
        this.c = obj;
        this.b = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean enabled = this.b;
        Object obj = this.c;
        switch (this.a) {
            case 0:
                ActivityHandler.a((ActivityHandler) obj, enabled);
                return;
            case 1:
                y3_2.j((y3_2) obj, enabled);
                return;
            default:
                i5.o_2 wrapper = (i5.o_2) obj;
                int sdkInt = h5.y_2.a;
                p4.w_2 player = wrapper.b.a;
                // Listeners are notified only when the flag actually changes
                if (player.R != enabled) {
                    player.R = enabled;
                    g9.a_2 event = new g9.a_2(enabled);
                    // On a change, the new value is wrapped in an event and passed to player.l
                    // with code 23.
                    player.l.k(23, event);
                }
                return;
        }
    }
}
