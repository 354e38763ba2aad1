/*
 * Stand-in for androidx.databinding.DataBindingUtil (the data-binding runtime is not served):
 * inflates a layout and binds it through the app's mapper.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    public static DataBinderMapper mapper =
            new vn.fenvomex.battery5.DataBinderMapperImpl();

    /** Inflates the layout into {@code parent}'s layout params, unattached, and binds it. */
    public static ViewDataBinding inflate(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(layoutId, parent, false);
        return mapper.getDataBinder(layoutId, root);
    }
}
