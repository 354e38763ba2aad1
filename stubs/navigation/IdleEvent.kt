// Stand-in for the ad maker's ad wrapper library (not served): nothing to do yet.
package navigation

object IdleEvent : NavigationEvent()
