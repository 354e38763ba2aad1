/*
 * Acts as a thread's uncaught-exception handler: it sends one crash report if any exception in the
 * cause chain has an application frame. It then passes the throwable on to the wrapped default
 * handler.
 */
package crash

import app.request.HandlerConfig
import app.tasks.ErrorLogger
import app.shield.FensaTixType
import app.report.CrashReportBuilder
import app.filter.StackFilter

class CrashHandler(@JvmField val defaultHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        e?.let {
            // Duyệt qua toàn bộ chuỗi các lỗi do nguyên nhân ban đầu
            var currentException: Throwable? = it
            var previousException: Throwable? = null
            var loggedCrash = false
            // The loop stops at the end of the chain, when a cause points back to the exception
            // just examined, or once a report is sent, so each crash is reported at most once.
            while (currentException != null && currentException !== previousException && !loggedCrash) {
                val stackTrace = currentException.stackTrace
                if (stackTrace.any { frame -> StackFilter.isAppFrame(frame) }) {
                    // The outermost throwable is logged and reported, not the cause whose frames
                    // matched.
                    ErrorLogger.log(it)
                    // Tạo báo cáo crash
                    CrashReportBuilder.of(it, FensaTixType.CrashReport).send()
                    loggedCrash = true
                }
                previousException = currentException
                currentException = currentException.cause
            }
        }
        // This runs whether or not a report was sent. With a null default handler, nothing more
        // happens.
        defaultHandler?.uncaughtException(t, e)
    }

    companion object {
        @JvmField
        val handlerConfig = HandlerConfig(8)

        @JvmField
        var instance: CrashHandler? = null
    }
}
