/*
 * Binds one alarm row's views from an inflated row layout. The constructor is private, so bind is
 * the only way in. bind looks up each of the six ids through find and fails on the first one
 * missing, so a binding never holds a null view.
 */
package app.functions;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;

/** Binding of one battery alarm row (layout battery_alarm_item): switch, threshold bar and preview. */
public final class IncludedRowBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final CompoundButton switchView;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView value;
    @NonNull
    public final View llPreview;

    private IncludedRowBinding(@NonNull View rootView, @NonNull ImageView icon, @NonNull TextView title,
                               @NonNull CompoundButton switchView, @NonNull SeekBar seekBar,
                               @NonNull TextView value, @NonNull View llPreview) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.switchView = switchView;
        this.seekBar = seekBar;
        this.value = value;
        this.llPreview = llPreview;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedRowBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, so when several ids are missing, the first one in
        // this order is the one reported.
        return new IncludedRowBinding(rootView, find(rootView, R.id.icon), find(rootView, R.id.title),
                find(rootView, R.id.switchView), find(rootView, R.id.seekBar), find(rootView, R.id.value),
                find(rootView, R.id.llPreview));
    }

    /**
     * T is inferred from the parameter that each call fills. Because of erasure the cast happens
     * in bind, so a view of the wrong type throws ClassCastException there, not here.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
