package helper;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.language.ActivityBase;

/**
 * Runs the screen's injection step as soon as the activity has a context. The kind (3 language, 6
 * second language layout, 11 splash) only tells the screens apart.
 */
public final class ActivityResultHelper implements OnContextAvailableListener {
    public final ActivityBase<?> activity;
    public final int kind;

    public ActivityResultHelper(ActivityBase<?> activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.inject();
    }
}
