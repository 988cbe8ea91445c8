/*
 * Live wallpaper service whose engine repaints the whole surface on a Handler loop. Each frame
 * draws a background image chosen by a stored preference, an optional countdown of days, hours,
 * minutes and seconds, and the AnalogClock view centred on the surface. Frames chain through
 * drawRunner, which draw() reposts every 30 ms for a smooth seconds hand or every 800 ms
 * otherwise, but only while the engine is visible. Becoming invisible, losing the surface or being
 * destroyed removes the pending post. Settings come from Utils: the hand bitmaps and seconds mode
 * are read once in the engine constructor, while background, countdown, colour and font are read
 * on every frame.
 */
package com.prisanex.wallpaperclock.services;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.provider.Settings;
import android.service.wallpaper.WallpaperService;
import android.support.v4.view.GestureDetectorCompat;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.Toast;

import com.prisanex.wallpaperclock.MainActivity;
import com.prisanex.wallpaperclock.R;
import com.prisanex.wallpaperclock.util.LogUtils;
import com.prisanex.wallpaperclock.util.Utils;

import java.util.Calendar;
import java.util.Date;

public class ClockWallpaperService extends WallpaperService implements GestureDetector.OnDoubleTapListener {
    /**
     * The unscaled dial and hand bitmaps are decoded once by setUI; the Scaled copies are rebuilt
     * from them on every frame at 80% of the surface width.
     */
    private Bitmap clockDial, clockMin, clockHour, clockSecond, clockdialScaled, clockMinScaled, clockHourScaled, clockSecondScaled;
    private AnalogClock clock;
    private Calendar cal;
    boolean displayHandSec;
    private GestureDetectorCompat mDetector;


    @Override
    public Engine onCreateEngine() {
        return new ClockWallpaperEngine();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    private class ClockWallpaperEngine extends Engine {
        private final android.os.Handler handler = new android.os.Handler();
        /**
         * Each run draws one frame, and draw() itself reposts this runnable, so a single post
         * starts a loop that keeps itself going.
         */
        private final Runnable drawRunner = new Runnable() {
            @Override

            public void run() {

                draw();
                cal = Calendar.getInstance();

                LogUtils.i("draw" + cal.get(Calendar.SECOND));
            }
        };
        private Bitmap clockBg;
        private int width;
        private int height;
        private Paint paint;
        private boolean visible = true;
        private int[] colors = {0xFFFFFF00, 0xFF0000FF, 0xFFA2BC13};
        Canvas canvas = null;
        private int bgColor;

        /**
         * Touch events reach this detector through onTouchEvent. utils is assigned in the
         * constructor after this initializer, but it is only read later, when a tap happens.
         */
        private GestureDetector mDoubleTapDetector = new GestureDetector(ClockWallpaperService.this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {

                // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service context;
                // with DOUBLETAP off, the tap is still consumed by returning true.
                if (utils.getBoolean("DOUBLETAP"))
                {
                    startActivity(new Intent(ClockWallpaperService.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    LogUtils.i(" onTouchEvent onDoubleTap ");
                }

                return true;
            }
        });

        public ClockWallpaperEngine() {
            super();
            // An engine gets no touch events, so no double tap, unless it asks for them.
            setTouchEventsEnabled(true);
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(5);
            bgColor = Color.parseColor("#FFFFFF");
            clock = new AnalogClock(getApplicationContext());
            utils = new Utils(ClockWallpaperService.this);
            // The seconds mode and the hand bitmaps are read only here, so a change to SMOOTH_SEC
            // or CLOCKIMAGE takes effect only in a newly created engine.
            displayHandSec = utils.getBoolean("SMOOTH_SEC");
            setUI();
        }

        Utils utils;

        @Override
        public void onTouchEvent(MotionEvent event) {
            mDoubleTapDetector.onTouchEvent(event);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            if (visible) {
                handler.post(drawRunner);
            } else {
                handler.removeCallbacks(drawRunner);
            }
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            handler.post(drawRunner);
            super.onSurfaceCreated(holder);
        }

        Boolean doubletap;

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            this.visible = false;
            handler.removeCallbacks(drawRunner);
            LogUtils.i("onSurfaceDestroyedonSurfaceDestroyed");
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Every frame and drawTextToBitmap read width and height, and both stay 0 until the
            // first surface change.
            this.width = width;
            this.height = height;
            super.onSurfaceChanged(holder, format, width, height);
        }

        private void draw() {
            SurfaceHolder holder = getSurfaceHolder();
            try {
                // lockCanvas can return null when the surface is not ready; the frame is then
                // skipped, but the scheduling below still runs. Unlocking in finally posts the
                // canvas even if drawing throws.
                canvas = holder.lockCanvas();
                if (canvas != null) {
                    draw(canvas);
                }
            } finally {
                if (canvas != null) {
                    holder.unlockCanvasAndPost(canvas);
                }
            }

            // onVisibilityChanged(false) and onSurfaceDestroyed clear visible, which ends the
            // chain after the current frame.
            if (visible) {
                // redraw faster when the seconds hand moves smoothly
                if (displayHandSec)
                    handler.postDelayed(drawRunner, 30);
                else
                    handler.postDelayed(drawRunner, 800);
            }
        }

        @Override
        public void onDestroy() {
            handler.removeCallbacks(drawRunner);
            super.onDestroy();
        }

        private void draw(Canvas canvas) {
            canvas.drawColor(bgColor);

            // BGIMAGE indexes the bgimgs typed array; because it is read on every frame, a new
            // background appears without recreating the engine.
            clockBg = BitmapFactory.decodeResource(getResources(),
                    Utils.bgimgs.getResourceId(utils.getInt("BGIMAGE"), -1));
            Bitmap clockBgScaled = Bitmap.createScaledBitmap(clockBg, width, height, false);

            canvas.drawBitmap(clockBgScaled, 0, 0, null);
            int font;
            long different;
            different = utils.getDuration();


            // Any COUNTDOWN value other than 1 or 2, or a duration that has run out, stores 0, so
            // the countdown stays off until it is set again.
            if ((utils.getInt("COUNTDOWN") != 1 && utils.getInt("COUNTDOWN") != 2) || different <= 0) {
                utils.setInt("COUNTDOWN", 0);

            } else {
                Paint paint, txtpaint;

                paint = new Paint();
                txtpaint = new Paint();

                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so TEXTCOLOR must hold a colour such as #RRGGBB.
                paint.setColor(Color.parseColor(utils.getString("TEXTCOLOR")));
                paint.setTextSize(60);
                paint.setTextAlign(Paint.Align.CENTER);

                font = utils.getInt("FONTTYPE");
                // FONTTYPE 0 and 1 both select fontone; any value outside 0 to 5 keeps the default
                // typeface.
                if (font == 0 || font == 1) {


                    paint.setTypeface(utils.fontone);
                    txtpaint.setTypeface(utils.fontone);
                } else if (font == 2) {

                    paint.setTypeface(utils.fonttwo);
                    txtpaint.setTypeface(utils.fonttwo);
                } else if (font == 3) {

                    paint.setTypeface(utils.fontthree);
                    txtpaint.setTypeface(utils.fontthree);
                } else if (font == 4) {

                    paint.setTypeface(utils.fontfour);
                    txtpaint.setTypeface(utils.fontfour);
                } else if (font == 5) {

                    paint.setTypeface(utils.fontfive);
                    txtpaint.setTypeface(utils.fontfive);
                }

                canvas.drawText(utils.getString("COUNTDOWN_TITLE"), width / 2, height / 8, paint);


                long secondsInMilli = 1000;
                long minutesInMilli = secondsInMilli * 60;
                long hoursInMilli = minutesInMilli * 60;
                long daysInMilli = hoursInMilli * 24;

                // Splits the remaining milliseconds by dividing and then keeping the remainder:
                // 90061000 ms gives 1 day, the remaining 3661000 gives 1 hour, 61000 gives 1
                // minute and 1000 gives 1 second.
                long elapsedDays = different / daysInMilli;
                different = different % daysInMilli;

                long elapsedHours = different / hoursInMilli;
                different = different % hoursInMilli;

                long elapsedMinutes = different / minutesInMilli;
                different = different % minutesInMilli;

                long elapsedSeconds = different / secondsInMilli;
                // widen the timer bubbles and shrink the text for long day counts
                int extraWidth = 0;
                int textSize = 35;
                // Day counts of four or more digits get text size 22 and three digits get 30, both
                // widening the bubble by 20 px; shorter counts keep size 35 with no extra width.
                if (String.valueOf(elapsedDays).length() > 3) {
                    textSize = 22;
                    extraWidth = 20;
                } else if (String.valueOf(elapsedDays).length() > 2) {
                    textSize = 30;
                    extraWidth = 20;
                }

                Bitmap days = drawTextToBitmap(ClockWallpaperService.this, R.drawable.timer_bg, "" + elapsedDays, extraWidth, textSize);
                Bitmap hrs = drawTextToBitmap(ClockWallpaperService.this, R.drawable.timer_bg, "" + elapsedHours, extraWidth, textSize);
                Bitmap mins = drawTextToBitmap(ClockWallpaperService.this, R.drawable.timer_bg, "" + elapsedMinutes, extraWidth, textSize);
                Bitmap secs = drawTextToBitmap(ClockWallpaperService.this, R.drawable.timer_bg, "" + elapsedSeconds, extraWidth, textSize);


                // Bubbles sit at fractions of the surface width: at width 1080 their left edges
                // are 120, 332, 540 and 748, all at height / 7.5.
                canvas.drawBitmap(days, width / 9, (int) (height / 7.5), paint);
                canvas.drawBitmap(hrs, (int) (width / 3.25), (int) (height / 7.5), paint);
                canvas.drawBitmap(mins, width - width / 2, (int) (height / 7.5), paint);
                canvas.drawBitmap(secs, width - (int) (width / 3.25), (int) (height / 7.5), paint);


                txtpaint.setColor(Color.parseColor(utils.getString("TEXTCOLOR")));
                if (width > 1000)
                    txtpaint.setTextSize(35);
                else
                    txtpaint.setTextSize(25);

                txtpaint.setTextAlign(Paint.Align.CENTER);
                txtpaint.setFakeBoldText(true);
                // Labels sit below the bubbles at height / 4; at width 1080 they are centred on x
                // 216, 415, 630 and 823.
                canvas.drawText(getString(R.string.lbl_days), width / 5, height / 4, txtpaint);

                canvas.drawText(getString(R.string.lbl_hrs), (int) (width / 2.6), height / 4, txtpaint);
                canvas.drawText(getString(R.string.lbl_mins), width - (int) (width / 2.4), height / 4, txtpaint);
                canvas.drawText(getString(R.string.lbl_secs), width - (int) (width / 4.2), height / 4, txtpaint);


            }


            // The dial and all hands are scaled to the same square, 80% of the width, so they
            // share one centre; config centres the clock on the surface at that size.
            int scaleTo = (int) (width * 0.8f);
            clockdialScaled = BITMAP_RESIZER(clockDial, scaleTo, scaleTo);
            clockHourScaled = BITMAP_RESIZER(clockHour, scaleTo, scaleTo);
            clockMinScaled = BITMAP_RESIZER(clockMin, scaleTo, scaleTo);
            clockSecondScaled = BITMAP_RESIZER(clockSecond, scaleTo, scaleTo);

            clock.config(width / 2, height / 2, scaleTo, new Date(), paint, colors, ClockWallpaperService.this, displayHandSec, clockdialScaled, clockHourScaled, clockMinScaled, clockSecondScaled);

            clock.draw(canvas);
        }

        /**
         * Builds one countdown bubble: the timer_bg drawable is scaled to the surface width and
         * made mutable, and gText is drawn centred on it in the chosen colour and font. Text size
         * is size times the display density, so 35 becomes 105 px at density 3.
         */
        public Bitmap drawTextToBitmap(Context gContext,
                                       int gResId,
                                       String gText, int bwidth, int size) {
            Resources resources = gContext.getResources();
            float scale = resources.getDisplayMetrics().density;
            Bitmap bitmap = BitmapFactory.decodeResource(resources, gResId);


            Bitmap.Config bitmapConfig;

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // text size in pixels
            paint.setTextSize((int) (size * scale));

            // Bubble height follows the engine's surface width: 75 px up to 500, 170 above 1000
            // and 120 in between; the bubble's width is bwidth plus that height.
            if (width <= 500)
                bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),
                        R.drawable.timer_bg), bwidth + 75, 75, false);
            else if (width > 1000)
                bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),
                        R.drawable.timer_bg), bwidth + 170, 170, false);
            else
                bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),
                        R.drawable.timer_bg), bwidth + 120, 120, false);


            // Get the image's current bitmap config, and ensure that it's
            // configured for 8-bit ARGB (required by mutable).
            bitmapConfig = bitmap.getConfig();
            if (bitmapConfig == null)
                bitmapConfig = Bitmap.Config.ARGB_8888;

            // Get a mutable bitmap.
            bitmap = bitmap.copy(bitmapConfig, true);


            // A Canvas can only draw on a mutable bitmap, which is why the copy above passes true.
            Canvas canvas = new Canvas(bitmap);
            paint.setColor(Color.parseColor(utils.getString("TEXTCOLOR")));
            int font = utils.getInt("FONTTYPE");
            if (font == 0 || font == 1) {


                paint.setTypeface(utils.fontone);
            } else if (font == 2) {

                paint.setTypeface(utils.fonttwo);
            } else if (font == 3) {

                paint.setTypeface(utils.fontthree);
            } else if (font == 4) {

                paint.setTypeface(utils.fontfour);
            } else if (font == 5) {

                paint.setTypeface(utils.fontfive);
            }

            paint.setShadowLayer(1f, 0f, 1f, Color.WHITE);

            // draw text to the Canvas center
            Rect bounds = new Rect();
            paint.getTextBounds(gText, 0, gText.length(), bounds);
            // x starts half the spare width in, and y is the baseline, placed at half the bitmap
            // height plus the text height: a 120x120 bubble with 40x30 text bounds draws at (40,
            // 75).
            int x = (bitmap.getWidth() - bounds.width()) / 2;

            int y = (bitmap.getHeight() + bounds.height()) / 2;
            canvas.drawText(gText, x, y, paint);

            return bitmap;
        }

        /**
         * Decodes the dial and all three hands using the same CLOCKIMAGE index into four parallel
         * typed arrays, so those arrays must list matching styles at each index.
         */
        public void setUI() {

            clockDial = BitmapFactory.decodeResource(getResources(),
                    Utils.clockimgs.getResourceId(utils.getInt("CLOCKIMAGE"), -1));
            clockSecond = BitmapFactory.decodeResource(getResources(),
                    Utils.secimgs.getResourceId(utils.getInt("CLOCKIMAGE"), -1));
            clockMin = BitmapFactory.decodeResource(getResources(),
                    Utils.minsimgs.getResourceId(utils.getInt("CLOCKIMAGE"), -1));
            clockHour = BitmapFactory.decodeResource(getResources(),
                    Utils.hrsimgs.getResourceId(utils.getInt("CLOCKIMAGE"), -1));
        }
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        Log.e("Double Tap", "" + e.getAction());

        Toast.makeText(getApplicationContext(), "DOUBLE TAP", Toast.LENGTH_SHORT).show();

        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {

        return true;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * Each configuration change writes 0 to the system USER_ROTATION setting, the value for the
     * natural orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Settings.System.putInt(getContentResolver(),
                Settings.System.USER_ROTATION, 0);
    }


    /**
     * Scales bitmap into a new ARGB_8888 bitmap of newWidth x newHeight by drawing the source
     * centred on the target and scaling about the target centre, so its edges land on the target
     * edges. For a 500 px source into 864, the ratio is 1.728 and the left edge 432 - 250 = 182
     * maps to 432 + (182 - 432) * 1.728 = 0.
     */
    public Bitmap BITMAP_RESIZER(Bitmap bitmap, int newWidth, int newHeight) {
        Bitmap scaledBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);

        float ratioX = newWidth / (float) bitmap.getWidth();
        float ratioY = newHeight / (float) bitmap.getHeight();
        float middleX = newWidth / 2.0f;
        float middleY = newHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(bitmap, middleX - bitmap.getWidth() / 2, middleY - bitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

        return scaledBitmap;
    }

}
