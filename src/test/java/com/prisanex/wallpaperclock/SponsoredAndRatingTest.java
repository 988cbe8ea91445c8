/*
 * Checks SponsoredActivity and RatingActivity through their view bindings. Each link view must
 * start an ACTION_VIEW intent for the expected URL, and share must start a plain-text ACTION_SEND.
 * The rating screen's three leave controls each finish it. A stored purchase flag hides the native
 * ad view on both screens.
 */
package com.prisanex.wallpaperclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.prisanex.wallpaperclock.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SponsoredAndRatingTest {
    /**
     * The app's own store page: both the +1 button and the rate button must open it, and the share
     * text ends with it.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.prisanex.wallpaperclock";

    private static String opened(Activity activity, View view) {
        view.performClick();
        // Consumes the started intent and checks its action before returning its URI. A click that
        // starts nothing makes this throw instead of returning.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void theSponsoredScreenOpensItsLinksAndShares() {
        SponsoredActivity activity = Robolectric.setupActivity(SponsoredActivity.class);
        assertEquals(View.VISIBLE, activity.binding.nativeAdViewScan.getVisibility());
        assertEquals(activity.getString(R.string.faceook_url), opened(activity, activity.binding.imgFb));
        assertEquals(activity.getString(R.string.twitter_url), opened(activity, activity.binding.imgTwt));
        assertEquals(activity.getString(R.string.youtube_url), opened(activity, activity.binding.imgUtube));
        // The +1 button starts its view intent through startActivityForResult; that start is
        // recorded like any other.
        assertEquals(STORE, opened(activity, activity.binding.plusOneButton));

        activity.binding.shareplus.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // This is the app name, one space, then the store URL, because PlusShare.Builder joins the
        // text and the content URL with a single space.
        assertEquals(activity.getString(R.string.app_name) + " " + STORE, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theRatingScreenOpensTheStorePageOrLeaves() {
        RatingActivity activity = Robolectric.setupActivity(RatingActivity.class);
        assertEquals(View.VISIBLE, activity.binding.nativeAdViewScan.getVisibility());
        assertEquals(5, activity.binding.ratingBar.getNumStars());
        assertEquals(STORE, opened(activity, activity.binding.btnRate));
        for (int i = 0; i < 3; i++) {
            // Each leave control gets a fresh screen, because one that is already finishing cannot
            // show whether the next control finishes it.
            RatingActivity later = Robolectric.setupActivity(RatingActivity.class);
            View[] leave = {later.binding.btnLater, later.binding.btnCancel, later.binding.imgclose};
            leave[i].performClick();
            assertTrue(later.isFinishing());
        }
    }

    @Test
    public void noBannerShowsOncePaid() {
        // Set before either screen is created, because each screen reads the flag when it is
        // built.
        new Utils(RuntimeEnvironment.getApplication()).setBoolean("pref_all_wallpaper_purchased", true);
        assertEquals(View.GONE, Robolectric.setupActivity(SponsoredActivity.class).binding.nativeAdViewScan.getVisibility());
        assertEquals(View.GONE, Robolectric.setupActivity(RatingActivity.class).binding.nativeAdViewScan.getVisibility());
    }
}
