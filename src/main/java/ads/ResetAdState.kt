/*
 * Pushes AdState.Reset into the manager's shared state flow.
 */
package ads

import app.ads2.AdState

internal suspend fun AdManager.resetAdState() {
    state.emit(AdState.Reset)
}
