/*
 * Wraps an inflated battery include so callers can read its level and status texts without
 * repeated lookups. The constructor is private, so bind is the only way to get one, and bind looks
 * up both views once and keeps them.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;

/** Binding of the battery include (layout_battery): the battery level and the charging state. */
public final class IncludedBatteryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView batteryText;
    public final TextView statusText;

    private IncludedBatteryBinding(LinearLayout rootView, TextView batteryText, TextView statusText) {
        this.rootView = rootView;
        this.batteryText = batteryText;
        this.statusText = statusText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludedBatteryBinding bind(View rootView) {
        TextView batteryText = ViewBindings.findChildViewById(rootView, R.id.batteryText);
        TextView statusText = ViewBindings.findChildViewById(rootView, R.id.statusText);
        // Both views are required, so if either id is absent under the root, bind throws at once
        // with the root view in the message instead of returning a binding with null fields.
        if (batteryText == null || statusText == null) {
            throw new NullPointerException("Missing required view in " + rootView);
        }
        // The root is cast without a check, so binding a root that is not a LinearLayout throws
        // ClassCastException.
        return new IncludedBatteryBinding((LinearLayout) rootView, batteryText, statusText);
    }
}
