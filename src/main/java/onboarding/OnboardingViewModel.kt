/*
 * Holds state that outlives a fragment's view, such as positions already logged.
 */
package onboarding

import androidx.lifecycle.ViewModel

class OnboardingViewModel : ViewModel() {
    val shownPages = HashMap<Int, Boolean>()
    val pageStates = HashMap<Any?, Any?>()
}
