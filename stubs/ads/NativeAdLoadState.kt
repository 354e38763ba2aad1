// Stand-in for the ad maker's native-ad library (not served): the state of one preloaded native ad.
package ads

class NativeAdLoadState(val code: Int) {
    companion object {
        const val LOADING = 0
        const val LOADED = 1
        const val FAILED = 2
    }
}
