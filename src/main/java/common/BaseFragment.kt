/*
 * Gives fragments a data binding built from one layout id, plus fixed setup hooks. onCreateView
 * inflates the layout, wraps it through the data binding mapper and ties it to the view lifecycle.
 * onViewCreated then calls the three open hooks in order; each is empty by default.
 */
package common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * The base of the app's fragments: binds [layoutId] into [binding], then runs setupViews,
 * observeViewModel and onViewReady once the view exists.
 */
abstract class BaseFragment<T : ViewDataBinding>(val layoutId: Int) : Fragment(layoutId) {
    lateinit var binding: T

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is set only here, so reading it before onCreateView throws. The unchecked cast
        // fails at first use, not here, if the binder is not T.
        binding = DataBindingUtil.mapper.getDataBinder(layoutId, inflater.inflate(layoutId, container, false)) as T
        // viewLifecycleOwner stops LiveData updates to the binding once the view is destroyed,
        // even while the fragment lives on.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        onViewReady()
    }

    open fun setupViews() {}
    open fun observeViewModel() {}
    open fun onViewReady() {}
}
