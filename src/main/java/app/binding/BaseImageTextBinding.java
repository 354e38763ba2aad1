/*
 * Holds two ImageViews and a TextView for a row layout; the constructor passes zero and null to
 * ViewDataBinding and keeps each view as given.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * SelectableItemBinding passes ivContent as leftImage, ivSelected as ivSelected and tvContent as
 * messageText.
 */
public abstract class BaseImageTextBinding extends ViewDataBinding {
    public final ImageView leftImage;
    public final ImageView ivSelected;
    public final TextView messageText;

    /**
     * The parameter order differs from the layout's slot order, so the subclass casts and reorders
     * the slots before calling.
     */
    public BaseImageTextBinding(View view, ImageView leftImage, ImageView ivSelected, TextView messageText) {
        super(view, 0, null);
        this.leftImage = leftImage;
        this.ivSelected = ivSelected;
        this.messageText = messageText;
    }
}
