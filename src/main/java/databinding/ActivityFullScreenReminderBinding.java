/*
 * Holds the reminder screen's root LinearLayout and eight child views, all set once through the
 * public constructor. The constructor does no lookup or null check of its own; the @NonNull marks
 * only tell callers and tools that each argument is expected to be a view.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** The views of activity_full_screen_reminder that FullScreenReminderActivity looks up. */
public final class ActivityFullScreenReminderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView btnOpenApp;
    @NonNull
    public final FrameLayout constNotifyLockHalfRoot;
    @NonNull
    public final CardView cvContent;
    @NonNull
    public final ImageView ivNotifyClose;
    @NonNull
    public final AppCompatImageView ivTitle;
    @NonNull
    public final TextView tvDay;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments go in declaration order. Several of them are TextViews, so swapping two, such as
     * tvDay and tvTime, still compiles but binds the wrong view.
     */
    public ActivityFullScreenReminderBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOpenApp,
            @NonNull FrameLayout constNotifyLockHalfRoot, @NonNull CardView cvContent,
            @NonNull ImageView ivNotifyClose, @NonNull AppCompatImageView ivTitle, @NonNull TextView tvDay,
            @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnOpenApp = btnOpenApp;
        this.constNotifyLockHalfRoot = constNotifyLockHalfRoot;
        this.cvContent = cvContent;
        this.ivNotifyClose = ivNotifyClose;
        this.ivTitle = ivTitle;
        this.tvDay = tvDay;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    /**
     * The whole reminder layout is reached through this root, typed as LinearLayout rather than
     * View.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
