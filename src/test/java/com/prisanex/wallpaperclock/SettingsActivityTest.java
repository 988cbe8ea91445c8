/*
 * Drives SettingsActivity, CountDownActivity and TextStyleActivity through their views under
 * Robolectric, then checks what each stored through Utils. The helpers tap a preference by its
 * position on the fragment's screen, pick an item from the list dialog that tap opens, and read
 * the class of the next activity started. Stored values persist from one activity instance to the
 * next within a test, so later assertions depend on earlier taps. Robolectric gives each test a
 * fresh application, so no test sees another's settings.
 */
package com.prisanex.wallpaperclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.prisanex.wallpaperclock.dialogs.CountDownActivity;
import com.prisanex.wallpaperclock.dialogs.TextStyleActivity;
import com.prisanex.wallpaperclock.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    // the preferences in the order user_setting lists them
    private static final int SMOOTH = 0, COUNTDOWN = 1, TEXTCOLOR = 2, TEXT_STYLE = 3, DOUBLETAP = 4;
    /**
     * Built on the Robolectric application, so it reads and writes the same stored settings as the
     * activities under test.
     */
    private final Utils utils = new Utils(RuntimeEnvironment.getApplication());

    private static void tap(SettingsActivity activity, int preference) {
        // The cast assumes the fragment in content_frame is a PreferenceFragment; any other
        // fragment there makes it throw ClassCastException.
        PreferenceFragment fragment = (PreferenceFragment) activity.getFragmentManager().findFragmentById(R.id.content_frame);
        PreferenceScreen screen = fragment.getPreferenceScreen();
        // Parent and view are null because only the position picks the preference. The assertions
        // show that a tap on SMOOTH or DOUBLETAP flips its stored boolean.
        screen.onItemClick(null, null, preference, preference);
    }

    /** Taps the preference, then the item of the list it opens. */
    private static void pick(SettingsActivity activity, int preference, int item) {
        tap(activity, preference);
        // Runs the work the tap posted, so the dialog exists before getLatestAlertDialog looks for
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        // Lets the item's click handler finish before the caller asserts on the store.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call consumes one start.
        // When nothing was started it gives null and this line throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachSettingIsStoredForTheWallpaper() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        // Both booleans start false, so a single tap must store true.
        tap(activity, SMOOTH);
        assertTrue(utils.getBoolean("SMOOTH_SEC"));
        tap(activity, DOUBLETAP);
        assertTrue(utils.getBoolean("DOUBLETAP"));

        // Item 0 stores mode 1 with the lbl_ramzan title and a fixed start date. Item 1 stores
        // mode 2 and opens CountDownActivity. Item 2 stores 0.
        pick(activity, COUNTDOWN, 0);
        assertEquals(1, utils.getInt("COUNTDOWN"));
        assertEquals(activity.getString(R.string.lbl_ramzan), utils.getString("COUNTDOWN_TITLE"));
        assertEquals("15/5/2018 00:00:00", utils.getString("Startdate"));
        pick(activity, COUNTDOWN, 1);
        assertEquals(2, utils.getInt("COUNTDOWN"));
        assertEquals(CountDownActivity.class.getName(), next(activity));
        pick(activity, COUNTDOWN, 2);
        assertEquals(0, utils.getInt("COUNTDOWN"));

        // a rotation brings the screen back with its preferences
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().recreate().get();
        // SMOOTH_SEC was left true by the first tap, so getting false here shows the recreated
        // screen read the stored value rather than a default.
        tap(activity, SMOOTH);
        assertFalse(utils.getBoolean("SMOOTH_SEC"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adViewbottom).getVisibility());
        // The purchase flag is set only after the first screen was created; a new instance is
        // needed to see the banner hidden.
        utils.setBoolean("pref_all_wallpaper_purchased", true);
        SettingsActivity paid = Robolectric.setupActivity(SettingsActivity.class);
        assertEquals(View.GONE, paid.findViewById(R.id.adViewbottom).getVisibility());
    }

    @Test
    public void okAndBackKeepThePickedColourAndCancelReturnsToTheMainScreen() {
        // Utils already yields this value before any settings screen has been shown.
        assertEquals("#ffffffff", utils.getString("TEXTCOLOR"));
        // the colour preference stores its default when first shown, so OK keeps it
        Robolectric.setupActivity(SettingsActivity.class).findViewById(R.id.btn_ok).performClick();
        assertEquals("#ffffffff", utils.getString("TEXTCOLOR"));
        // The 0 entry means the back key rather than a view id.
        for (int button : new int[]{R.id.btn_ok, 0}) {
            SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
            pick(activity, TEXTCOLOR, 2);
            assertEquals("#fff44336", utils.getString("TEXTCOLOR"));
            // Blanking the stored colour means the assertion below passes only if OK or back
            // writes the picked colour again.
            utils.setString("TEXTCOLOR", "");
            if (button == 0) {
                activity.onBackPressed();
            } else {
                activity.findViewById(button).performClick();
            }
            assertEquals("#fff44336", utils.getString("TEXTCOLOR"));
            assertEquals(MainActivity.class.getName(), next(activity));
            assertTrue(activity.isFinishing());
        }
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        // Cancel leaves for MainActivity too; the colour is not checked on this path.
        activity.findViewById(R.id.btn_cancel).performClick();
        assertEquals(MainActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTextStylePickIsStoredAndTheSettingsReopen() {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        tap(settings, TEXT_STYLE);
        // Kept so the same request can be answered with a result later.
        Intent request = shadowOf(settings).getNextStartedActivity();
        TextStyleActivity style = Robolectric.buildActivity(TextStyleActivity.class, request).setup().get();
        LinearLayout fonts = (LinearLayout) style.findViewById(R.id.font_list);
        assertEquals(5, fonts.getChildCount());
        // The third of the five fonts stores FONTTYPE 3, its index plus one, along with its font
        // path.
        fonts.getChildAt(2).performClick();
        assertEquals(3, utils.getInt("FONTTYPE"));
        assertEquals(Utils.fontpaththree, utils.getString("FONTNAME"));
        assertEquals(Activity.RESULT_OK, shadowOf(style).getResultCode());
        assertTrue(style.isFinishing());

        // Answering RESULT_OK makes SettingsActivity start a fresh copy of itself and finish,
        // which reopens the settings.
        shadowOf(settings).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals(SettingsActivity.class.getName(), next(settings));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void theCountdownSetupStoresItsTitleAndDateInTheSettingsForm() {
        CountDownActivity activity = Robolectric.setupActivity(CountDownActivity.class);
        ((EditText) activity.findViewById(R.id.et_title)).setText("Exams");
        ((DatePicker) activity.findViewById(R.id.date_picker)).updateDate(2030, 0, 5);
        TimePicker time = (TimePicker) activity.findViewById(R.id.time_picker);
        time.setCurrentHour(7);
        time.setCurrentMinute(5);
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("Exams", utils.getString("COUNTDOWN_TITLE"));
        // Day and month are unpadded, but hours, minutes and seconds are two digits each.
        assertEquals("5/1/2030 07:05:00", utils.getString("Startdate"));
        assertTrue(activity.isFinishing());
        // A start date years ahead must give a positive duration.
        assertFalse(utils.getDuration() <= 0);
    }
}
