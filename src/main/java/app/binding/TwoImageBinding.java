package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import g0.ViewBinding;

public abstract class TwoImageBinding extends ViewBinding {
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
