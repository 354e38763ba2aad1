package vn.fenvomex.battery5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vn.fenvomex.battery5.domain.model.LanguageInfo;
import vn.fenvomex.battery5.presenter.language.language2.LanguageNewWaitingDataActivity;
import vn.fenvomex.battery5.presenter.main.MainActivity;
import vn.fenvomex.battery5.presenter.splash.SplashActivity;

/** The start: the splash goes on by itself to the language screen, or to Main once one was chosen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void noRemoteConfig() {
        System.clearProperty(FirebaseRemoteConfig.FILE_SETTING);
    }

    private String nextScreen() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(35));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstOpenGoesToTheLanguageScreen() {
        // offline: no remote config, so the default language layout (2) is used
        assertEquals(LanguageNewWaitingDataActivity.class.getName(), nextScreen());
    }

    @Test
    public void chosenLanguageGoesToMain() throws Exception {
        BatteryApplication.preferences.setOpenAppCount(3);
        BatteryApplication.preferences.saveLanguage(new LanguageInfo("en", "English", null, true));
        File config = File.createTempFile("remote-config", ".json");
        config.deleteOnExit();
        Files.write(config.toPath(), ("{\"ads_ad\":false,\"R001\":false,\"update_app\":\"off_pop_up_update\","
                + "\"RATING_CONFIG\":\"{\\\"dialograte_success_apply_content\\\":\\\"5\\\",\\\"dialograte_returncount\\\":\\\"1,3\\\"}\","
                + "\"ui_language_layout\":"
                + "\"{\\\"type\\\":\\\"ui_language_layout_2\\\",\\\"color\\\":\\\"white\\\",\\\"CTA\\\":\\\"top\\\"}\"}").getBytes());
        System.setProperty(FirebaseRemoteConfig.FILE_SETTING, config.getPath());
        assertEquals(MainActivity.class.getName(), nextScreen());
    }
}
