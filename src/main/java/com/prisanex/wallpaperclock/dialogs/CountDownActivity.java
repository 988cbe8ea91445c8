/*
 * The countdown form: a title field, a date picker and a 24-hour time picker. Save writes
 * COUNTDOWN_TITLE and Startdate and closes the screen. Leaving any other way stores nothing.
 * Utils.getDuration later parses Startdate with the matching pattern.
 */
package com.prisanex.wallpaperclock.dialogs;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import com.prisanex.wallpaperclock.R;
import com.prisanex.wallpaperclock.util.Utils;

import java.util.Locale;

/**
 * Sets up the countdown: a title and a date and time, stored as COUNTDOWN_TITLE and Startdate.
 */
public class CountDownActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_count_down);
        final EditText title = (EditText) findViewById(R.id.et_title);
        final DatePicker date = (DatePicker) findViewById(R.id.date_picker);
        final TimePicker time = (TimePicker) findViewById(R.id.time_picker);
        // With the 24-hour view, getCurrentHour gives 0 to 23, which is what the HH in
        // getDuration's pattern expects.
        time.setIs24HourView(true);

        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils utils = new Utils(CountDownActivity.this);
                // DatePicker months start at 0, hence the +1 below: month index 4 is written as 5.
                // Seconds are always 00, and the hour and minute are padded to two digits, so 9:05
                // becomes 09:05:00.
                utils.setString("COUNTDOWN_TITLE", title.getText().toString());
                // The form SettingsActivity writes: "15/5/2018 00:00:00"
                utils.setString("Startdate", String.format(Locale.US, "%d/%d/%d %02d:%02d:00",
                        date.getDayOfMonth(), date.getMonth() + 1, date.getYear(), time.getCurrentHour(), time.getCurrentMinute()));
                // Closes only after both values are written.
                finish();
            }
        });
    }
}
