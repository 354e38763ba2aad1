package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;

import permission.HelpStatus;

/**
 * Base binding for layouts with a single toggle row.
 */
public abstract class ToggleRowBinding extends ViewDataBinding {
    /** Back button of the layout. */
    @NonNull
    public final ImageView backBtn;

    /** Image of the toggle inside the row. */
    @NonNull
    public final ImageView trailingIcon;

    /** Container of the toggle row. */
    @NonNull
    public final RelativeLayout toggleRow;

    /**
     * The argument order is backBtn, toggleRow, trailingIcon, which differs from the field order.
     * Subclasses must follow this parameter list, not the field declarations.
     */
    public ToggleRowBinding(@NonNull View rootView,
                            @NonNull ImageView backBtn,
                            @NonNull RelativeLayout toggleRow,
                            @NonNull ImageView trailingIcon) {
        super(rootView, 0, null);
        this.backBtn = backBtn;
        this.toggleRow = toggleRow;
        this.trailingIcon = trailingIcon;
    }

    /** The permission states the row shows; bound by the subclass. */
    protected HelpStatus mStatus;

    public HelpStatus getStatus() {
        return mStatus;
    }

    public abstract void setStatus(HelpStatus status);
}
