package vn.fenvomex.battery5;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import com.batterycharger.artcharginganimation.themebatteryscreen.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The resources that aapt packs are the ones Robolectric loads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
    @Test
    public void appResourcesLoad() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("Battery Charging Animation", app.getString(R.string.app_name));
    }
}
