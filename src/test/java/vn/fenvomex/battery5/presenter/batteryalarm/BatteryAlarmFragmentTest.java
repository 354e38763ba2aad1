/*
 * Opens MainActivity's navigation host, navigates to the battery alarm destination and works its
 * views by id. The tab has blocks under included ids, each with a switch, a seek bar and a value
 * label. The tests change the first and third blocks and read them back from a freshly built
 * MainActivity. A second test gives the connectivity service a validated Wi-Fi network before
 * tapping the third block's preview row, then checks the preview's download button and the way
 * back. The host field links openAlarmTab to the preview test, which reads the navigation state
 * through it.
 */
package vn.fenvomex.battery5.presenter.batteryalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.navigation.fragment.NavHostFragment;
import com.batterycharger.artcharginganimation.themebatteryscreen.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import vn.fenvomex.battery5.presenter.main.MainActivity;
import vn.fenvomex.battery5.presenter.preview.PreviewDupFragment;

/**
 * The battery alarm tab saves its switches and thresholds, so that a new start shows them again,
 * and opens the alarm preview.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryAlarmFragmentTest {
    /**
     * Set by every openAlarmTab call, so it refers to the host of the MainActivity built last.
     */
    private NavHostFragment host;

    private View openAlarmTab() {
        // Each call builds a new MainActivity and leaves the old one in place, so a second call
        // shows only what was stored, not what is still on screen.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
        host.getNavController().navigate(R.id.batteryAlarmFragment);
        shadowOf(Looper.getMainLooper()).idle();
        // The primary navigation fragment is the destination just reached; requireView fails if
        // the idle above did not create its view.
        return host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }

    @Test
    public void alarmsSurviveARestart() {
        View tab = openAlarmTab();
        View full = tab.findViewById(R.id.included1);
        ((CompoundButton) full.findViewById(R.id.switchView)).setChecked(true);
        ((SeekBar) full.findViewById(R.id.seekBar)).setProgress(95);
        ((SeekBar) tab.findViewById(R.id.included3).findViewById(R.id.seekBar)).setProgress(50);

        // The second activity shares no views with the first, so the values below appear only if
        // the earlier changes were persisted.
        View again = openAlarmTab();
        View fullAgain = again.findViewById(R.id.included1);
        assertTrue(((CompoundButton) fullAgain.findViewById(R.id.switchView)).isChecked());
        // A seek bar set to 95 in the first block shows as 95%, and 50 in the third block shows as
        // 50℃.
        assertEquals("95%", ((TextView) fullAgain.findViewById(R.id.value)).getText().toString());
        assertEquals("50℃", ((TextView) again.findViewById(R.id.included3).findViewById(R.id.value)).getText().toString());
    }

    @Test
    public void previewOpensInAlarmModeAndReturns() {
        // Before the preview opens, the connectivity service reports an active network that is
        // Wi-Fi, has internet access, is validated and runs at 5000 kbps each way.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(caps).setLinkDownstreamBandwidthKbps(5000);
        shadowOf(caps).setLinkUpstreamBandwidthKbps(5000);
        // The capabilities attach to the network that getActiveNetwork returns in the default
        // shadow state.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);

        openAlarmTab().findViewById(R.id.included3).findViewById(R.id.llPreview).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After navigation the primary fragment must be the preview; the cast fails if the tap led
        // anywhere else.
        PreviewDupFragment preview =
                (PreviewDupFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Opened from an alarm block, the preview hides its download button.
        assertEquals(View.GONE, preview.getBinding().downloadBtn.getVisibility());

        preview.getBinding().backBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Back must pop only the preview and leave the alarm destination current.
        assertEquals(R.id.batteryAlarmFragment, host.getNavController().getCurrentDestination().getId());
    }
}
