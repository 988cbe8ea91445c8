package com.prisanex.wallpaperclock.colorpicker;

import android.support.annotation.ColorInt;

/**
 * Listener for color picker dialog events.
 */
public interface ColorPickerDialogListener {

    /**
     * @param dialogId the dialog id
     * @param color    currently selected color
     */
    void onColorSelected(int dialogId, @ColorInt int color);

    /**
     * @param dialogId the dialog id
     */
    void onDialogDismissed(int dialogId);

}
