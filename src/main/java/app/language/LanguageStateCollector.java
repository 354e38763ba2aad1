/*
 * Coroutine step run for each UiState of the language screen. e makes a new instance holding the
 * state, and i passes that state, the activity and an IncludedBatteryBinding built from both to
 * AppUtils.handleFlowResult.
 */
package app.language;

import app.binding.IncludedBatteryBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import state.UiState;
import app.util.AppUtils;

import vn.fenvomex.battery5.presenter.language.LanguageActivity;

public final class LanguageStateCollector extends D8.i_2 implements Function2 {

    public final LanguageActivity activity;
    /**
     * The UiState to handle, stored by e and read once in i.
     */
    public Object state;

    public LanguageStateCollector(LanguageActivity languageActivity, B8.e_2 continuation) {
        super(2, continuation);
        this.activity = languageActivity;
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        UiState uiState = (UiState) obj;
        // Passing the state as e's second argument is what makes it reach i.
        return ((LanguageStateCollector) e((B8.e_2) obj2, uiState)).i(Unit.INSTANCE);
    }

    @Override
    public final B8.e_2 e(B8.e_2 continuation, Object obj) {
        LanguageStateCollector languageStateCollector = new LanguageStateCollector(this.activity, continuation);
        languageStateCollector.state = obj;
        return languageStateCollector;
    }

    @Override
    public final Object i(Object obj) {
        C8.a_2 coroutineState = C8.a_2.COROUTINE_SUSPENDED;
        u3.c_2.p(obj);
        UiState uiState = (UiState) this.state;
        LanguageActivity languageActivity = this.activity;
        AppUtils.handleFlowResult(languageActivity, uiState, new IncludedBatteryBinding(languageActivity, 25, uiState));
        return Unit.INSTANCE;
    }
}
