/*
 * Holds a retry layout's TextView and its root FrameLayout as public final fields. The constructor
 * takes the TextView first and the container second, and assigns each once.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RetryBindingBase extends ViewDataBinding {
  public final TextView messageText;

  public final FrameLayout retryContainer;

  public RetryBindingBase(View parent, TextView messageText, FrameLayout retryContainer) {
    super(parent, 0, null);
    this.messageText = messageText;
    this.retryContainer = retryContainer;
  }
}
