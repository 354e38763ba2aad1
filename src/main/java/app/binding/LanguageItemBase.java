/*
 * Abstract base that stores five views of a row layout in final fields, each assigned once in the
 * constructor from the arguments a subclass passes. Nothing here reads or changes the views.
 * Subclasses such as LanguageItemBinding decide which layout view fills each field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.ViewDataBinding;

/**
 * flagIcon, avatar and languageName are nullable, so callers must check them. rootLayout and
 * lavClick are declared non-null.
 */
public abstract class LanguageItemBase extends ViewDataBinding {
    @Nullable
    public final AppCompatImageView flagIcon;
    @Nullable
    public final ShapeableImageView avatar;
    public final LottieAnimationView lavClick;
    @Nullable
    public final TextView languageName;

    @NonNull
    public final ConstraintLayout rootLayout;


    /**
     * root is the binding root given to the parent, while root1 is stored separately as
     * rootLayout. The other four arguments may be null.
     */
    public LanguageItemBase(
            @NonNull View root,
            @NonNull ConstraintLayout root1,
            @Nullable AppCompatImageView flagIcon,
            @Nullable ShapeableImageView avatar,
            @Nullable LottieAnimationView lavClick,
            @Nullable TextView languageName) {
        super(root, 0, null);
        this.rootLayout=root1;
        this.flagIcon = flagIcon;
        this.avatar = avatar;
        this.lavClick = lavClick;
        this.languageName = languageName;
    }
}
