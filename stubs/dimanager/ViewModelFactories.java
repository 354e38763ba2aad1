// Stand-in for Hilt's DefaultViewModelFactories (served, but its factories come from generated
// Hilt components, which this build has none of): getActivityFactory gives the view model factory
// of a screen whose view models would be injected; with no injection, the screen's default factory.
package dimanager;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactories {
    private ViewModelFactories() {}

    public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity, ViewModelProvider.Factory factory) {
        return factory;
    }
}
