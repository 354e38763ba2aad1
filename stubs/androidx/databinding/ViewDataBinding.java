/*
 * Stand-in for androidx.databinding.ViewDataBinding. The served runtime (databinding-runtime 9.0.0)
 * lacks the forms the first commit's bindings call: the constructor (View, int, Object), as in
 * super(view, 0, null), and the three-argument mapBindings(View, int, SparseIntArray).
 * The generated bindings in app/binding extend it: it maps a layout's views into slots, keeps the
 * binding on its root under R.id.dataBinding and runs the pending bindings at once (no frame
 * callback: the bindings here only clear their dirty flags).
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;

public abstract class ViewDataBinding implements androidx.viewbinding.ViewBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View root;
    private boolean executing;
    private LifecycleOwner lifecycleOwner;

    protected ViewDataBinding(View root, int localFieldCount, Object bindingComponent) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Slot 0 holds the root; a view tagged {@code binding_N} fills slot N; any other view whose id
     * the map holds fills the slot the map gives. The first view found for a slot keeps it.
     */
    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds,
            boolean isRoot) {
        Object tag = view.getTag();
        int index = isRoot ? 0 : -1;
        if (!isRoot && tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
            try {
                index = Integer.parseInt(((String) tag).substring(BINDING_TAG_PREFIX.length()));
            } catch (NumberFormatException e) {
                index = -1;
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /** Keeps this binding on the view, where the mapper's callers find it. */
    protected void setRootTag(View view) {
        view.setTag(R.id.dataBinding, this);
    }

    public void requestRebind() {
        executePendingBindings();
    }

    public void executePendingBindings() {
        if (executing || !hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    /** The bindings set their dirty flags before they call this. */
    public void invalidateAll() {
        requestRebind();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }
}
