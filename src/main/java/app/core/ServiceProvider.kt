/*
 * Supplies objects by numeric id: each instance is bound to one id and builds that object from the
 * AppComponent module on every get() call. Id 0 opens the package's default preferences file and 1
 * gives a DefaultProvider. Id 2 gives a dynamic proxy implementing DownloadService, and 3 gives an
 * N_2 built from a client, a fixed base URL and lists of converter and adapter factories. Id 4
 * gives a y_2 from a builder with three seconds-based values. Ids 2 and 3 take their inputs from
 * module.retrofit and module.client rather than building them.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.internal.ads.ib
import common.DefaultProvider
import download.DownloadService
import f9.s_2
import f9.x_2
import f9.y_2
import x9.G_2
import x9.N_2
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.Collections
import java.util.Objects
import java.util.concurrent.TimeUnit

class ServiceProvider constructor(val module: AppComponent, val providerId: Int) : w8.b<Any> {
    override fun get(): Any {
        // Any id outside 0 to 4 is accepted at construction but throws AssertionError on each
        // get() call.
        return when (providerId) {
            0 -> {
                val context: Context = module.app.context
                com.facebook.appevents.i_2.d(context)
                // This is the same file name that BaseApplication wraps in AppPreferences, so both
                // read one store; mode 0 is MODE_PRIVATE.
                val name: String = context.packageName + "_preferences"
                val sharedPreferences: SharedPreferences = context.getSharedPreferences(name, 0)
                com.facebook.appevents.i_2.d(sharedPreferences)
                sharedPreferences
            }

            1 -> {
                DefaultProvider()
            }

            2 -> {
                // The value is cast to N_2, the type that case 3 returns, and the proxy's handler
                // is built from it.
                val retrofit = module.retrofit.get() as N_2
                val service = DownloadService::class.java
                // The service type and every interface it extends must be non-generic interfaces
                if (!service.isInterface) {
                    throw IllegalArgumentException("API declarations must be interfaces.")
                }
                val deque = ArrayDeque<Class<*>>(1)
                deque.add(service)
                // This is a breadth-first walk over the service and every interface it extends,
                // directly or indirectly. For example, if DownloadService extended a generic
                // Foo<T>, the message would read "Type parameters are unsupported on <Foo's name>
                // which is an interface of <DownloadService's name>". When the service itself is
                // generic, the suffix is left out.
                while (!deque.isEmpty()) {
                    val candidate = deque.removeFirst()
                    if (candidate.typeParameters.size != 0) {
                        val builder = StringBuilder("Type parameters are unsupported on ")
                        builder.append(candidate.name)
                        if (candidate !== service) {
                            builder.append(" which is an interface of ")
                            builder.append(service.name)
                        }
                        throw IllegalArgumentException(builder.toString())
                    }
                    Collections.addAll(deque, *candidate.interfaces)
                }
                // The proxy is created only after all checks pass, and each call on it is
                // dispatched to the InvocationHandler that B3.n(retrofit) returns.
                val proxy = Proxy.newProxyInstance(service.classLoader, arrayOf<Class<*>>(service), B3.n(retrofit))
                val downloadService = proxy as DownloadService
                com.facebook.appevents.i_2.d(downloadService)
                downloadService
            }

            3 -> {
                val client = module.client.get() as y_2
                val converterFactories = ArrayList<Any?>()
                val callAdapterFactories = ArrayList<Any?>()
                // A null client fails here with "client == null" before any URL is built.
                Objects.requireNonNull(client, "client == null")
                val urlBuilder = ib()
                urlBuilder.d(null, "https://storage.example")
                val baseUrl: s_2 = urlBuilder.a()
                val pathSegments = baseUrl.f
                // The last entry of baseUrl.f must be an empty string; otherwise construction
                // stops with an IllegalArgumentException that quotes the URL.
                if ("" != pathSegments[pathSegments.size - 1]) {
                    throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
                }
                converterFactories.add(y9.a_2(com.google.gson.a_2()))
                val callbackExecutor = G_2.a
                val builtInFactories = G_2.c
                // Making a copy puts the added adapter factories (none here) ahead of the defaults
                // that G_2.c supplies for the G_2.a executor.
                val adapterFactories = ArrayList<Any?>(callAdapterFactories)
                val defaultAdapterFactories = builtInFactories.a(callbackExecutor)
                adapterFactories.addAll(defaultAdapterFactories)
                val defaultConverterFactories = builtInFactories.c()
                // Built-in converter first, then the added factories, then the platform defaults
                val converters = ArrayList<Any?>(converterFactories.size + 1 + defaultConverterFactories.size)
                converters.add(x9.b(0))
                converters.addAll(converterFactories)
                converters.addAll(defaultConverterFactories)
                // Both lists are wrapped read-only before being handed to N_2 together with the
                // client, the base URL and the G_2.a executor.
                val unmodifiableConverters = Collections.unmodifiableList(converters)
                val unmodifiableAdapters = Collections.unmodifiableList(adapterFactories)
                defaultAdapterFactories.size
                N_2(client, baseUrl, unmodifiableConverters, unmodifiableAdapters, callbackExecutor)
            }

            4 -> {
                val builder = x_2()
                val unit = TimeUnit.SECONDS
                // Fields r, s and t are each set from a separate g9.c_2.b(TimeUnit.SECONDS) call
                // before the builder is passed to y_2.
                builder.r = g9.c_2.b(unit)
                builder.s = g9.c_2.b(unit)
                builder.t = g9.c_2.b(unit)
                y_2(builder)
            }

            else -> throw AssertionError(providerId)
        }
    }
}
