/*
 * Replaces one of Typeface's static default fields with a font read from assets, so anything that
 * uses that default draws the new font.
 */
package com.prisanex.wallpaperclock.support;

import android.content.Context;
import android.graphics.Typeface;

import com.prisanex.wallpaperclock.util.LogUtils;

import java.lang.reflect.Field;

public class FontsOverride {

    /**
     * Sets the static Typeface default named staticTypefaceFieldName (MONOSPACE, say) to the asset
     * font. Where the runtime refuses the write, the refusal is logged and the default stays.
     */
    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        // The font is created outside the try, so a missing asset throws out of the method instead
        // of being logged.
        Typeface font = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        try {
            Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            field.setAccessible(true);
            // The target is null because the field is static.
            field.set(null, font);
        } catch (NoSuchFieldException | IllegalAccessException | RuntimeException e) {
            LogUtils.i("FontsOverride " + staticTypefaceFieldName + " refused: " + e);
        }
    }
}
