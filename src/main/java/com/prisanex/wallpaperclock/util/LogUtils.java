/*
 * Writes info-level messages under the single WallpaperClock tag.
 */
package com.prisanex.wallpaperclock.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "WallpaperClock";

    public static void i(String message) {
        Log.i(TAG, message);
    }
}
