// Stand-in for the ad maker's ad wrapper library (not served): the "loading ad" dialog shown just
// before a full-screen ad.
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context, int kind, byte unused) {
        super(context);
        setContentView(new ProgressBar(context));
    }
}
