/*
 * Callable that reads one advertising value through Reflection: selector 0 returns the Play ad id,
 * and any other value returns whether Play tracking is enabled. In both cases c is passed along
 * unchanged.
 */
package com.adjust.sdk;

import android.content.Context;

import java.util.concurrent.Callable;

public final class H_2 implements Callable {
    public final Context b;
    public final int a;
    public final Object c;

    public H_2(int i, Context context, Object obj) {
        this.a = i;
        this.b = context;
        this.c = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.a) {
            case 0:
                return Reflection.getPlayAdId(this.b, this.c);
            default:
                return Reflection.isPlayTrackingEnabled(this.b, this.c);
        }
    }
}
