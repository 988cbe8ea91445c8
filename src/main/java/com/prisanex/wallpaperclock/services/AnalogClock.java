/*
 * Custom View that draws an analog clock from pre-scaled bitmaps: a dial plus hour, minute and
 * second hands. config supplies the centre, size, time, Paint and bitmaps; until a Paint is
 * supplied, onDraw draws nothing. onDraw places the dial's top-left at the centre minus the
 * radius. It then rotates each hand about (size/2, size/2) by an angle taken from the stored
 * Calendar, so hand bitmaps are expected to be size-square like the dial.
 */
package com.prisanex.wallpaperclock.services;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;

import com.prisanex.wallpaperclock.util.Utils;

import java.util.Calendar;
import java.util.Date;

public class AnalogClock extends View {
    private Bitmap clockDialScaled, clockMinScaled, clockHourScaled, clockSecondScaled;
    private int[] colors;
    private Paint p;
    private float x;
    private float y;
    private int radius;
    private int sizeScaled = -1;
    private Calendar cal = Calendar.getInstance();
    private boolean displayHandSec;
    Utils utils;
    int milisec = 0, prevsec = 0;
    int size;
    Matrix matrix;
    float newAngle;

    long l1;


    public AnalogClock(Context context) {
        super(context);
    }

    public void config(float x, float y, int size, Date date, Paint p, int[] colors, Context context, boolean displayHandSec, Bitmap clockDialScaled, Bitmap clockHourScaled, Bitmap clockMinScaled, Bitmap clockSecondScaled) {
        // store configuration data
        this.x = x;
        this.y = y;
        this.p = p;
        this.colors = colors;
        this.size = size;
        this.displayHandSec = displayHandSec;
        cal.setTime(date);
        utils = new Utils(context);


        // When size differs from sizeScaled (initially -1), the dial and radius are replaced; the
        // hand bitmaps are replaced on every call.
        if (size != this.sizeScaled) {
            // size differs from the scaled size, take the new dial face
            this.clockDialScaled = clockDialScaled;
            this.radius = size / 2;
        }
        this.clockMinScaled = clockMinScaled;
        this.clockHourScaled = clockHourScaled;
        this.clockSecondScaled = clockSecondScaled;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (p != null) {
            float left = x - radius, top = y - radius;

            // draw background
            canvas.drawBitmap(clockDialScaled, left, top, null);

            // draw hour hand
            Matrix HourMat = new Matrix();
            // setTranslate followed by preRotate rotates the hand in bitmap space about its middle
            // first and then moves it to the dial's top-left, so the pivot lands on the clock
            // centre.
            HourMat.setTranslate(left, top);
            int degreehrs = (cal.get(Calendar.HOUR)) * (30);
            // Integer division adds 6 degrees to the hour hand per 12 minutes: at 3:30, HOUR 3
            // gives 90, and 30 / 12 = 2 adds 12, for 102 degrees.
            int adddegree = (cal.get(Calendar.MINUTE) / 12);
            HourMat.preRotate(adddegree * 6 + degreehrs, size / 2, size / 2);

            canvas.drawBitmap(clockHourScaled, HourMat, null);

            // draw minute hand
            Matrix transform = new Matrix();
            transform.setTranslate(left, top);
            int degree = (cal.get(Calendar.MINUTE)) * (6);
            transform.preRotate(degree, size / 2, size / 2);

            canvas.drawBitmap(clockMinScaled, transform, null);


            canvas.save();

            // draw seconds hand
            Matrix SecMat = new Matrix();

            SecMat.setTranslate(left, top);
            int degreesec = (cal.get(Calendar.SECOND)) * (6);

            // one degree of the seconds hand per ~166.67 ms
            double millidegree = ((cal.get(Calendar.MILLISECOND) / 166.6666));

            // MILLISECOND / 166.6666 is at most about 5.99, so the smooth hand adds 0 to 5 whole
            // degrees: at 15 s 500 ms the angle is 90 + 3 = 93.
            int mdsec = (int) millidegree + degreesec;
            if (displayHandSec)
                SecMat.preRotate(mdsec, size / 2, size / 2);
            else
                SecMat.preRotate(degreesec, size / 2, size / 2);

            if (prevsec != cal.get(Calendar.SECOND)) {
                prevsec = cal.get(Calendar.SECOND);
            }
            canvas.drawBitmap(clockSecondScaled, SecMat, null);
        }
    }


}
