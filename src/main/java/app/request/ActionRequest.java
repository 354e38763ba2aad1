/*
 * Immutable request value carrying an action name, parameters, an origin and a timestamp, which
 * Android can parcel. One constructor builds it from parts and the other copies an existing
 * request with a new timestamp. Parceling is delegated to ParcelCreator, and toString prints
 * origin, name and params.
 */
package app.request;

import android.os.Parcel;
import android.os.Parcelable;
import app.bitmap.ParcelCreator;
import parcel.BaseRequest;
import text.FieldAppender;
import util.Checks;

public final class ActionRequest extends BaseRequest{
    public static final Parcelable.Creator<ActionRequest> CREATOR = new ParcelCreator(10);
    public final String actionName;
    public final Params params;
    public final String origin;
    public final long timestamp;

    // Copies the given request, replacing only its timestamp.
    public ActionRequest(ActionRequest actionRequest, long j5) {
        super(0);
        Checks.checkNotNull(actionRequest);
        this.actionName = actionRequest.actionName;
        // The params reference is shared with the source request, not copied.
        this.params = actionRequest.params;
        this.origin = actionRequest.origin;
        this.timestamp = j5;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.params);
        String str = this.origin;
        String str2 = this.actionName;
        // Presizes the builder: 13 covers "origin=" (7) plus ",name=" (6), and 8 covers
        // ",params=". String.valueOf makes null fields count as "null" (4 characters).
        StringBuilder sb = new StringBuilder(valueOf.length() + String.valueOf(str).length() + 13 + String.valueOf(str2).length() + 8);
        FieldAppender.appendFields(sb, "origin=", str, ",name=", str2);
        sb.append(",params=");
        sb.append(valueOf);
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        ParcelCreator.writeTo(this, parcel, i);
    }

    /**
     * Unlike the copy constructor, this one does no null checks, so any field may be null.
     */
    public ActionRequest(String str, Params params, String str2, long j5) {
        super(0);
        this.actionName = str;
        this.params = params;
        this.origin = str2;
        this.timestamp = j5;
    }
}
