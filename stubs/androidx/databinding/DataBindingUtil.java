/*
 * Stand-in for androidx.databinding.DataBindingUtil, part of the data-binding runtime stand-in
 * (ViewDataBinding.java says why the served runtime is not used): inflates a layout and binds it
 * through the app's mapper.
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
