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
        byte[] data = new byte[0];
        try {
            bq_2.a(byteArrayOutputStream, "1.2." + a + "." + b);
            bq_2.a(byteArrayOutputStream, "Android");
            bq_2.a(byteArrayOutputStream, bk.v(context));
            bq_2.a(byteArrayOutputStream, bk.m(context));
            bq_2.a(byteArrayOutputStream, bk.h(context));
            bq_2.a(byteArrayOutputStream, Build.MANUFACTURER);
            bq_2.a(byteArrayOutputStream, Build.MODEL);
            bq_2.a(byteArrayOutputStream, Build.DEVICE);
            bq_2.a(byteArrayOutputStream, bk.w(context));
            bq_2.a(byteArrayOutputStream, bg.c(context));
            bq_2.a(byteArrayOutputStream, bg.d(context));
            bq_2.a(byteArrayOutputStream, bg.f(context));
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
