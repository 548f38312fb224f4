// Stand-in for AliMapUtil (not served): only the members this app calls. Location is a device here: the
// fix is what a run or test sets with AliMapUtil.setLocation(city, lat, lng), else the system properties
// location.city, location.lat, location.lng (a missing one reads as "" or 0); if none is set there is no
// fix and the listener is never called.
package com.jues.amaplibrary;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

/** One location request per instance: the fix, if any, is posted to the listener on the main thread. */
public class AliMapUtil {
    private static boolean fixSet;
    private static String fixCity;
    private static double fixLat;
    private static double fixLng;

    public AliMapUtil(Context context, final AMapLocationListener listener) {
        final AMapLocation location = currentFix();
        if (location != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onLocationChanged(location));
        }
    }

    /** Sets the fix reported from now on (overrides the system properties). */
    public static void setLocation(String city, double lat, double lng) {
        fixSet = true;
        fixCity = city;
        fixLat = lat;
        fixLng = lng;
    }

    /** Forgets the fix set by setLocation; the system properties apply again. */
    public static void clearLocation() {
        fixSet = false;
    }

    private static AMapLocation currentFix() {
        String city = fixCity;
        double lat = fixLat;
        double lng = fixLng;
        if (!fixSet) {
            String c = System.getProperty("location.city");
            String la = System.getProperty("location.lat");
            String ln = System.getProperty("location.lng");
            if (c == null && la == null && ln == null) {
                return null;
            }
            city = c == null ? "" : c;
            lat = la == null ? 0 : Double.parseDouble(la);
            lng = ln == null ? 0 : Double.parseDouble(ln);
        }
        AMapLocation location = new AMapLocation("lbs");
        location.setCity(city);
        location.setLatitude(lat);
        location.setLongitude(lng);
        return location;
    }
}
