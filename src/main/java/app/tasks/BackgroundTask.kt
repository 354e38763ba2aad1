/*
 * Runs one deferred job, chosen by kind, on whatever thread executes it, casting the five untyped
 * fields to that job's argument types. Kind 0 reads a JSON body over an HttpURLConnection, stores
 * one string from it in a KeyResult and signals a Condition so a thread waiting on the paired lock
 * can resume. Kind 1, kind 2 and every other kind pass their fields in order to static methods on
 * h2_2, MediationServiceImpl and z0_2.
 */
package app.tasks

import results.KeyResult
import textio.ResultUtils

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.lifecycle.p_2

import com.applovin.impl.V0
import com.applovin.impl.h2_2
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.mediation.g_2
import com.applovin.impl.t2_2
import com.applovin.impl.z0_2
import com.applovin.sdk.AppLovinAd
import com.google.firebase.perf.network.FirebasePerfUrlConnection

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

import kotlin.text.Charsets

import org.json.JSONObject

class BackgroundTask(
    val target: Any?,
    val extra: Any?,
    val payload: Any?,
    val details: Any?,
    val extra2: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {

            0 -> {
                // Fetch the public key for the given key id, then wake the waiting thread
                val conn = FirebasePerfUrlConnection.instrument(
                    (target as URL).openConnection()
                ) as HttpURLConnection
                // result.value is set only on success; after a failure it keeps whatever it held
                // before.
                val result = extra as KeyResult
                // latch is the JSON key whose string value is stored; optString returns a default
                // rather than throwing when the key is absent.
                val latch = payload as String
                val lock = details as ReentrantLock
                val signal = extra2 as Condition
                try {
                    val inputStream = conn.inputStream
                    // The response is decoded as UTF-8 through a reader with an 8192-char buffer.
                    val body = ResultUtils.readText(
                        BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8), 8192)
                    )
                    conn.inputStream.close()
                    result.value = JSONObject(body).optString(latch)
                } catch (e: Exception) {
                    // Any exception from the request, reading or JSON parsing inside try is only
                    // logged under ErrorLogger's class name.
                    Log.d(ErrorLogger::class.java.name, e.message ?: "Error getting public key")
                } finally {
                    conn.disconnect()
                    // Condition.signal must run while holding its lock or it throws
                    // IllegalMonitorStateException, and doing it in finally wakes the waiter on
                    // success and failure alike.
                    lock.lock()
                    try {
                        signal.signal()
                    } finally {
                        lock.unlock()
                    }
                }
            }

            1 -> {
                // These casts are nullable, so a null field reaches h2_2.b as null instead of
                // failing here.
                val instance = target as h2_2?
                val lifecycle = extra as p_2?
                val ad = payload as AppLovinAd?
                val container = details as ViewGroup?
                val ctx = extra2 as Context?
                h2_2.b(instance, lifecycle, ad, container, ctx)
            }

            2 -> {
                MediationServiceImpl.e(
                    target as MediationServiceImpl?,
                    extra as t2_2?,
                    payload as g_2?,
                    details as Activity?,
                    extra2 as com.applovin.impl.mediation.ads.a_2.a_3?
                )
            }

            else -> {
                // Every kind other than 0, 1 and 2 lands here.
                val viewTreeObs = details as ViewTreeObserver?
                val shakeListener = extra2 as V0?
                z0_2.e(
                    target as z0_2?,
                    extra as View?,
                    payload as FrameLayout?,
                    viewTreeObs,
                    shakeListener
                )
            }
        }
    }
}
