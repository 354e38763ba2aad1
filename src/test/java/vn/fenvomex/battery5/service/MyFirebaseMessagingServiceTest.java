/*
 * Robolectric tests that hand intents to MyFirebaseMessagingService the way Play services delivers
 * them. Each delivery creates a fresh service, calls handleIntent and destroys it. The tests check
 * the notifications posted, the activity they open, and the push token passed to attribution. The
 * config uses plain Application, so the app's own application class does not run. Firebase is
 * brought up through its init provider before each test.
 */
package vn.fenvomex.battery5.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import com.adjust.sdk.Adjust;
import com.google.firebase.provider.FirebaseInitProvider;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/** Push messages reach the app's FirebaseMessagingService as Google Play services hands them on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyFirebaseMessagingServiceTest {
    /**
     * Counts messages built, so each gets its own id: the first is m1, the next m2.
     */
    private static int sent;

    /** The process starts the manifest's content providers, FirebaseInitProvider among them; Robolectric does not. */
    @Before
    public void startProcess() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
    }

    private static void deliver(Intent intent) {
        // create() runs the service's onCreate before the intent is handled.
        ServiceController<MyFirebaseMessagingService> service = Robolectric.buildService(MyFirebaseMessagingService.class).create();
        service.get().handleIntent(intent);
        service.destroy();
    }

    private static Intent message(String title, String body) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("google.message_id", "m" + ++sent).putExtra("gcm.notification.e", "1");
        // A null title or body leaves the key out entirely rather than storing null.
        if (title != null) intent.putExtra("gcm.notification.title", title);
        if (body != null) intent.putExtra("gcm.notification.body", body);
        return intent;
    }

    private static List<Notification> posted() {
        Application app = RuntimeEnvironment.getApplication();
        // The shadow NotificationManager lists every notification posted and not cancelled.
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void messagesWithTitleAndBodyPostNotificationsOpeningSplash() {
        for (String title : new String[] {"Sale", "New"}) {
            deliver(message(title, "New themes"));
            List<Notification> notifications = posted();
            // The size stays 1 after the second message, so the second notification replaces the
            // first.
            assertEquals(1, notifications.size());
            Notification notification = notifications.get(0);
            assertEquals(title, notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals("New themes", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            // getSavedIntent gives the intent wrapped by the notification's PendingIntent.
            Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals("vn.fenvomex.battery5.presenter.splash.SplashActivity", opened.getComponent().getClassName());
        }
        // Both went to the one push channel.
        assertEquals(1, RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class).getNotificationChannels().size());
    }

    @Test
    public void messageWithoutTitleOrBodyPostsNothing() {
        // A message missing either its title or its body must post nothing.
        deliver(message(null, "New themes"));
        deliver(message("Sale", null));
        assertTrue(posted().isEmpty());
    }

    @Test
    public void newTokenReachesAttribution() {
        // The new token arrives as the "token" extra of a NEW_TOKEN intent.
        deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-1"));
        assertEquals("token-1", Adjust.getPushToken());
    }
}
