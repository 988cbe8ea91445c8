/*
 * Drives the background and clock choosers through their arrow buttons. After each step it reads
 * the stored values back through a Utils on the test application, and checks pager position, dot
 * selection and the rule that locks pages past the eighth.
 */
package com.prisanex.wallpaperclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.prisanex.wallpaperclock.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChooserActivitiesTest {
    /**
     * Uses the same application and default preferences as the activities, so writes from either
     * side are seen by the other.
     */
    private final Utils utils = new Utils(RuntimeEnvironment.getApplication());

    /**
     * The intent carries the start page the same way MainActivity's grid does.
     */
    private static BgActivity openBackgrounds(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BgActivity.class).putExtra(BgActivity.EXTRA_POSITION, position);
        return Robolectric.buildActivity(BgActivity.class, intent).setup().get();
    }

    @Test
    public void theBackgroundShownBecomesTheWallpapersBackground() {
        // Opening at 3 stores 3 at once, because setCurrentItem from 0 to 3 fires onPageSelected.
        BgActivity activity = openBackgrounds(3);
        assertEquals(3, activity.binding.pager.getCurrentItem());
        assertEquals(3, utils.getInt("BGIMAGE"));
        assertEquals(25, activity.binding.pager.getAdapter().getCount());
        assertEquals(25, activity.binding.tabDots.getTabCount());

        // Right moves 3 to 4; the page is stored and the dot follows the pager.
        activity.binding.btnRight.performClick();
        assertEquals(4, activity.binding.pager.getCurrentItem());
        assertEquals(4, utils.getInt("BGIMAGE"));
        assertEquals(4, activity.binding.tabDots.getSelectedTabPosition());

        // Two lefts go 4, 3, 2, and each page is stored in turn, leaving 2.
        activity.binding.btnLeft.performClick();
        activity.binding.btnLeft.performClick();
        assertEquals(2, utils.getInt("BGIMAGE"));
    }

    @Test
    public void aLockedBackgroundIsStoredOnlyOncePaid() {
        // Page 7 is the last free one, indexes 0 to 7. Right reaches 8, the pager moves, but
        // BGIMAGE stays 7 and a toast shows.
        BgActivity activity = openBackgrounds(7);
        activity.binding.btnRight.performClick();
        assertEquals(8, activity.binding.pager.getCurrentItem());
        assertEquals(7, utils.getInt("BGIMAGE"));
        assertNotNull(ShadowToast.getLatestToast());

        // select reads the flag fresh, so once it is set, the next right from 8 to 9 is stored.
        utils.setBoolean("pref_all_wallpaper_purchased", true);
        activity.binding.btnRight.performClick();
        assertEquals(9, utils.getInt("BGIMAGE"));
    }

    @Test
    public void theClockShownOverTheCurrentBackgroundBecomesTheWallpapersClock() {
        // Stored before the launch so ClockActivity opens on page 1.
        utils.setInt("CLOCKIMAGE", 1);
        ClockActivity activity = Robolectric.setupActivity(ClockActivity.class);
        ViewPager pager = activity.binding.pager;
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Utils.clockimgs.length(), pager.getAdapter().getCount());
        // The background comes from BGIMAGE, which is 0 when nothing is stored.
        assertNotNull(activity.binding.imgBg.getDrawable());

        // Right goes from 1 to 2 and stores 2; two lefts go 2, 1, 0 and store 0.
        activity.binding.btnRight.performClick();
        assertEquals(2, utils.getInt("CLOCKIMAGE"));
        activity.binding.btnLeft.performClick();
        activity.binding.btnLeft.performClick();
        assertEquals(0, utils.getInt("CLOCKIMAGE"));
    }
}
