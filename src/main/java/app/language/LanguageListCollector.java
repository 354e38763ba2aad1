/*
 * Coroutine step that reapplies a selection. It reads the list currently held in the view model's
 * UI state, builds a copy marked for the given LanguageInfo through withSelection, and publishes
 * it back to the same state as a success. If no list is loaded yet, the state is left unchanged
 * and the selection is not applied.
 */
package app.language;

import U8.C_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import state.UiState;
import app.util.AppUtils;
import vn.fenvomex.battery5.domain.model.LanguageInfo;

public final class LanguageListCollector extends D8.i_2 implements Function2 {
    public final LanguageInfo $info;
    public final LanguageViewModel this$0;

    public LanguageListCollector(LanguageViewModel languageViewModel, LanguageInfo languageInfo, B8.e_2 continuation) {
        super(2, continuation);
        this.this$0 = languageViewModel;
        this.$info = languageInfo;
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        C_2 coroutineScope = (C_2) obj;
        return ((LanguageListCollector) e((B8.e_2) obj2, coroutineScope)).i(Unit.INSTANCE);
    }

    @Override
    public final B8.e_2 e(B8.e_2 continuation, Object obj) {
        // Each run gets a new instance carrying the same view model and language; the coroutine
        // argument passed in is not kept.
        return new LanguageListCollector(this.this$0, this.$info, continuation);
    }

    @Override
    public final Object i(Object obj) {
        C8.a_2 coroutineState = C8.a_2.COROUTINE_SUSPENDED;
        u3.c_2.p(obj);
        LanguageViewModel languageViewModel = this.this$0;
        List list = ((UiState) languageViewModel.uiState.i()).data;
        if (list != null) {
            LanguageInfo languageInfo = this.$info;
            ArrayList selected = LanguageViewModel.withSelection(languageViewModel, languageInfo, list);
            AppUtils.replySuccess(languageViewModel.uiState, selected);
        }
        return Unit.INSTANCE;
    }
}
