// Stand-in for the ad maker's ad wrapper library (not served): the one full-screen ad helper the
// screens share (callers read it as instance, current or manager).
package login

import inter.InterstitialAdHelper

object LoginHolder {
    @JvmStatic
    var instance: InterstitialAdHelper? = null

    @JvmStatic
    var current: InterstitialAdHelper?
        get() = instance
        set(value) { instance = value }

    @JvmStatic
    var manager: InterstitialAdHelper?
        get() = instance
        set(value) { instance = value }
}
