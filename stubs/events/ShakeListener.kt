// Stand-in for the ad maker's ad wrapper library (not served): the listener it hangs on the
// Facebook "app events flushed" receiver.
package events

import android.app.Application

class ShakeListener(val manager: Any, val kind: Int, val application: Application)
