// Stand-in for the ad maker's ad wrapper library (not served): the one full-screen ad helper the
// screens share (callers read it as instance, current or manager).
package login

import com.facebook.login.y_2

object LoginHolder {
    @JvmStatic
    var instance: y_2? = null

    @JvmStatic
    var current: y_2?
        get() = instance
        set(value) { instance = value }

    @JvmStatic
    var manager: y_2?
        get() = instance
        set(value) { instance = value }
}
