/*
 * Covers the reminder in two steps: ReminderReceiver handling an alarm intent, then
 * FullScreenReminderActivity showing the card for the stored type. Both use the screen lock type
 * in BatteryApplication.preferences. The receiver moves it on to the next type and posts a
 * full-screen notification; the activity reads it to choose its texts.
 */
package vn.fenvomex.battery5.presenter.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.TextView;
import app.reminder.ReminderType;
import com.batterycharger.artcharginganimation.themebatteryscreen.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import vn.fenvomex.battery5.BatteryApplication;
import vn.fenvomex.battery5.presenter.main.MainActivity;

/** The full-screen reminder: posted by its alarm, shown by its type, opening the app. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenReminderActivityTest {

    @Test
    public void alarmPostsFullScreenNotificationForTheNextType() {
        Application app = RuntimeEnvironment.getApplication();
        BatteryApplication.preferences.setScreenLockType(ReminderType.LOCK_FIRST_TYPE.getId());
        // The receiver is called directly with an explicit intent, so no alarm has to fire.
        new ReminderReceiver().onReceive(app, new Intent(app, ReminderReceiver.class));

        // Starting from the first type, one alarm stores the second type.
        assertEquals(ReminderType.LOCK_SECOND_TYPE.getId(), BatteryApplication.preferences.isScreenLockType());
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        // The full-screen intent is a PendingIntent; its shadow exposes the wrapped Intent, whose
        // component must be the reminder activity.
        Intent shown = shadowOf(posted.get(0).fullScreenIntent).getSavedIntent();
        assertEquals(FullScreenReminderActivity.class.getName(), shown.getComponent().getClassName());
    }

    @Test
    public void showsTheCardOfItsTypeAndOpensMain() {
        BatteryApplication.preferences.setScreenLockType(ReminderType.LOCK_THIRD_TYPE.getId());
        FullScreenReminderActivity activity = Robolectric.buildActivity(FullScreenReminderActivity.class).setup().get();

        // The third type selects the des_3 title and the cta_3 button text.
        assertEquals(activity.getString(R.string.des_3), ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(activity.getString(R.string.cta_3), ((TextView) activity.findViewById(R.id.btnOpenApp)).getText().toString());

        activity.findViewById(R.id.btnOpenApp).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // After opening Main, the reminder itself must be finishing.
        assertTrue(activity.isFinishing());
    }
}
