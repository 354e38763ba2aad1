package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;

public abstract class TwoImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imvIcVip;

    /**
     * thumbnail1 is declared below the constructor but is final, so it must be assigned here
     * alongside imvIcVip.
     */
    public TwoImageBinding(
            @NonNull View root,
            @NonNull ImageView imvIcVip,
            @NonNull ImageView thumbnail1) {
        super(root, 0, null);
        this.imvIcVip = imvIcVip;
        this.thumbnail1 = thumbnail1;
    }

    @NonNull
    public final ImageView thumbnail1;
}
