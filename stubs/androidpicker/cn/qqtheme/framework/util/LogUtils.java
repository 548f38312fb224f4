// Stand-in for AndroidPicker (not served): only the members this app calls.
package cn.qqtheme.framework.util;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class LogUtils {
    private LogUtils() {
    }

    /** Logs at error level; a non-String tag is replaced by its class's simple name. */
    public static void error(Object tag, String message) {
        String name = tag instanceof String ? (String) tag : tag == null ? "LogUtils" : tag.getClass().getSimpleName();
        Log.e(name, String.valueOf(message));
    }

    public static String toStackTraceString(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
