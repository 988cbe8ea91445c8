/*
 * Tests the wallpaper engine of ClockWallpaperService without a real surface. engine() creates the
 * service and engine and reports a 400 by 800 surface to it. draw() calls the engine's private
 * draw(Canvas) by reflection so a frame lands in a bitmap. Settings are written through Utils
 * before each frame, and pixels are compared with the source drawables or counted over rectangles.
 * Other tests cover the main-looper redraw schedule and the double-tap launch.
 */
package com.prisanex.wallpaperclock.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.prisanex.wallpaperclock.MainActivity;
import com.prisanex.wallpaperclock.R;
import com.prisanex.wallpaperclock.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClockWallpaperServiceTest {
    /**
     * The surface size the engine is told about; the clock centre that at() assumes is (W / 2, H /
     * 2), which is (200, 400).
     */
    private static final int W = 400, H = 800;
    private final Application app = RuntimeEnvironment.getApplication();
    private final Utils utils = new Utils(app);

    private WallpaperService.Engine engine() {
        WallpaperService.Engine engine = Robolectric.setupService(ClockWallpaperService.class).onCreateEngine();
        // The engine lays out its background, clock and countdown from the size it gets here.
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, W, H);
        return engine;
    }

    /** No surface is attached here: the engine's own drawing method draws into a bitmap. */
    private Bitmap draw(WallpaperService.Engine engine) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        // Looked up on the engine's own runtime class; getDeclaredMethod throws
        // NoSuchMethodException if draw is declared only on a superclass.
        Method draw = engine.getClass().getDeclaredMethod("draw", Canvas.class);
        draw.setAccessible(true);
        draw.invoke(engine, new Canvas(bitmap));
        return bitmap;
    }

    private int color(int drawable, int x, int y) {
        return BitmapFactory.decodeResource(app.getResources(), drawable).getPixel(x, y);
    }

    /** The pixel at r pixels from the clock's centre, at the clock angle degrees (0 at twelve). */
    private static int at(Bitmap b, double degrees, double r) {
        double a = Math.toRadians(degrees);
        // Same polar mapping as in AnalogClockTest, around (200, 400): 45 degrees at r 150 gives
        // (306, 294).
        return b.getPixel((int) Math.round(W / 2 + r * Math.sin(a)), (int) Math.round(H / 2 - r * Math.cos(a)));
    }

    private static String inDays(int days) {
        // The 86400000L literal makes the product a long, so large day counts do not overflow;
        // inDays(-1) gives this time yesterday in the Startdate format.
        return new SimpleDateFormat("d/M/yyyy HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    /**
     * Counts exact colour matches in the half-open rectangle from left to right and from top to
     * bottom.
     */
    private static int count(Bitmap b, int left, int top, int right, int bottom, int color) {
        int n = 0;
        for (int x = left; x < right; x++) {
            for (int y = top; y < bottom; y++) {
                if (b.getPixel(x, y) == color) n++;
            }
        }
        return n;
    }

    @Test
    public void drawsTheChosenBackgroundAndClockWithItsHandsAtTheCurrentTime() throws Exception {
        utils.setInt("BGIMAGE", 3);
        utils.setInt("CLOCKIMAGE", 1);
        WallpaperService.Engine engine = engine();
        Bitmap b;
        Calendar now;
        // Draws again if the minute changed during a draw, so the hand angles worked out from now
        // match the frame.
        do {
            now = Calendar.getInstance();
            b = draw(engine);
        } while (Calendar.getInstance().get(Calendar.MINUTE) != now.get(Calendar.MINUTE));

        // With BGIMAGE 3 the frame is expected to show bg4, checked at two opposite corners.
        int bg = color(R.drawable.bg4, 0, 0);
        assertEquals(bg, b.getPixel(0, 0));
        assertEquals(bg, b.getPixel(W - 1, H - 1));
        // The clock is 80% of the width: radius 160. Its hands reach 88% of the radius at most.
        int dial = color(R.drawable.clock2_dial, 100, 100);
        assertEquals(dial, at(b, 45, 150));
        assertEquals(dial, at(b, 225, 150));

        // HOUR runs 0 to 11, and the hour hand moves 6 degrees per whole 12 minutes; at 3:45 this
        // gives 90 + 3 * 6 = 108.
        int hour = now.get(Calendar.HOUR) * 30 + now.get(Calendar.MINUTE) / 12 * 6;
        int minute = now.get(Calendar.MINUTE) * 6;
        // Only checks that something covers the dial here, since another hand may cross the hour
        // hand.
        assertNotEquals(dial, at(b, hour, 50));
        int minuteHand = at(b, minute, 105);
        // The seconds hand may lie over the minute hand, so either colour passes.
        assertTrue(minuteHand == color(R.drawable.clock2_min, 100, 60) || minuteHand == color(R.drawable.clock2_sec, 100, 60));
    }

    @Test
    public void drawsARunningCountdownInTheTextColourAndTheChosenFont() throws Exception {
        utils.setInt("COUNTDOWN", 2);
        utils.setString("COUNTDOWN_TITLE", "Holiday");
        utils.setString("Startdate", inDays(2));
        utils.setString("TEXTCOLOR", "#ff00ff00");
        utils.setInt("FONTTYPE", 5);
        // A date two days ahead keeps the countdown running, so mode 2 is still stored after
        // drawing.
        Bitmap b = draw(engine());

        assertEquals(2, utils.getInt("COUNTDOWN"));
        // the title, centred at the top
        assertTrue(count(b, 100, 50, 300, 100, Color.GREEN) > 50);
        // four bubbles of 75 px in a row at height / 7.5, each with its number
        int bubble = color(R.drawable.timer_bg, 60, 60);
        // The left edges are 44, 123, 200 and 277 px, and the row starts at 800 / 7.5, that is 106
        // px. Each bubble needs its background and some of the green digits.
        for (int left : new int[]{W / 9, (int) (W / 3.25), W / 2, W - (int) (W / 3.25)}) {
            assertTrue(count(b, left, 106, left + 75, 181, bubble) > 500);
            assertTrue(count(b, left, 106, left + 75, 181, Color.GREEN) > 10);
        }
    }

    @Test
    public void aCountdownThatHasEndedOrHasNoDateIsTurnedOff() throws Exception {
        int bubble = color(R.drawable.timer_bg, 60, 60);
        // A date in the past and an empty date must both make drawing store mode 0 and leave the
        // bubble row empty.
        for (String start : new String[]{inDays(-1), ""}) {
            utils.setInt("COUNTDOWN", 2);
            utils.setString("Startdate", start);
            Bitmap b = draw(engine());
            assertEquals(0, utils.getInt("COUNTDOWN"));
            assertEquals(0, count(b, 0, 100, W, 190, bubble));
        }
    }

    @Test
    public void redrawsOnlyWhileVisible() {
        WallpaperService.Engine engine = engine();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        engine.onVisibilityChanged(true);
        // After three seconds visible a task is still queued, so the redraw keeps rescheduling
        // itself.
        looper.idleFor(Duration.ofSeconds(3));
        assertNotEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
        engine.onVisibilityChanged(false);
        // Hiding the wallpaper must remove the pending redraw, leaving nothing scheduled.
        assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
    }

    @Test
    public void aDoubleTapOpensTheAppOnlyWhileDoubleTapIsOn() throws Exception {
        WallpaperService.Engine engine = engine();
        Field flags = WallpaperService.Engine.class.getDeclaredField("mWindowFlags");
        flags.setAccessible(true);
        // setTouchEventsEnabled clears FLAG_NOT_TOUCHABLE in mWindowFlags, so the engine must have
        // turned touch events on to get taps.
        assertEquals(0, flags.getInt(engine) & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        doubleTap(engine);
        // With DOUBLETAP off nothing starts. The start is read from the application, because the
        // engine starts the activity from its service context.
        assertNull(shadowOf(app).getNextStartedActivity());

        utils.setBoolean("DOUBLETAP", true);
        doubleTap(engine);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    private static void doubleTap(WallpaperService.Engine engine) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // The events are 60 ms apart: down at t, up at t + 60, down at t + 120, up at t + 180.
            long when = t + i * 60;
            // Each up shares its down's downTime, so the second pair uses t + 120; all touches
            // land at (100, 100).
            engine.onTouchEvent(MotionEvent.obtain(i < 2 ? t : t + 120, when, actions[i], 100, 100, 0));
        }
    }
}
