/*
 * Abstract base that holds the views of a list screen in final public fields: a back button, a
 * progress indicator, a collection view and an optional included ad layout. The constructor only
 * copies its arguments into those fields after the parent constructor runs. Subclasses such as
 * LanguageBinding choose which layout slot feeds each parameter.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.databinding.ViewDataBinding;

import nativead.AdViewBinding;

import vn.fenvomex.battery5.presenter.widget.collection.CollectionView;

public abstract class PickerBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout leftContainer;
    @NonNull
    public final FrameLayout frAds;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final TextView imgChoose;
    /**
     * This is the only nullable field. It holds a binding for an included layout and is null when
     * the subclass found no view for that slot.
     */
    @Nullable
    public final AdViewBinding previewHolder;
    @NonNull
    public final LinearProgressIndicator progressBar;
    @NonNull
    public final RelativeLayout topBar;
    @NonNull
    public final CollectionView listView;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView tvLoadingData;

    /**
     * Parameters follow field declaration order, so a subclass passing views by position must keep
     * to that order.
     */
    public PickerBaseBinding(
            @NonNull View root,
            @NonNull FrameLayout leftContainer,
            @NonNull FrameLayout frAds,
            @NonNull ImageView imgBack,
            @NonNull TextView imgChoose,
            @Nullable AdViewBinding previewHolder,
            @NonNull LinearProgressIndicator progressBar,
            @NonNull RelativeLayout topBar,
            @NonNull CollectionView listView,
            @NonNull TextView contentText,
            @NonNull TextView tvLoadingData) {
        super(root, 0, null);
        this.leftContainer = leftContainer;
        this.frAds = frAds;
        this.imgBack = imgBack;
        this.imgChoose = imgChoose;
        this.previewHolder = previewHolder;
        this.progressBar = progressBar;
        this.topBar = topBar;
        this.listView = listView;
        this.contentText = contentText;
        this.tvLoadingData = tvLoadingData;
    }
}
