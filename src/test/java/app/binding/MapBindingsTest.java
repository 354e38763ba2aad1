package app.binding;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** How mapBindings fills the slots the bindings read: root, binding_N tags, then the id map. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapBindingsTest {
    @Test
    public void slotsComeFromRootTagsAndIds() {
        Application context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        root.setTag("layout/sample_0");
        LinearLayout group = new LinearLayout(context);
        group.setTag("binding_1");
        TextView byId = view(context, 11, null);
        TextView taggedWithMappedId = view(context, 12, "binding_3");
        TextView sameIdLater = view(context, 11, null);
        TextView outOfRange = view(context, 0, "binding_9");
        TextView badTag = view(context, 0, "binding_x");
        group.addView(byId);
        group.addView(taggedWithMappedId);
        group.addView(sameIdLater);
        group.addView(outOfRange);
        group.addView(badTag);
        root.addView(group);
        SparseIntArray ids = new SparseIntArray();
        ids.put(11, 2);
        ids.put(12, 4);

        Object[] slots = ViewDataBinding.mapBindings(root, 5, ids);

        // a tag wins over the id map, the first view found keeps its slot, and tags outside the
        // array or not numbered are skipped
        assertArrayEquals(new Object[] {root, group, byId, taggedWithMappedId, null}, slots);
        assertSame(root, ViewDataBinding.mapBindings(root, 1, null)[0]);
    }

    private static TextView view(Application context, int id, String tag) {
        TextView view = new TextView(context);
        if (id != 0) {
            view.setId(id);
        }
        view.setTag(tag);
        return view;
    }
}
