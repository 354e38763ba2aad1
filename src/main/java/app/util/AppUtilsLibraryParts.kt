// Library internals that the first commit carried inside AppUtils (Guava AbstractFuture helpers,
// ExoPlayer FLAC seek table, Facebook UserDataStore and ModelManager, kotlinx startCoroutine,
// Glide ManifestParser, androidx poolingcontainer). Nothing calls them; out of the build.
package app.util

import android.app.ActivityManager
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.lifecycle.Y_2
import app.async.CoroutineHandle
import app.async.Launcher
import app.cache.CacheStrategy
import app.callback.ModelFileCallback
import app.context.AppContextHolder
import app.core.AppPreferences
import app.coroutine.CoroutinesKt
import app.fensatix.CrashGuard
import app.dispatch.Dispatching
import app.download.FileDownloadTask
import app.flow.MutableStateStream
import app.flow.StateStream
import app.flow.StateStreamImpl
import app.functions.SlideTransitions
import app.futures.ListenerNode
import app.futures.PendingResult
import app.futures.WaiterNode
import app.holder.StatusHolder
import app.media.ParsableBytes
import app.model.ModelConfig
import app.model.ModelManager
import app.model.ModelStorage
import app.pooling.PoolingListenerHolder
import app.res.ColorResolver
import app.res.DrawableResolver
import app.result.Results
import app.seek.SeekPoints
import app.state.FlowResult
import app.state.ResultCallback
import app.state.ResultStatus
import app.text.Messages
import app.ui.base.BaseActivity
import app.ui.base.BaseMediaFragment
import app.ui.util.AlternateRepeatOnLifecycleCoroutine
import app.ui.util.RepeatOnLifecycleCoroutine
import app.ui.util.ThrottledClickListener
import com.batterycharger.artcharginganimation.themebatteryscreen.R
import com.facebook.appevents.t_2
import com.facebook.appevents.u_2
import com.facebook.internal.E_2
import rewarded.RewardedAdGate
import org.json.JSONException
import org.json.JSONObject
import vn.fenvomex.battery5.BatteryApplication
import vn.fenvomex.battery5.presenter.main.MainActivity
import java.io.File
import java.lang.reflect.InvocationTargetException

abstract class AppUtilsLibraryParts {
    abstract fun areContentsSame(
        future: PendingResult,
        expected: Any?,
        update: Any?
    ): Boolean

    abstract fun canSwap(
        future: PendingResult,
        expected: WaiterNode,
        update: WaiterNode
    ): Boolean

    abstract fun canMerge(
        future: PendingResult,
        expected: ListenerNode,
        update: ListenerNode
    ): Boolean

    abstract fun onThreadError(
        waiter: WaiterNode,
        thread: Thread
    )

    abstract fun onRequestChanged(
        waiter: WaiterNode,
        next: WaiterNode
    )

    abstract fun onStatusChanged(
        status: Int
    )

    abstract fun onFontLoaded(typeface: Typeface, flag: Boolean)

    companion object {
        // Reads a length-prefixed table of long pairs that follows one leading byte, and returns
        // the pairs as two parallel arrays.
        fun readLongArrays(reader: ParsableBytes): SeekPoints {
            reader.skipBytes(1);
            val dataSize = reader.readLength();
            // Taken before any entry is read, since reading moves position.
            val end = reader.position.toLong() + dataSize;
            // Each entry takes 18 bytes: two longs followed by two skipped bytes.
            val size = (dataSize / 18);
            var uuidTx = LongArray(size);
            var uuidRx = LongArray(size);
            for (i in 0 until size) {
                val uidTx = reader.readLong();
                // -1 ends the table early. Both arrays are cut to the i entries read so they keep
                // the same length, and the sentinel's second long and padding are not read.
                if (uidTx == -1L) {
                    uuidTx = uuidTx.copyOf(i);
                    uuidRx = uuidRx.copyOf(i);
                    break;
                }

                uuidTx[i] = uidTx;
                uuidRx[i] = reader.readLong();
                reader.skipBytes(2);
            }
            // Moves the reader to the end of the block whatever was read. Example: dataSize 40
            // gives 2 entries using 36 bytes, so 4 bytes are skipped here. With a -1 sentinel at
            // entry 0, only 8 bytes were read, so 32 are skipped.
            reader.skipBytes((end - reader.position).toInt());
            return SeekPoints(uuidTx, uuidRx);
        }

         fun storeUserData(ud:HashMap<String,String>) {
            val userDataStore = u_2.a
            // Nothing is stored while CrashGuard tracks u_2. Failures inside the try below are
            // reported to CrashGuard and not rethrown.
            if (CrashGuard.isTracked(u_2::class.java)) {
                return
            }
            try {
                val initialized = u_2.c.get()
                // The store is initialized on the first call that finds the flag unset.
                if (!initialized) {
                    userDataStore.b()
                }
                val hashedUserData = u_2.e
                for ((paramKey, paramValue) in ud) {
                    // Trim leading and trailing characters up to ' ' before hashing.
                    val stringLength = paramValue.length - 1
                    var startIndex = 0
                    var endIndex = stringLength
                    var startFound = false
                    while (startIndex <= endIndex) {
                        val index = if (startFound) endIndex else startIndex
                        val cur = paramValue[index]
                        val match = cur <= ' '
                        if (!startFound) {
                            if (!match) {
                                startFound = true
                            } else {
                                startIndex += 1
                            }
                        } else {
                            if (!match) break
                            endIndex -= 1
                        }
                    }
                    // An empty or all-whitespace value leaves startIndex one past endIndex, so
                    // this yields "" instead of throwing. Example: "  " ends with startIndex 2 and
                    // endIndex 1.
                    val paramValueWithoutSpace =
                        paramValue.subSequence(startIndex, endIndex + 1).toString()
                    val hashedValue =
                        E_2.O(
                            userDataStore.c(
                                paramKey,
                                paramValueWithoutSpace
                            )
                        )

                    if (hashedUserData.containsKey(paramKey)) {
                        var vString = hashedUserData[paramKey]
                        val vArr = vString?.let {
                            val delimiters = ","
                            it.split(delimiters.toRegex()).toTypedArray()
                        } ?: arrayOf()
                        val vList = linkedSetOf(*vArr)
                        if (vList.contains(hashedValue)) {
                            return
                        } else {
                            val strbld =  StringBuilder()
                            // vArr is empty only when the stored entry is null. An empty string
                            // still splits into one empty element.
                            if (vArr.isEmpty()) {
                                strbld.append(hashedValue)
                            } else {
                                // The stored value holds at most five comma-separated hashes.
                                // Example: "a,b,c,d,e" plus f becomes "b,c,d,e,f", and "a,b" plus
                                // c becomes "a,b,c".
                                if (vArr.size < 5) {
                                    strbld.append(vString).append(",").append(hashedValue)
                                } else {
                                    // Keep only the newest values: drop the oldest one.
                                    var i = 1
                                    while (i < 5) {
                                        strbld.append(vArr[i]).append(",")
                                        i++
                                    }
                                    strbld.append(hashedValue)
                                    vList.remove(vArr[0])
                                }

                            }
                            vString = strbld.toString()
                            hashedUserData[paramKey] = vString
                        }
                    } else {
                        // A key seen for the first time stores its single hash as is.
                        hashedUserData[paramKey] = hashedValue
                    }
                }

                val customData = E_2.H(hashedUserData)
                // The store instance is checked separately before customData is dispatched.
                if (CrashGuard.isTracked(userDataStore)) {
                    return
                }
                try {
                    com.facebook.r_2.d().execute(t_2(customData, 0))
                    return
                } catch (t: Throwable) {
                    CrashGuard.reportCrash(userDataStore, t)
                    return
                }
            } catch (t: Throwable) {
                CrashGuard.reportCrash(u_2::class.java, t)
                return
            }
        }

        fun launchBlocking(
            function2: Function2<Any, Any, Any>,
            receiver: CoroutineHandle,
            completion: CoroutineHandle
        ) {
            try {
                val startedCoroutine = CoroutinesKt.intercepted(
                    CoroutinesKt.createCoroutine(receiver, completion, function2)
                )
                Dispatching.resumeCancellableWith(startedCoroutine, Unit)
            } catch (throwable: Throwable) {
                // A failure while creating or starting the coroutine is delivered to completion
                // and also rethrown, so both the completion and the caller see it.
                completion.resumeWith(Results.createFailure(throwable))
                throw throwable
            }
        }

        fun throwInstantiationError(
            clazz: Class<*>,
            e: ReflectiveOperationException
        ): Nothing {
            // Returns Nothing, so callers can use it as the value of a catch branch.
            throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
        }

        fun parseModelConfig(json: JSONObject?): ModelConfig? {
            return try {
                json?.let {
                    // A missing use_case, asset_uri, version_id or thresholds throws
                    // JSONException, and the whole result becomes null. Only rules_uri is optional
                    // and falls back to null. A null json also returns null.
                    val useCase = it.getString("use_case")
                    val assetUri = it.getString("asset_uri")
                    val rulesUri = it.optString("rules_uri", null)
                    val versionId = it.getInt("version_id")
                    val manager = ModelManager.instance
                    val jsonThresholds = it.getJSONArray("thresholds")
                    // Thresholds are parsed under the crash guard; any failure leaves them null.
                    var thresholds: FloatArray? = null
                    if (!CrashGuard.isTracked(ModelManager::class.java)) {
                        try {
                            if (!CrashGuard.isTracked(manager) && jsonThresholds != null) {
                                try {
                                    val values = FloatArray(jsonThresholds.length())
                                    // Assigned before the loop, so a failure part-way through must
                                    // reset it to null below.
                                    thresholds = values
                                    for (i in 0 until jsonThresholds.length()) {
                                        try {
                                            // getString turns numbers into text, and an entry it
                                            // rejects stays 0f. A string that is not a float
                                            // throws NumberFormatException, which is caught below,
                                            // so the whole array becomes null. Example: [0.5,
                                            // "0.7"] gives [0.5f, 0.7f], while [0.5, "x"] gives
                                            // null.
                                            values[i] = jsonThresholds.getString(i).toFloat()
                                        } catch (e: JSONException) {
                                        }
                                    }
                                } catch (t: Throwable) {
                                    CrashGuard.reportCrash(manager, t)
                                    thresholds = null
                                }
                            }
                        } catch (t: Throwable) {
                            CrashGuard.reportCrash(ModelManager::class.java, t)
                            thresholds = null
                        }
                    }
                    ModelConfig(
                        useCase,
                        assetUri,
                        rulesUri,
                        versionId,
                        thresholds
                    )
                }
            } catch (e: Exception) {
                null
            }
        }

        fun View.addPoolingContainerListeners() {
            for (view in allViews) {
                val holder = (view.getTag(R.id.pooling_container_listener_holder_tag) as PoolingListenerHolder?
                    ?: PoolingListenerHolder().also {
                        view.setTag(
                            R.id.pooling_container_listener_holder_tag,
                            it
                        )
                    })
                val listeners = holder.listeners
                val lastIndex = listeners.lastIndex
                // lastIndex above -1 means the holder already has listeners, and that makes this
                // throw. allViews covers this view itself as well as its descendants. Views
                // without a holder get a new empty one.
                if (-1 < lastIndex) {
                    throw com.mbridge.msdk.video.bt.component.e_2.b(lastIndex, listeners)
                }
            }

        }

        fun updateModelFiles(master: ModelConfig, slaves: ArrayList<Any?>) {
            val prefix: String = master.useCase
            val baseDir: File? = ModelStorage.getDirectory()
            val version: Int = master.versionId
            // With no storage directory, cleanup is skipped but the download step still runs.
            if (baseDir != null) {
                val files: Array<File>? = baseDir.listFiles()
                if (files != null && files.isNotEmpty()) {
                    // Delete files of other versions of this model.
                    val keepNamePrefix = prefix + "_" + version
                    for (file in files) {
                        val name: String = file.name
                        // Example: use case "m" at version 3 keeps "m_3" and deletes "m_2".
                        if (name.startsWith(prefix) && !name.startsWith(keepNamePrefix)) {
                            file.delete()
                        }
                    }
                }
            }
            val version2 = master.useCase + "_" + version
            val callback = ModelFileCallback(4, slaves)
            val modelURl = master.assetUri
            val modelFile = File(ModelStorage.getDirectory(), version2)
            // Downloads only when assetUri is set and the file is missing. Otherwise the callback
            // gets the path at once, even when assetUri is null and no file exists.
            if (modelURl != null && !modelFile.exists()) {
                FileDownloadTask(modelURl, modelFile, callback)
                    .execute(*arrayOf<String>())
            } else {
                callback.onFileReady(modelFile)
            }
        }

        fun instantiateGlideModule(className: String) {
        val clazz: Class<*> = try {
            // An unknown class name becomes IllegalArgumentException. Failures in the no-arg
            // constructor become RuntimeException via throwInstantiationError.
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            throw IllegalArgumentException("Unable to find GlideModule implementation", e)
        }

        val module: Any = try {
            clazz.getDeclaredConstructor().newInstance()
        } catch (e: InstantiationException) {
            throwInstantiationError(clazz, e)
        } catch (e: IllegalAccessException) {
            throwInstantiationError(clazz, e)
        } catch (e: NoSuchMethodException) {
            throwInstantiationError(clazz, e)
        } catch (e: InvocationTargetException) {
            throwInstantiationError(clazz, e)
        }
        throw RuntimeException(Messages.join(module, "Expected instanceof GlideModule, but found: "))
    }
}
