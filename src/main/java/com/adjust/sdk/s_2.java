/*
 * Async task whose selector a picks what doInBackground reads and which listener in b receives it
 * in onPostExecute. Selector 0 reads the enabled flag from the activity state file and 1 reads the
 * SDK version. Any other value reads the Google advertising id, which is also logged at debug
 * level.
 */
package com.adjust.sdk;

import android.content.Context;

import com.adjust.sdk.scheduler.AsyncTaskExecutor;

import strings.FieldAppender;

public final class s_2 extends AsyncTaskExecutor {
    public final int a;
    public final Object b;

    public s_2(int i, Object obj) {
        super();
        this.a = i;
        this.b = obj;
    }

    @Override // com.adjust.sdk.scheduler.AsyncTaskExecutor
    public final Object doInBackground(Object[] objArr) {
        switch (this.a) {
            case 0:
                // Only the first element of the context array is used, so callers must pass at
                // least one context.
                return Util.isEnabledFromActivityStateFile(((Context[]) objArr)[0]);
            case 1:
                return Util.getSdkVersion();
            default:
                Context[] contextArr = (Context[]) objArr;
                ILogger iLogger = AdjustFactory.getLogger();
                String googleAdId = Util.getGoogleAdId(contextArr[0]);
                iLogger.debug(FieldAppender.concat("GoogleAdId read ", googleAdId));
                return googleAdId;
        }
    }

    @Override // com.adjust.sdk.scheduler.AsyncTaskExecutor
    public final void onPostExecute(Object obj) {
        switch (this.a) {
            case 0:
                ((OnIsEnabledListener) this.b).onIsEnabledRead(((Boolean) obj).booleanValue());
                return;
            case 1:
                ((OnSdkVersionReadListener) this.b).onSdkVersionRead((String) obj);
                return;
            default:
                String str = (String) obj;
                OnGoogleAdIdReadListener onGoogleAdIdReadListener = (OnGoogleAdIdReadListener) this.b;
                // Only the ad-id case checks its listener for null; cases 0 and 1 call theirs
                // directly.
                if (onGoogleAdIdReadListener != null) {
                    onGoogleAdIdReadListener.onGoogleAdIdRead(str);
                    return;
                }
                return;
        }
    }
}
