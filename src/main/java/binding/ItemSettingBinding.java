/*
 * Wraps one settings row's inflated LinearLayout and hands out its five child views as fields.
 * bind looks each child up by id inside the given root and fails fast if any is absent. Only then
 * does it build the binding through the private constructor, so every public field of a built
 * instance holds a view.
 */
package binding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;

/** Binding of one settings row (item_setting): icon, label, value text, arrow and switch. */
public final class ItemSettingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView headIcon;
    public final TextView label;
    public final TextView content;
    public final ImageView tailIcon;
    public final CompoundButton scEnableMusic;

    private ItemSettingBinding(LinearLayout rootView, ImageView headIcon, TextView label, TextView content,
            ImageView tailIcon, CompoundButton scEnableMusic) {
        this.rootView = rootView;
        this.headIcon = headIcon;
        this.label = label;
        this.content = content;
        this.tailIcon = tailIcon;
        this.scEnableMusic = scEnableMusic;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup searches only under rootView. The check below runs after all five lookups, so
     * the exception names the root rather than the missing id. The cast to LinearLayout throws
     * ClassCastException if the row's root is another view type.
     */
    public static ItemSettingBinding bind(View rootView) {
        ImageView headIcon = ViewBindings.findChildViewById(rootView, R.id.headIcon);
        TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
        TextView content = ViewBindings.findChildViewById(rootView, R.id.content);
        ImageView tailIcon = ViewBindings.findChildViewById(rootView, R.id.tailIcon);
        CompoundButton scEnableMusic = ViewBindings.findChildViewById(rootView, R.id.scEnableMusic);
        if (headIcon == null || label == null || content == null || tailIcon == null || scEnableMusic == null) {
            throw new NullPointerException("Missing required view in " + rootView);
        }
        return new ItemSettingBinding((LinearLayout) rootView, headIcon, label, content, tailIcon, scEnableMusic);
    }
}
