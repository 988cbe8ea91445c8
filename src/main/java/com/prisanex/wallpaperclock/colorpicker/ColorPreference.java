/*
 * A preference whose value is a colour int. A click opens a dialog of colour names, and the chosen
 * index picks the colour at the same index of a parallel array. That colour is persisted, then
 * passed to callChangeListener. The XML default is read as a colour, falling back to white.
 */
package com.prisanex.wallpaperclock.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.preference.Preference;
import android.util.AttributeSet;

import com.prisanex.wallpaperclock.R;

/**
 * A colour picked from a plain list of colours. The int picked is stored under the preference's key,
 * then handed to the change listener.
 */
public class ColorPreference extends Preference {

    public ColorPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        // Read as a colour, so the XML default can be a hex literal or a colour resource. White is
        // used when the attribute is missing.
        return a.getColor(index, Color.WHITE);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        // The XML default is stored the first time the screen shows the preference
        if (!restorePersistedValue) {
            // The cast relies on onGetDefaultValue having produced an Integer.
            persistInt((Integer) defaultValue);
        }
    }

    @Override
    protected void onClick() {
        // text_colors must list colours in the same order as text_color_names. Example: picking
        // the third name reads index 2 here; an index missing from the array gives white.
        final TypedArray colors = getContext().getResources().obtainTypedArray(R.array.text_colors);
        new AlertDialog.Builder(getContext())
                .setTitle(getTitle())
                .setItems(R.array.text_color_names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int color = colors.getColor(which, Color.WHITE);
                        persistInt(color);
                        // The value is persisted before the listener runs, and the listener's
                        // boolean result is not checked, so a refusing listener does not undo the
                        // write.
                        callChangeListener(color);
                    }
                })
                .show();
    }
}
