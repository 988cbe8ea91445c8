/*
 * Renders one AnalogClock built from the clock1 bitmaps at a fixed time into a 200 px bitmap with
 * native graphics. It then samples pixels at chosen angles and distances from the centre to find
 * each hand. Reference colours come from each hand's own drawable, so a matching pixel shows that
 * hand covers that spot. The same time is drawn with and without smooth seconds to show that the
 * milliseconds move only the smooth seconds hand.
 */
package com.prisanex.wallpaperclock.services;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.prisanex.wallpaperclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnalogClockTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Bitmap image(int id) {
        return BitmapFactory.decodeResource(app.getResources(), id);
    }

    /** Draws the first clock, 200 px square and centred at (100, 100), at 3:45:15.900. */
    private Bitmap draw(boolean smoothSeconds) {
        Calendar time = Calendar.getInstance();
        // Only the time fields matter here; hour 3 is set through set(), which takes hour of day.
        time.set(2024, Calendar.MARCH, 1, 3, 45, 15);
        time.set(Calendar.MILLISECOND, 900);
        AnalogClock clock = new AnalogClock(app);
        clock.config(100, 100, 200, time.getTime(), new Paint(), null, app, smoothSeconds,
                image(R.drawable.clock1_dial), image(R.drawable.clock1_hour), image(R.drawable.clock1_min), image(R.drawable.clock1_sec));
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        clock.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Degrees run clockwise from twelve, and y grows downward, so y subtracts the cosine; at 90
     * degrees and r 80 the pixel is (180, 100).
     */
    private static int at(Bitmap b, double degrees, double r) {
        double a = Math.toRadians(degrees);
        return b.getPixel((int) Math.round(100 + r * Math.sin(a)), (int) Math.round(100 - r * Math.cos(a)));
    }

    @Test
    public void handsTurnByTheTimeAndTheSecondsHandMovesSmoothlyOnlyWhenAsked() {
        // Each reference is a pixel on the source image of that hand or dial, sampled at a point
        // the hand covers.
        int dial = image(R.drawable.clock1_dial).getPixel(100, 100);
        int hour = image(R.drawable.clock1_hour).getPixel(100, 70);
        int minute = image(R.drawable.clock1_min).getPixel(100, 40);
        int second = image(R.drawable.clock1_sec).getPixel(100, 20);

        Bitmap ticking = draw(false);
        // the hour hand steps 6 degrees each 12 minutes: 3:45 is 90 + 3 * 6 degrees
        assertEquals(hour, at(ticking, 108, 35));
        // 45 minutes at 6 degrees each is 270 degrees, which is nine o'clock.
        assertEquals(minute, at(ticking, 270, 65));
        // 15 seconds at 6 degrees each is 90 degrees.
        assertEquals(second, at(ticking, 90, 80));
        // Five degrees past the seconds hand only the dial shows, so without smooth seconds the
        // 900 ms are dropped.
        assertEquals(dial, at(ticking, 95, 80));

        // 900 ms adds 5 degrees to the smooth seconds hand
        Bitmap smooth = draw(true);
        // The same two points swap: the hand now covers 95 degrees and leaves 90 to the dial.
        assertEquals(second, at(smooth, 95, 80));
        assertEquals(dial, at(smooth, 90, 80));
    }
}
