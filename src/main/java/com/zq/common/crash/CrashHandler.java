/*
 * Installs itself as the default handler for uncaught exceptions. It builds a text report of the
 * package, device model, SDK level, thread name and stack trace, and passes that report to the
 * ICrashResult callback. It then hands the exception to the handler that was in place before init.
 */
package com.zq.common.crash;

import java.io.PrintWriter;
import java.io.StringWriter;

import android.content.Context;
import android.os.Build;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance;
    private Context context;
    private ICrashResult result;
    private Thread.UncaughtExceptionHandler defaultHandler;

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void init(Context context, ICrashResult result) {
        this.context = context;
        this.result = result;
        // Saved before being replaced so the earlier handler still runs; calling init twice would
        // save this handler as its own predecessor, and uncaughtException would then call itself.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        StringWriter sw = new StringWriter();
        sw.append("package=").append(context.getPackageName())
                .append("\nmodel=").append(Build.MODEL)
                .append("\nsdk=").append(String.valueOf(Build.VERSION.SDK_INT))
                .append("\nthread=").append(thread.getName()).append('\n');
        ex.printStackTrace(new PrintWriter(sw));
        if (result != null) {
            result.onCrashResult(sw.toString());
        }
        // Called last, so the callback runs on the crashing thread before the earlier handler
        // takes over.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
