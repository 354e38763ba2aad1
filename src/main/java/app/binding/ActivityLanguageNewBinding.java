/*
 * Gives the language picker code typed fields for its views, each set once by the constructor.
 * ActivityLanguageNewBindingImpl maps layout ids to slot numbers and passes each slot, cast to the
 * field's type, in this constructor's parameter order, which is not slot order.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import nativead.AdViewBinding;
import vn.fenvomex.battery5.presenter.widget.collection.CollectionView;
import androidx.databinding.ViewDataBinding;

/** Views of language_new_activity: the language list with its loading state and the ad slot. */
public abstract class ActivityLanguageNewBinding extends ViewDataBinding {
    public final FrameLayout constraintLayout4;
    public final FrameLayout frAds;
    public final ImageView imgBack;
    public final TextView imgChoose;
    /**
     * Null when the layout has no includeNative view, because the Impl calls AdViewBinding.bind
     * only if that view exists.
     */
    public final AdViewBinding previewHolder;
    public final LinearProgressIndicator prLoading;
    public final CollectionView rvcLanguage;
    /**
     * Filled from the view with id textView9, which is slot 5.
     */
    public final TextView tvTitle;
    public final TextView tvLoadingData;

    public ActivityLanguageNewBinding(View root, FrameLayout constraintLayout4, FrameLayout frAds, ImageView imgBack, TextView imgChoose, AdViewBinding previewHolder, LinearProgressIndicator prLoading, CollectionView rvcLanguage, TextView tvTitle, TextView tvLoadingData) {
        super(root, 0, null);
        this.constraintLayout4 = constraintLayout4;
        this.frAds = frAds;
        this.imgBack = imgBack;
        this.imgChoose = imgChoose;
        this.previewHolder = previewHolder;
        this.prLoading = prLoading;
        this.rvcLanguage = rvcLanguage;
        this.tvTitle = tvTitle;
        this.tvLoadingData = tvLoadingData;
    }
}
