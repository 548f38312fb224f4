/*
 * Keeps a per-day count under "iKey" and uses it to allow or refuse work and to report a limit.
 * When bk.r returns 1, a() allows, b() reports no cap and a(int) writes nothing.
 */
package com.amap.api.services.a;

import android.content.Context;
import android.text.TextUtils;

public class ee extends eh {

    private Context b;
    private boolean c;
    private int d;
    private int e;

    public ee(Context context, boolean enabled, int threshold, int dailyLimit) {
        this.b = context;
        this.c = enabled;
        this.d = threshold;
        this.e = dailyLimit;
    }

    // Stored value under "iKey" is "yyyyMMdd|count" for the current day
    @Override
    protected boolean a() {
        if (bk.r(this.b) == 1) {
            return true;
        }
        if (!this.c) {
            return false;
        }
        String saved = ca.a(this.b, "iKey");
        if (TextUtils.isEmpty(saved)) {
            return true;
        }
        // A value without '|' is removed and counts as no record. A non-numeric count makes
        // parseInt throw, and nothing here catches it.
        String[] parts = saved.split("\\|");
        if (parts == null || parts.length < 2) {
            ca.b(this.b, "iKey");
            return true;
        } else if (bq.a(System.currentTimeMillis(), "yyyyMMdd").equals(parts[0]) && Integer.parseInt(parts[1]) >= this.e) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int b() {
        int limit;
        // A d of 0 or less becomes Integer.MAX_VALUE. With d = 50 and the inherited a reporting
        // 80, the result is 80.
        if (bk.r(this.b) == 1 || (limit = this.d) <= 0) {
            limit = Integer.MAX_VALUE;
        }
        return this.a != null ? Math.max(limit, this.a.b()) : limit;
    }

    @Override
    public void a(int i) {
        if (bk.r(this.b) == 1) {
            return;
        }
        String today = bq.a(System.currentTimeMillis(), "yyyyMMdd");
        String saved = ca.a(this.b, "iKey");
        if (!TextUtils.isEmpty(saved)) {
            String[] parts = saved.split("\\|");
            if (parts == null || parts.length < 2) {
                ca.b(this.b, "iKey");
            } else if (today.equals(parts[0])) {
                // With today D and a stored "D|3", a(2) writes "D|5". A stored earlier date writes
                // "D|2" instead.
                i += Integer.parseInt(parts[1]);
            }
        }
        ca.a(this.b, "iKey", today + "|" + i);
    }
}
