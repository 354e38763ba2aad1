package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;

public abstract class TwoImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView primaryImage;

    /**
     * secondaryImage is declared below the constructor but is final, so it must be assigned here
     * alongside primaryImage.
     */
    public TwoImageBinding(
            @NonNull View root,
            @NonNull ImageView primaryImage,
            @NonNull ImageView secondaryImage) {
        super(root, 0, null);
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
    }

    @NonNull
    public final ImageView secondaryImage;
}
