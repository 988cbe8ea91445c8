/*
 * The constructor binds the default SharedPreferences and calls load, which fills the static image
 * arrays and fonts once per application context. Screens and the wallpaper create a Utils for each
 * use, so there is no shared instance state. Getters fall back to 0, false or "", and setters use
 * apply. getDuration turns the stored Startdate into the milliseconds left on the countdown.
 */
package com.prisanex.wallpaperclock.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;

import com.prisanex.wallpaperclock.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The app's stored values, over the default SharedPreferences that the settings screen writes too, and
 * the image arrays and fonts that every screen and the wallpaper share.
 */
public class Utils {
    /**
     * Font asset paths in the order TextStyleActivity numbers them, 1 to 5. FONTNAME stores one of
     * these strings.
     */
    public static String fontPathone = "fonts/DejaVuSans-ExtraLight.ttf";
    public static String fontPathtwo = "fonts/DejaVuSansMono.ttf";
    public static String fontpaththree = "fonts/DejaVuSerif.ttf";
    public static String fontpathfour = "fonts/DejaVuSerif-Italic.ttf";
    public static String fontpathfive = "fonts/DejaVuSansMono-Bold.ttf";

    /**
     * Parallel arrays: a clock's dial and hands share one index. bgimgs holds the 25 backgrounds.
     */
    public static TypedArray bgimgs, clockimgs, secimgs, minsimgs, hrsimgs;
    /**
     * Typefaces built from the five paths above, in the same order.
     */
    public static Typeface fontone, fonttwo, fontthree, fontfour, fontfive;
    /**
     * The application context the statics were last loaded for, compared by identity.
     */
    private static Context loadedFor;

    private final Context context;
    private final SharedPreferences prefs;

    public Utils(Context context) {
        this.context = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Passing the application context means the identity check sees the same object from every
        // activity and service, so the load happens once.
        load(context.getApplicationContext());
    }

    /**
     * Returns a new object on every call; nothing is cached.
     */
    public static Utils getInstance(Context context) {
        return new Utils(context);
    }

    /**
     * AnalogClock makes a Utils on every frame, so the arrays and fonts are read once for each
     * application.
     */
    private static synchronized void load(Context app) {
        // The check is by identity, so a different application context, such as a fresh test
        // application, reloads everything.
        if (loadedFor == app) {
            return;
        }
        Resources res = app.getResources();
        bgimgs = res.obtainTypedArray(R.array.bgimgs);
        clockimgs = res.obtainTypedArray(R.array.clockimgs);
        secimgs = res.obtainTypedArray(R.array.secimgs);
        minsimgs = res.obtainTypedArray(R.array.minsimgs);
        hrsimgs = res.obtainTypedArray(R.array.hrsimgs);
        AssetManager assets = app.getAssets();
        fontone = Typeface.createFromAsset(assets, fontPathone);
        fonttwo = Typeface.createFromAsset(assets, fontPathtwo);
        fontthree = Typeface.createFromAsset(assets, fontpaththree);
        fontfour = Typeface.createFromAsset(assets, fontpathfour);
        fontfive = Typeface.createFromAsset(assets, fontpathfive);
        // Set only after every read has succeeded. If a resource or asset throws, loadedFor is
        // unchanged and the next Utils tries again.
        loadedFor = app;
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk later, so a get straight
        // after a set sees the new value, as the tests rely on.
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        // 0 when absent, which is also the first background and the first clock.
        return prefs.getInt(key, 0);
    }

    public void setInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    /**
     * "" for a string never set; TEXTCOLOR falls back to the colour preference's default, so that a
     * countdown switched on and left by Cancel is still drawn.
     */
    public String getString(String key) {
        // Only TEXTCOLOR gets a fallback, formatted as # plus lower-case hex of the ARGB int
        // without zero padding. For example, opaque white gives "#ffffffff".
        String fallback = "TEXTCOLOR".equals(key)
                ? "#" + Integer.toHexString(ContextCompat.getColor(context, R.color.default_textcolor)) : "";
        return prefs.getString(key, fallback);
    }

    public void setString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * No analytics service here: the screen name is logged.
     */
    public void Analytics(String screenName) {
        LogUtils.i("Analytics screen " + screenName);
    }

    /**
     * Milliseconds from now to the stored Startdate ("15/5/2018 00:00:00"), negative once it has
     * passed, and 0 while none is stored.
     */
    public long getDuration() {
        String start = getString("Startdate");
        // "" means no countdown has been saved.
        if (start.equals("")) {
            return 0;
        }
        try {
            // The pattern matches CountDownActivity's format and is read in the device's time
            // zone. For example, a Startdate one hour ahead gives about 3600000, and one an hour
            // past gives about -3600000.
            return new SimpleDateFormat("d/M/yyyy HH:mm:ss", Locale.US).parse(start).getTime() - System.currentTimeMillis();
        } catch (ParseException e) {
            LogUtils.i("Startdate unreadable: " + start);
            return 0;
        }
    }
}
