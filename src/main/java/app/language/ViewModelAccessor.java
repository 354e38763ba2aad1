/*
 * When invoked, supplies one piece of the language activity's view-model setup: kind 0 gives the
 * default factory, 1 gives the view-model store, and any other value gives the default creation
 * extras. Each call reads from the activity at that moment, so nothing is cached.
 */
package app.language;

import kotlin.jvm.functions.Function0;

import vn.fenvomex.battery5.presenter.language.LanguageActivity;

public final class ViewModelAccessor extends L8.j_2 implements Function0 {

    public final LanguageActivity activity;
    public final int kind;

    public ViewModelAccessor(LanguageActivity languageActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = languageActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
