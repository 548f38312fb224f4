package com.caltelix.home.citypicker;

import android.content.Context;

import bq.lm.com.component_base.util.JsonUtil;

/**
 * Reads the region file from the assets.
 */
public class Utils {

    public static String getJson(Context context, String fileName) {
        return JsonUtil.getJson(context, fileName);
    }
}
