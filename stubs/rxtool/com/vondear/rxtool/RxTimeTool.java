// Stand-in for RxTool (not served): only the members this app calls.
package com.vondear.rxtool;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class RxTimeTool {
    private RxTimeTool() {
    }

    /** Formats epoch milliseconds with the given format. */
    public static String milliseconds2String(long milliseconds, SimpleDateFormat format) {
        return format.format(new Date(milliseconds));
    }
}
