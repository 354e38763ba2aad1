// Stand-in for the ad maker's ad wrapper library (not served): the ad step is over, go on.
package navigation

object NextEvent : NavigationEvent()
