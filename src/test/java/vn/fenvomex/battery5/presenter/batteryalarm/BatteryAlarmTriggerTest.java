/*
 * Feeds hand-built ACTION_BATTERY_CHANGED intents straight into a BatteryStateReceiver and reads
 * which activity, if any, the receiver started through the application. Alarm switches and
 * thresholds go into BatteryApplication.preferences before the reports that cross them. The
 * full-battery alarm starts the charging screen at level 90, not at 89 and not again at 91. A hot
 * report then gives the temperature title, and a low report while unplugged opens a screen that
 * stays up after a further report. A ThemeFileServer runs while the alarm screen's player is
 * polled until it is ready, and is stopped after that.
 */
package vn.fenvomex.battery5.presenter.batteryalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import com.batterycharger.artcharginganimation.themebatteryscreen.R;
import android.widget.TextView;
import com.google.android.exoplayer2.Player;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import android.animation.ValueAnimator;
import themeserver.ThemeFileServer;
import vn.fenvomex.battery5.BatteryApplication;
import vn.fenvomex.battery5.presenter.charging.ChargingActivity;
import vn.fenvomex.battery5.receiver.BatteryStateReceiver;

/** A battery report that meets a saved alarm opens the charging screen in alarm mode (title, vibration, sound), once; the low alarm's screen stays while unplugged. */
@RunWith(RobolectricTestRunner.class)
public class BatteryAlarmTriggerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Animations off, as the device setting turns them off: Robolectric plays the charging screen's
     * endless ripples out at once and moves its clock past them, past the screen's timers.
     */
    @Before
    public void animationsOff() {
        ValueAnimator.setDurationScale(0f);
    }

    /**
     * The scale is 100, so level is a percentage. The temperature is in tenths of a degree, as
     * BatteryManager reports it: 300 means 30.0 °C and 460 means 46.0 °C.
     */
    private Intent report(int level, int plugged, int tenthsOfDegree) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, tenthsOfDegree);
        // Each report goes to a new receiver whose state callback does nothing.
        new BatteryStateReceiver(state -> kotlin.Unit.INSTANCE).onReceive(app, intent);
        // Returns null when the report started no activity; each call consumes the started Intent,
        // so reports are checked one at a time.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void thresholdsOpenTheAlarmScreen() throws Exception {
        ThemeFileServer server = ThemeFileServer.start();
        // Thresholds and switches are saved before any report, so each report is judged against
        // them.
        BatteryApplication.preferences.setFullBatteryAlarmOn(true);
        BatteryApplication.preferences.setFullBatteryAlarmDuration(90);
        BatteryApplication.preferences.setBatteryTemperatureAlarmOn(true);
        BatteryApplication.preferences.setBatteryTemperatureAlarmDuration(45);

        // 89 is one below the saved 90% threshold, so nothing starts; 90 meets it and starts
        // ChargingActivity with the alarm flag and the full-battery title.
        assertNull(report(89, BatteryManager.BATTERY_PLUGGED_AC, 300));
        Intent alarm = report(90, BatteryManager.BATTERY_PLUGGED_AC, 300);
        assertEquals(ChargingActivity.class.getName(), alarm.getComponent().getClassName());
        assertTrue(alarm.getBooleanExtra("KEY_ALARM_BATTERY", false));
        assertEquals(app.getString(R.string.full_battery_alarm), alarm.getStringExtra("KEY_ALARM_BATTERY_TEXT"));
        // Level 91 is still above the threshold but starts nothing, so the full alarm fires once.
        assertNull(report(91, BatteryManager.BATTERY_PLUGGED_AC, 300));
        ChargingActivity screen = Robolectric.buildActivity(ChargingActivity.class, alarm).setup().get();
        assertEquals(app.getString(R.string.full_battery_alarm), ((TextView) screen.findViewById(R.id.start_charging)).getText().toString());
        assertTrue(screen.vibrationController.isVibrating());
        // The alarm's sound streams from the media host, which the theme server setting points at the stand-in.
        for (int i = 0; i < 400 && screen.getMusicPlayer().getExoPlayer().getPlaybackState() != Player.STATE_READY; i++) {
            // Each pass moves the looper clock 50 ms and sleeps 20 ms of real time so the player's
            // own threads can progress; 400 passes cap the wait at 20 s of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertEquals(Player.STATE_READY, screen.getMusicPlayer().getExoPlayer().getPlaybackState());
        server.stop();

        // 460 tenths is 46.0 °C, above the 45 °C threshold, so the temperature alarm starts even
        // though the full alarm already fired.
        Intent hot = report(91, BatteryManager.BATTERY_PLUGGED_AC, 460);
        assertEquals(app.getString(R.string.battery_temperature_alarm), hot.getStringExtra("KEY_ALARM_BATTERY_TEXT"));

        BatteryApplication.preferences.setLowBatteryAlarmOn(true);
        BatteryApplication.preferences.setLowBatteryAlarmDuration(30);
        // Level 25 with plugged 0 is below the 30% low threshold while unplugged, and the Intent
        // that report starts opens this screen.
        ChargingActivity low = Robolectric.buildActivity(ChargingActivity.class, report(25, 0, 300)).setup().get();
        // A further report at 25% with no plugged extra goes to the running screen, like a battery
        // that is still unplugged.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 25).putExtra(BatteryManager.EXTRA_SCALE, 100));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(low.isFinishing()); // the low alarm stays up while unplugged
    }
}
