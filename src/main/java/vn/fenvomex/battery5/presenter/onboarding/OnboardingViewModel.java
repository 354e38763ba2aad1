/*
 * Holds a raw-typed answers map and a boolean flag as public fields, with no methods.
 */
package vn.fenvomex.battery5.presenter.onboarding;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;

public final class OnboardingViewModel extends ViewModel {

    public final HashMap answers = new HashMap<>();
    public boolean completed;
}
