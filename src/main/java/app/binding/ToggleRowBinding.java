package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layouts with a single toggle row.
 */
public abstract class ToggleRowBinding extends ViewDataBinding {
    /** Leading icon of the layout. */
    @NonNull
    public final ImageView icon;

    /** Image of the toggle inside the row. */
    @NonNull
    public final ImageView trailingIcon;

    /** Container of the toggle row. */
    @NonNull
    public final RelativeLayout toggleRow;

    /**
     * The argument order is icon, toggleRow, trailingIcon, which differs from the field order.
     * Subclasses must follow this parameter list, not the field declarations.
     */
    public ToggleRowBinding(@NonNull View rootView,
                            @NonNull ImageView icon,
                            @NonNull RelativeLayout toggleRow,
                            @NonNull ImageView trailingIcon) {
        super(rootView, 0, null);
        this.icon = icon;
        this.toggleRow = toggleRow;
        this.trailingIcon = trailingIcon;
    }
}
