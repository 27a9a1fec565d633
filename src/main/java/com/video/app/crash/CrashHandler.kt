package com.video.app.crash

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Process
import com.video.app.YcApp
import com.video.app.utils.StringEncrypt
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Records uncaught exceptions: each crash appends one line (time, channel, version, page, summary)
 * to the crash log under the app's files, opens CrashActivity with the stack trace and ends the
 * process. CrashRecordListActivity reads the lines back with getPendingLogs.
 */
class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {

    private var context: Context? = null
    private var previous: Thread.UncaughtExceptionHandler? = null

    fun install(app: Application) {
        if (context != null) return
        context = app.applicationContext
        previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        val ctx = context
        if (ctx == null) {
            previous?.uncaughtException(thread, throwable)
            return
        }
        try {
            record(ctx, throwable)
            val intent = Intent(ctx, CrashActivity::class.java)
                .putExtra(CrashActivity.EXTRA_TRACE, throwable.stackTraceToString())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            ctx.startActivity(intent)
        } catch (ignored: Throwable) {
            previous?.uncaughtException(thread, throwable)
            return
        }
        Process.killProcess(Process.myPid())
    }

    /** Appends the crash's line to the log. */
    fun record(ctx: Context, throwable: Throwable) {
        val sep = separator()
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
        val page = YcApp.getCurrentActivity()?.javaClass?.simpleName ?: ""
        val summary = (throwable.javaClass.name + ": " + (throwable.message ?: "")).replace('\n', ' ')
        val version = try {
            ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
        val line = listOf(time, YcApp.getChannel(), version + "/" + Build.VERSION.SDK_INT, page, summary).joinToString(sep)
        logFile(ctx).appendText(line.replace("\n", " ") + "\n")
    }

    /** The recorded lines, oldest first; none when nothing was logged. */
    fun getPendingLogs(): List<String> {
        val ctx = context ?: YcApp.appContext ?: return emptyList()
        val file = logFile(ctx)
        return if (file.exists()) file.readLines().filter { it.isNotBlank() } else emptyList()
    }

    /** Deletes the recorded crashes. */
    fun cleanOldLogs() {
        val ctx = context ?: YcApp.appContext ?: return
        logFile(ctx).delete()
    }

    private fun logFile(ctx: Context): File = File(ctx.filesDir, "crash_log.txt")

    /** The field separator CrashRecordListActivity splits on. */
    private fun separator(): String = StringEncrypt.decrypt(intArrayOf(16622), 111068348)

    companion object {
        private val instance = CrashHandler()

        @JvmStatic
        fun getInstance(): CrashHandler = instance
    }
}
