/*
 * Creates ViewModels in one of three ways chosen by kind. Kind 0 builds dependencies from
 * ViewModelArgs and a SavedStateHandle, maps class names to eight providers, and either uses the
 * matching provider or, for classes with an assisted factory, the creation callback from the
 * extras. Kind 1 builds a HostViewModel from the payload's entry point component. Any other kind,
 * such as the 2 the secondary constructor passes, searches an array of initializers for the
 * requested class. The payload type must match kind, or the casts throw ClassCastException.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import builders.ViewModelArgs
import category.CategoryItemListener
import com.google.android.gms.internal.measurement.I1_2
import components.CloseableUtils
import app.core.AppComponent
import app.core.IntPreference
import di.ViewModelDependencies
import di.ViewModelModule
import entrypoints.EntryPointLookup
import host.HostEntryPoint
import host.HostViewModel
import maps.SizeChecks
import maps.ViewModelMaps
import owner.EntryPointOwner
import providers.InstanceProvider
import viewmodel.extras.ViewModelInitializer
import java.io.Closeable

class ViewModelFactory(
    private val kind: Int,
    private val payload: Any?
) : ViewModelProvider.Factory {
    /**
     * Wraps the initializer array as the payload for the initializer-search branch.
     */
    constructor(initializers: Array<ViewModelInitializer<*>>) : this(2, initializers)

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        when (kind) {
            0 -> {
                val closeableRegistry = CloseableRegistry()
                val viewModelDependencies = payload as ViewModelArgs
                val createSavedStateHandle = extras.createSavedStateHandle()
                val entryPointClass = ViewModelFactoryEntryPoint::class.java
                val dependencies: ViewModelDependencies =
                    ViewModelDependencies(
                        viewModelDependencies.appComponent as AppComponent,
                        viewModelDependencies.viewModelModule as ViewModelModule,
                        createSavedStateHandle
                    )
                // The binding result is cast back to ViewModelDependencies and supplies the eight
                // providers registered below.
                val viewModelFactory = CloseableUtils.runBindingFunction(entryPointClass, dependencies) as ViewModelDependencies
                // Validates the expected size of 8 that the map below is built with.
                SizeChecks.checkNonNegative(8, "expectedSize")
                // providers keyed by view model class name
                val intPreference = IntPreference(8)
                intPreference.put("X9.g", viewModelFactory.firstViewModelProvider)
                intPreference.put("Y9.q", viewModelFactory.secondViewModelProvider)
                intPreference.put("ba.p", viewModelFactory.thirdViewModelProvider)
                intPreference.put("ca.p", viewModelFactory.fourthViewModelProvider)
                intPreference.put("ea.h", viewModelFactory.fifthViewModelProvider)
                intPreference.put("ga.m", viewModelFactory.sixthViewModelProvider)
                intPreference.put("ia.q", viewModelFactory.seventhViewModelProvider)
                intPreference.put("na.e", viewModelFactory.eighthViewModelProvider)
                val map = intPreference.build()
                // The lookup uses the fully qualified class name, so a class outside the eight
                // keys gets null here.
                val viewModelProvider = map.get(modelClass.name) as InstanceProvider?
                val creationCallback = extras.get(CreationCallbackKey.key) as ((Any?) -> Any?)?
                CloseableUtils.runBindingFunction(ViewModelFactoryEntryPoint::class.java, dependencies)
                // A class with an assisted factory is built through the creation callback instead
                // of a provider.
                val assistedFactory = ViewModelMaps.assistedFactories.get(modelClass)
                val viewModel: ViewModel
                // A class needs exactly one of a provider or an assisted factory, and a creation
                // callback is allowed only with an assisted factory. Each other combination throws
                // before anything is constructed.
                if (assistedFactory == null) {
                    if (creationCallback != null) {
                        throw IllegalStateException("Found creation callback but class " + modelClass.name + " does not have an assisted factory specified in @HiltViewModel.")
                    }
                    if (viewModelProvider == null) {
                        throw IllegalStateException("Expected the @HiltViewModel-annotated class " + modelClass.name + " to be available in the multi-binding of @HiltViewModelMap but none was found.")
                    }
                    viewModel = viewModelProvider.get() as ViewModel
                } else {
                    if (viewModelProvider != null) {
                        throw AssertionError("Found the @HiltViewModel-annotated class " + modelClass.name + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.")
                    }
                    if (creationCallback == null) {
                        throw IllegalStateException("Found @HiltViewModel-annotated class " + modelClass.name + " using @AssistedInject but no creation callback was provided in CreationExtras.")
                    }
                    // The callback receives the assisted factory and must return the ViewModel
                    // instance.
                    viewModel = creationCallback.invoke(assistedFactory) as ViewModel
                }
                // clear the registry together with the view model
                val closeable = Closeable { closeableRegistry.clear() }
                // This ties the registry's lifetime to the ViewModel, so clearing the ViewModel
                // clears the registry.
                viewModel.addCloseable(closeable)
                return viewModel as T
            }
            1 -> {
                // The listener carries the creation extras into the HostViewModel.
                val itemListener = CategoryItemListener(29, false)
                itemListener.extras = extras
                // The payload must be an EntryPointOwner; its component's parentComponent is
                // wrapped in a fresh ViewModelModule.
                val appComponent = EntryPointLookup.get(payload as EntryPointOwner, HostEntryPoint::class.java) as AppComponent
                val parentComponent = appComponent.parentComponent
                val viewModelModule = ViewModelModule(parentComponent)
                return HostViewModel(viewModelModule, itemListener) as T
            }
            else -> {
                val viewModelClass = modelClass.kotlin
                // The search compares KClass values, and the first match wins when two
                // initializers share a class.
                val viewModelInitializer = (payload as Array<ViewModelInitializer<*>>).copyOf()
                var matchingInitializer: ViewModelInitializer<*>? = null
                for (initializer in viewModelInitializer) {
                    if (initializer.clazz == viewModelClass) {
                        matchingInitializer = initializer
                        break
                    }
                }
                // A missing match and an initializer that returns null both end in
                // IllegalArgumentException naming the class.
                val viewModel = matchingInitializer?.initializer?.invoke(extras) as ViewModel?
                if (viewModel == null) {
                    val s = "No initializer set for given class " + I1_2.f(viewModelClass)
                    throw IllegalArgumentException(s.toString())
                }
                return viewModel as T
            }
        }
    }
}
