/*
 * Declares an empty ViewModel that holds no state or logic.
 */
package vn.fenvomex.battery5.presenter.main;

import androidx.lifecycle.ViewModel;

public final class MainViewModel extends ViewModel {}
