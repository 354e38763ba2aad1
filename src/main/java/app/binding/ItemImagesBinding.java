package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;

public abstract class ItemImagesBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView actionIcon;

    /**
     * The parameter order is icon, actionIcon, title, which differs from the field order.
     * Subclasses must pass their views in this order.
     */
    public ItemImagesBinding(
            @NonNull View root,
            @NonNull ImageView icon,
            @NonNull ImageView actionIcon,
            @NonNull TextView title) {
        super(root, 0, null);
        this.title = title;
        this.icon = icon;
        this.actionIcon = actionIcon;
    }

}
