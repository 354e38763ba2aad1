/*
 * Drives the app from SplashActivity under Robolectric for a set number of simulated seconds,
 * following each activity it starts and printing one line per screen. run starts ThemeFileServer
 * first and stops it in finally, so the server is up for the whole run and is stopped even if an
 * activity throws. follow moves the main looper on one second at a time, and start builds each new
 * activity through its full setup. describe turns an activity's fragments and visible texts into a
 * single line.
 */
package vn.fenvomex.battery5;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import themeserver.ThemeFileServer;
import vn.fenvomex.battery5.presenter.splash.SplashActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): opens the app from its launcher, as a user would, lets its clock
 * run and prints each screen it reaches (activity, fragments, visible texts). The theme file
 * stand-in (stubs/themeserver) is up from before the launcher opens to the end. Run it with
 * {@code mvn -B test -Dtest=AppRun}; {@code -Dapp.run.seconds=N} sets how long the clock runs.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    @Test
    public void run() throws IOException {
        // Long.getLong reads a system property; a missing or non-numeric value gives the default
        // of 60.
        long seconds = Long.getLong("app.run.seconds", 60);
        // The process starts the manifest's content providers (FirebaseInitProvider); Robolectric does not.
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        ThemeFileServer server = ThemeFileServer.start();
        System.out.println("theme file server: " + server.address());
        try {
            // The intent names SplashActivity explicitly, so start can load its class from the
            // component.
            List<String> screens = follow(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class), seconds);
            for (String screen : screens) {
                System.out.println(screen);
            }
        } finally {
            server.stop();
        }
    }

    /** Starts the intent's activity and each one it opens, for the given time; the screens seen. */
    static List<String> follow(Intent launch, long seconds) {
        List<String> screens = new ArrayList<>();
        ActivityController<? extends Activity> current = start(launch, screens);
        // One step per simulated second: with 60, the clock is idled sixty times and checked for a
        // new activity after each.
        for (long s = 0; s < seconds; s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Starts made through the application are checked first, then those from the current
            // activity. At most one is followed per second, and any others stay queued for later
            // steps.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(current.get()).getNextStartedActivity();
            }
            // An intent with no component, such as an implicit one, is skipped, since start needs
            // a class name.
            if (next != null && next.getComponent() != null) {
                // The previous controller is dropped without being paused or destroyed.
                current = start(next, screens);
            }
        }
        // The final line shows the current screen after the clock stops, which can differ from the
        // line written when that activity started.
        screens.add("last: " + describe(current.get()));
        return screens;
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> start(Intent intent, List<String> screens) {
        try {
            Class<? extends Activity> cls =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            screens.add(describe(controller.get()));
            return controller;
        } catch (ClassNotFoundException e) {
            // A component that names a class not on the test classpath ends the run here.
            throw new IllegalStateException(e);
        }
    }

    static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("screen: ").append(activity.getClass().getSimpleName());
        if (activity instanceof FragmentActivity) {
            // Only one level of child fragments is listed; fragments nested deeper are not shown.
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                out.append(" | fragment: ").append(f.getClass().getSimpleName());
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    out.append(" > ").append(child.getClass().getSimpleName());
                }
            }
        }
        List<String> texts = new ArrayList<>();
        // Starting from the decor view collects the texts of the whole window in tree order.
        texts(activity.getWindow().getDecorView(), texts);
        out.append(" | texts: ").append(texts);
        return out.toString();
    }

    private static void texts(View view, List<String> out) {
        // A view that is not VISIBLE cuts off its whole subtree, even children marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Null and empty texts are left out.
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }
}
