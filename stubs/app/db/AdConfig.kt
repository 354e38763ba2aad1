// Stand-in for the ad maker's banner library (not served): one banner slot's settings, with an
// alternate unit tried when the first has no fill.
package app.db

class AdConfig(val adUnitId: String, val enabled: Boolean, val reloadOnResume: Boolean) {
    var position: String = "bottom"
    var alternateId: String? = null
}
