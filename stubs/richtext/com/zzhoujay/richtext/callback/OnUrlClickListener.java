// Stand-in for RichText (not served): only the members this app calls.
package com.zzhoujay.richtext.callback;

public interface OnUrlClickListener {
    /** Called when a link is clicked; return true when handled, false to open the URL normally. */
    boolean urlClicked(String url);
}
