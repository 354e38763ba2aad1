// Stand-in for the ad maker's ad wrapper library (not served): the listener its activity filter
// keeps for the screens that show app-open ads.
package core

class ActivityLifecycleListener
