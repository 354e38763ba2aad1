/*
 * Watches sensor events and calls the listener's onShake whenever the combined three-axis
 * magnitude, converted to g, exceeds 2.3. Both callbacks return at once while CrashGuard.isTracked
 * reports this instance. Any Throwable is passed to CrashGuard.reportCrash instead of reaching the
 * sensor framework.
 */
package sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import app.fensatix.CrashGuard
import events.ShakeListener

class ShakeDetector : SensorEventListener {

    @JvmField
    var listener: ShakeListener? = null

    override fun onSensorChanged(event: SensorEvent) {
        if (CrashGuard.isTracked(this)) {
            return
        }
        try {
            // Reading the field once keeps the null check and the onShake call on the same
            // reference.
            val l = listener
            if (l != null) {
                // Acceleration in units of g; a magnitude above 2.3 g counts as a shake
                val ax = (event.values[0] / 9.80665f).toDouble()
                val ay = (event.values[1] / 9.80665f).toDouble()
                val az = (event.values[2] / 9.80665f).toDouble()
                // With values (0, 0, 9.80665) the magnitude is exactly 1.0, so there is no shake.
                // With (20, 15, 9.80665) it is sqrt(2.04² + 1.53² + 1²) ≈ 2.74, which does trigger
                // onShake.
                val g = Math.sqrt(az * az + (ay * ay + ax * ax)) > 2.3
                if (g) {
                    l.onShake()
                }
            }
        } catch (t: Throwable) {
            CrashGuard.reportCrash(this, t)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (CrashGuard.isTracked(this)) {
            return
        }
        try {
            // empty
        } catch (t: Throwable) {
            CrashGuard.reportCrash(this, t)
        }
    }
}
