/*
 * Stand-in for androidx.databinding.DataBinderMapper, part of the data-binding runtime stand-in
 * (ViewDataBinding.java says why the served runtime is not used): maps a layout id and its
 * inflated views to the layout's binding.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** The binding of the layout whose root is {@code view}, or null for a layout it doesn't map. */
    public abstract ViewDataBinding getDataBinder(int layoutId, View view);

    /** The binding of a layout that put several views into one parent. */
    public abstract ViewDataBinding getDataBinder(View[] views, int layoutId);

    /** The mappers of the libraries this one depends on. */
    public List<DataBinderMapper> getDataBinderMappers() {
        return Collections.emptyList();
    }
}
