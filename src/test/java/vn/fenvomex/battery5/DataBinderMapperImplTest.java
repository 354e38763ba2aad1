/*
 * Inflates every layout that the generated binder mapper lists and checks that the mapper turns
 * each inflated root into a binding that owns that root. The layout IDs come from the keys of
 * DataBinderMapperImpl.layoutIdMap, so the loop covers whatever layouts the mapper registers, and
 * a fixed count holds their number at 41. Each layout is inflated without being attached and is
 * then passed to DataBindingUtil.mapper. Two closing checks cover a root that was built for a
 * different layout and a layout that has no entry in the mapper.
 */
package vn.fenvomex.battery5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Every data-bound layout inflates and binds through the app's mapper, as the screens do. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBinderMapperImplTest {
    @Test
    public void everyLayoutBindsThroughTheMapper() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() runs onCreate, so the activity and its inflater carry
        // the app theme that the layouts' attributes resolve against.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        FrameLayout parent = new FrameLayout(activity);
        // keyAt(i) for each i below size() reads every registered layout ID once, in index order.
        int[] layouts = new int[DataBinderMapperImpl.layoutIdMap.size()];
        for (int i = 0; i < layouts.length; i++) {
            layouts[i] = DataBinderMapperImpl.layoutIdMap.keyAt(i);
        }
        // Adding or removing a data-bound layout changes this count and fails here until the
        // number is updated.
        assertEquals(41, layouts.length);

        for (int layout : layouts) {
            // Every assertion below takes the resource entry name as its message, so a failure
            // names the layout that broke.
            String name = activity.getResources().getResourceEntryName(layout);
            // main_activity's nav host opens Home, which only runs inside MainActivity (its own test)
            if (layout == R.layout.main_activity) continue;
            // With attachToRoot false, the parent only supplies layout params, and the root stays
            // detached when it reaches the mapper.
            View root = inflater.inflate(layout, parent, false);
            ViewDataBinding binding = DataBindingUtil.mapper.getDataBinder(layout, root);
            assertNotNull(name, binding);
            assertSame(name, root, binding.getRoot());
            assertSame(name, binding, root.getTag(R.id.dataBinding));
            // The generated binding clears the layout tag it found on the root, so the plain tag
            // is empty once binding is done.
            assertNull(name, root.getTag());
            assertFalse(name, binding.hasPendingBindings());
        }

        // a root that carries another layout's tag, and a layout the mapper doesn't know
        View wrongRoot = inflater.inflate(R.layout.gallery_empty, parent, false);
        // The gallery_empty root carries its own layout tag, so asking for the loading_home_layout
        // binding over it is rejected rather than answered with a wrong binding.
        assertThrows(IllegalArgumentException.class,
                () -> DataBindingUtil.mapper.getDataBinder(R.layout.loading_home_layout, wrongRoot));
        // item_setting inflates normally but has no mapper entry, so no binding comes back for it.
        assertNull(DataBindingUtil.mapper.getDataBinder(R.layout.item_setting,
                inflater.inflate(R.layout.item_setting, parent, false)));
    }
}
