/*
 * Holds the views of a layout with two material buttons, two frame containers and a nested
 * AdViewBinding, for subclasses to fill from their mapped view array. The constructor passes zero
 * and null to ViewDataBinding and stores each reference as given.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;

import nativead.AdViewBinding;
import androidx.databinding.ViewDataBinding;

public abstract class BaseButtonPairBinding extends ViewDataBinding {
    public final MaterialButton primaryButton;
    public final FrameLayout firstContainer;
    public final FrameLayout secondContainer;
    /**
     * May be null: ExitRateBinding passes null when its include slot is empty.
     */
    public final AdViewBinding innerBinding;
    public final MaterialButton secondaryButton;

    public BaseButtonPairBinding(View view, MaterialButton primaryButton, FrameLayout firstContainer, FrameLayout secondContainer, AdViewBinding innerBinding, MaterialButton secondaryButton) {
        super(view, 0, null);
        this.primaryButton = primaryButton;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.innerBinding = innerBinding;
        this.secondaryButton = secondaryButton;
    }
}
