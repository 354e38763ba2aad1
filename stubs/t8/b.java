// Stand-in for Hilt's ActivityComponentManager (served, but it needs a generated application
// component, which this build has none of): c() gives the activity component, which injects
// nothing into the language screens; b() gives the saved-state holder.
package t8;

import android.app.Activity;

import app.language.LanguageActivityInjector;
import languagenew.LanguageNewActivityInjector;

public final class b {
    private final Activity activity;
    private final e1.j_2 holder = new e1.j_2();

    public b(Activity activity) {
        this.activity = activity;
    }

    public e1.j_2 b() {
        return holder;
    }

    public Object c() {
        return new Component();
    }

    private static final class Component implements LanguageActivityInjector, LanguageNewActivityInjector {
    }
}
