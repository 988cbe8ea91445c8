/*
 * Hosts a preference screen for the clock and copies several choices into separate Utils keys
 * (SMOOTH_SEC, COUNTDOWN, TEXTCOLOR, DOUBLETAP) as they change. The activity sets up the toolbar,
 * loads the fragment into content_frame, and shows a native ad unless pref_all_wallpaper_purchased
 * is true. Leaving through OK or back first writes the current text colour to TEXTCOLOR as "#"
 * plus hex, then returns to MainActivity with CLEAR_TOP. Cancel and the home arrow return the same
 * way without that write. A finished text-style change reloads the language and restarts this
 * screen.
 */
package com.prisanex.wallpaperclock;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.support.annotation.ColorInt;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.prisanex.wallpaperclock.colorpicker.ColorPickerDialogListener;
import com.prisanex.wallpaperclock.colorpicker.ColorPreference;
import com.prisanex.wallpaperclock.dialogs.CountDownActivity;
import com.prisanex.wallpaperclock.dialogs.TextStyleActivity;
import com.prisanex.wallpaperclock.main.MainApplication;
import com.prisanex.wallpaperclock.util.LogUtils;
import com.prisanex.wallpaperclock.util.Utils;

public class SettingsActivity extends AppCompatActivity {

    private NativeExpressAdView mNativeExpressAdView;
    /**
     * Holds the most recently created instance. Every onCreate overwrites it, so it only ever
     * refers to the latest SettingsActivity, and onDestroy clears it.
     */
    public static SettingsActivity instance;
    Button btn_ok, btn_cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preference_activity_custom);

        new Utils(SettingsActivity.this).Analytics(getString(R.string.lbl_Settings));

        instance = SettingsActivity.this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title is wrapped in a font tag and parsed by Html.fromHtml so it renders white
        // whatever the toolbar theme gives.
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\">" + getString(R.string.btn_settings) + "</font>"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // replace swaps out any fragment already in content_frame, including one restored from
        // savedInstanceState, so one SettingsFragment is shown at a time.
        getFragmentManager().beginTransaction().replace(R.id.content_frame, new SettingsFragment()).commit();
        mNativeExpressAdView = (NativeExpressAdView) findViewById(R.id.adViewbottom);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK goes through onBackPressed so the text colour is copied to TEXTCOLOR before
                // leaving.
                onBackPressed();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel skips onBackPressed, so TEXTCOLOR is not rewritten here; CLEAR_TOP drops
                // any activities above an existing MainActivity in the task.
                startActivity(new Intent(SettingsActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
                // Called after finish() with zero animations so the switch back to MainActivity
                // has no exit animation.
                overridePendingTransition(0, 0);
            }
        });

        AdRequest ad_request = new AdRequest.Builder().build();

        // The ad is requested only here; onResume just toggles visibility and never reloads it.
        if (!Utils.getInstance(this).getBoolean("pref_all_wallpaper_purchased")) {
            mNativeExpressAdView.setVisibility(View.VISIBLE);
            mNativeExpressAdView.loadAd(ad_request);
        } else {
            mNativeExpressAdView.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {

        // Rechecks the purchase flag on every resume, so a purchase made while away hides the ad
        // on return.
        if (!Utils.getInstance(this).getBoolean("pref_all_wallpaper_purchased")) {
            mNativeExpressAdView.setVisibility(View.VISIBLE);
        } else {
            mNativeExpressAdView.setVisibility(View.GONE);
        }
        super.onResume();
    }

    @Override
    public void onBackPressed() {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Falls back to 0 when the key is absent, which becomes "#0". Integer.toHexString does not
        // pad: opaque white (-1) gives "#ffffffff", while 0x00ff0000 gives "#ff0000".
        int textcolor = prefs.getInt(getString(R.string.pref_textcolor), 0);
        LogUtils.i("TextColor #" + Integer.toHexString(textcolor));
        new Utils(SettingsActivity.this).setString("TEXTCOLOR", "#" + Integer.toHexString(textcolor));
        startActivity(new Intent(SettingsActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
        overridePendingTransition(0, 0);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Clears the field only if it still points here. A newer SettingsActivity, such as the one
        // the fragment starts after a text-style change, may be created before this one is
        // destroyed and must keep its reference.
        if (instance == this) instance = null;
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Loads user_setting, routes four preferences through one change listener, and opens
     * TextStyleActivity with request code 1 for the text style.
     */
    public static class SettingsFragment extends PreferenceFragment implements ColorPickerDialogListener {

        Preference text_style;
        ColorPreference text_color;
        ListPreference countdown;
        private CheckBoxPreference displayHandSecPref;
        private CheckBoxPreference doubletappref;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.user_setting);
            text_style = findPreference("text_style");
            displayHandSecPref = (CheckBoxPreference) findPreference("smooth_needle");
            text_color = (ColorPreference) findPreference(getString(R.string.pref_textcolor));
            countdown = (ListPreference) findPreference("countdown");
            doubletappref = (CheckBoxPreference) findPreference("doubletap");

            // Maps the stored COUNTDOWN number to a list index: 2 selects index 1, 1 selects index
            // 0, and any other value selects index 2.
            int val = new Utils(getActivity()).getInt("COUNTDOWN");
            if (val == 2) {
                countdown.setValueIndex(1);
            } else if (val == 1) {
                countdown.setValueIndex(0);
            } else {
                countdown.setValueIndex(2);
            }

            // One listener serves all four preferences and tells them apart by key.
            countdown.setOnPreferenceChangeListener(prefChangeListener);
            displayHandSecPref.setOnPreferenceChangeListener(prefChangeListener);
            text_color.setOnPreferenceChangeListener(prefChangeListener);
            doubletappref.setOnPreferenceChangeListener(prefChangeListener);

            text_style.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    startActivityForResult(new Intent(getActivity(), TextStyleActivity.class), 1);
                    // Returning false leaves any default click handling of the preference in
                    // place.
                    return false;
                }
            });
        }

        /**
         * Returns true only for the two checkbox preferences, so the framework stores their new
         * value. Countdown, text colour and unknown keys return false.
         */
        private Preference.OnPreferenceChangeListener prefChangeListener = new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                if (getString(R.string.pref_key_needle_smooth).equals(preference.getKey())) {
                    new Utils(getActivity()).setBoolean("SMOOTH_SEC", (Boolean) newValue);
                    return true;
                } else if (getString(R.string.pref_countdown).equals(preference.getKey())) {
                    // List values arrive as strings, so each entry value must be numeric or
                    // parseInt throws.
                    new Utils(getActivity()).setInt("COUNTDOWN", Integer.parseInt(newValue.toString()));
                    // Example: choosing value "2" stores COUNTDOWN=2, selects index 1 and opens
                    // CountDownActivity.
                    if (Integer.parseInt(newValue.toString()) == 2) {
                        countdown.setValueIndex(1);
                        startActivity(new Intent(getActivity(), CountDownActivity.class));
                    } else if (Integer.parseInt(newValue.toString()) == 1) {
                        // Value "1" selects index 0 and also fixes the countdown title and start
                        // date strings.
                        countdown.setValueIndex(0);
                        //Ramzan
                        new Utils(getActivity()).setString("COUNTDOWN_TITLE", getString(R.string.lbl_ramzan));
                        new Utils(getActivity()).setString("Startdate", "15/5/2018 00:00:00");
                    } else {
                        // Any other value is stored as-is, but the shown selection becomes index
                        // 2.
                        countdown.setValueIndex(2);
                    }
                    // The value index is set by hand above, so the change itself is not applied
                    return false;
                } else if (getString(R.string.pref_textcolor).equals(preference.getKey())) {
                    // The ColorPreference has already stored newValue itself; this branch
                    // writes TEXTCOLOR, in the same "#"+hex form.
                    new Utils(getActivity()).setString("TEXTCOLOR", "#" + Integer.toHexString(Integer.parseInt(newValue.toString())));
                    return false;
                } else if (getString(R.string.pref_doubletap).equals(preference.getKey())) {
                    new Utils(getActivity()).setBoolean("DOUBLETAP", (Boolean) newValue);
                    return true;
                }
                // A key not matched above is rejected.
                return false;
            }
        };

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // After a successful text-style change, the language is reloaded and the settings
            // screen is restarted. Fragment has no finish(), so finish() and
            // overridePendingTransition() are called on the SettingsActivity that holds it.
            if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                MainApplication.getlang();
                startActivity(new Intent(getActivity(), SettingsActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                getActivity().finish();
                getActivity().overridePendingTransition(0, 0);
            }
        }

        /**
         * Colour-picker callback; it writes TEXTCOLOR in the same "#" plus hex form as the change
         * listener.
         */
        @Override
        public void onColorSelected(int dialogId, @ColorInt int color) {
            new Utils(getActivity()).setString("TEXTCOLOR", "#" + Integer.toHexString(color));
        }

        /**
         * Nothing to undo on dismissal, since no value is written until a colour is selected.
         */
        @Override
        public void onDialogDismissed(int dialogId) {

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow bypasses onBackPressed, so TEXTCOLOR is not refreshed on this path.
        if (item.getItemId() == android.R.id.home) {
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
            overridePendingTransition(0, 0);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 3 with RESULT_OK leads to an interstitial, and only for users without
        // the purchase; the fragment's code 1 is handled in the fragment.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            if (!Utils.getInstance(this).getBoolean("pref_all_wallpaper_purchased"))
                interstitial_ad();
        }
    }

    /**
     * Builds a new InterstitialAd on each call and shows it only from the load callback, so
     * nothing appears if loading fails.
     */
    public void interstitial_ad() {
        final InterstitialAd interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_id));
        AdRequest adReq = new AdRequest.Builder().build();
        interstitial.loadAd(adReq);
        interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                // Checked again before show() so a call is never made on an ad that has not
                // finished loading.
                if (interstitial.isLoaded())
                    interstitial.show();
            }

            public void onAdClosed() {
                super.onAdClosed();
            }

            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        });
    }
}
