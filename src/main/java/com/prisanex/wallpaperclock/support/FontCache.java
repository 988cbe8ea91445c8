/*
 * A lazily created singleton that keeps typefaces in a map by name. addFont reads the asset
 * through MainApplication's global context and replaces any font already registered under that
 * name.
 */
package com.prisanex.wallpaperclock.support;

import android.graphics.Typeface;

import com.prisanex.wallpaperclock.main.MainApplication;

import java.util.HashMap;

/**
 * The app's fonts, each read from its asset once and registered under a name.
 */
public class FontCache {
    private static FontCache instance;
    private final HashMap<String, Typeface> fonts = new HashMap<>();

    /**
     * synchronized so that two threads calling at once cannot each create an instance.
     */
    public static synchronized FontCache getInstance() {
        if (instance == null) {
            instance = new FontCache();
        }
        return instance;
    }

    public void addFont(String name, String assetPath) {
        fonts.put(name, Typeface.createFromAsset(MainApplication.getGlobalContext().getAssets(), assetPath));
    }
}
