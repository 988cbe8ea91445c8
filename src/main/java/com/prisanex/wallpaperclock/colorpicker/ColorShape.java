package com.prisanex.wallpaperclock.colorpicker;

/**
 * Shape of the color picker buttons.
 */
public @interface ColorShape {

    /**
     * These are plain int values, and callers compare against them exactly.
     */
    int SQUARE = 0;

    int CIRCLE = 1;
}
