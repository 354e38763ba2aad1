// Stand-in for the ad maker's ad wrapper library (not served): its error type, made from an SDK
// error or from a message and code.
package common;

import com.google.android.gms.ads.AdError;

public class AdError2 {
    public final String message;
    public final int code;

    public AdError2(AdError error) {
        this(error == null ? "unknown error" : error.getMessage(), error == null ? -1 : error.getCode());
    }

    public AdError2(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public String getErrorMessage() { return message; }

    public String describe() { return code + ": " + message; }

    @Override
    public String toString() { return describe(); }
}
