package helper;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import app.language.ActivityBase;

/**
 * Runs the screen's injection step as soon as the activity has a context: the language screens and
 * the splash (ActivityBase) inject, the other screens have no injector. The kind (1 charging, 2
 * exclusive, 3 language, 6 second language layout, 11 splash) only tells the screens apart.
 */
public final class InjectionListener implements OnContextAvailableListener {
    public final ComponentActivity activity;
    public final int kind;

    public InjectionListener(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (activity instanceof ActivityBase) {
            ((ActivityBase<?>) activity).inject();
        }
    }
}
