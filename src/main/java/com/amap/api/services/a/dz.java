/*
 * Builds a header describing the SDK version, platform and device and puts it in front of an
 * outgoing byte body. The Context kept from the constructor feeds several header fields, and the
 * header is rebuilt on every call, so it reflects the values at that moment.
 */
package com.amap.api.services.a;

import android.content.Context;
import android.os.Build;

import java.io.ByteArrayOutputStream;

public class dz extends eb {
    private Context e;
    public static int a = 13;
    public static int b = 6;

    public dz(Context context, eb next) {
        super(next);
        this.e = context;
    }

    // Prepends the SDK and device info header to the body
    @Override
    protected byte[] a(byte[] body) {
        byte[] header = a(this.e);
        byte[] result = new byte[header.length + body.length];
        System.arraycopy(header, 0, result, 0, header.length);
        System.arraycopy(body, 0, result, header.length, body.length);
        return result;
    }

    private byte[] a(Context context) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Stays empty if any write throws, so a(byte[]) then returns a plain copy of the body with
        // no header.
        byte[] data = new byte[0];
        try {
            bq.a(byteArrayOutputStream, "1.2." + a + "." + b);
            bq.a(byteArrayOutputStream, "Android");
            bq.a(byteArrayOutputStream, bk.v(context));
            bq.a(byteArrayOutputStream, bk.m(context));
            bq.a(byteArrayOutputStream, bk.h(context));
            bq.a(byteArrayOutputStream, Build.MANUFACTURER);
            bq.a(byteArrayOutputStream, Build.MODEL);
            bq.a(byteArrayOutputStream, Build.DEVICE);
            bq.a(byteArrayOutputStream, bk.w(context));
            bq.a(byteArrayOutputStream, bg.c(context));
            bq.a(byteArrayOutputStream, bg.d(context));
            bq.a(byteArrayOutputStream, bg.f(context));
            // A single zero byte ends the header after its twelve fields.
            byteArrayOutputStream.write(new byte[]{0});
            data = byteArrayOutputStream.toByteArray();
        } catch (Throwable t) {
            cc.c(t, "sm", "gh");
        } finally {
            try {
                byteArrayOutputStream.close();
            } catch (Throwable closeError) {
                closeError.printStackTrace();
            }
        }
        return data;
    }
}
