/*
 * Gives the your-device fragment's code typed fields for its back button and six text views, each
 * set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Views of your_device_fragment: the back button and the six paragraphs. */
public abstract class ViewBindingBase extends ViewDataBinding {
    public final ImageView backBtn;
    public final TextView tvContent1;
    public final TextView tvContent2;
    public final TextView tvContent3;
    public final TextView tvContent4;
    public final TextView tvContent5;
    public final TextView tvContent6;

    /**
     * The six TextViews share a type, so only the argument order ties tvContent1 to tvContent6 to
     * the right paragraphs, and a swap would still compile.
     */
    public ViewBindingBase(View root, ImageView backBtn, TextView tvContent1, TextView tvContent2, TextView tvContent3, TextView tvContent4, TextView tvContent5, TextView tvContent6) {
        super(root, 0, null);
        this.backBtn = backBtn;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvContent3 = tvContent3;
        this.tvContent4 = tvContent4;
        this.tvContent5 = tvContent5;
        this.tvContent6 = tvContent6;
    }
}
