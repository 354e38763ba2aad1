package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;

public abstract class ItemImagesBinding extends ViewDataBinding {

    @NonNull
    public final TextView currentItem;
    @NonNull
    public final ImageView icChoose;
    @NonNull
    public final ImageView thumbnail;

    /**
     * The parameter order is icChoose, thumbnail, currentItem, which differs from the field order.
     * Subclasses must pass their views in this order.
     */
    public ItemImagesBinding(
            @NonNull View root,
            @NonNull ImageView icChoose,
            @NonNull ImageView thumbnail,
            @NonNull TextView currentItem) {
        super(root, 0, null);
        this.currentItem = currentItem;
        this.icChoose = icChoose;
        this.thumbnail = thumbnail;
    }

}
