/*
 * Puts a text header of the current local time and a random UUID, each followed by a space, in
 * front of an outgoing byte body.
 */
package com.amap.api.services.a;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class ea extends eb {
    public ea() {
    }

    public ea(eb next) {
        super(next);
    }

    // Prepends a timestamp and random id header; an unexpected header length yields an empty result
    @Override
    protected byte[] a(byte[] body) {
        String uuid = UUID.randomUUID().toString();
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(new SimpleDateFormat("yyyyMMdd HHmmss").format(new Date()));
        stringBuffer.append(" ");
        stringBuffer.append(uuid);
        stringBuffer.append(" ");
        // 15 date characters, a space, a 36-character UUID and a space make 53. Any other length
        // discards the body as well.
        if (stringBuffer.length() != 53) {
            return new byte[0];
        }
        byte[] header = bq.a(stringBuffer.toString());
        byte[] result = new byte[header.length + body.length];
        System.arraycopy(header, 0, result, 0, header.length);
        System.arraycopy(body, 0, result, header.length, body.length);
        return result;
    }
}
