/*
 * Checks the launcher: 25 thumbnails whose lock marks show past the eighth until the purchase flag
 * is set, and that each thumbnail, button and menu item starts the intended screen with the
 * intended data.
 */
package com.prisanex.wallpaperclock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.prisanex.wallpaperclock.services.ClockWallpaperService;
import com.prisanex.wallpaperclock.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Builds each row afresh with getView and a null convertView, so every count reflects the
     * purchase flag at that moment.
     */
    private static int locked(GridView grid) {
        int n = 0;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (grid.getAdapter().getView(i, null, grid).findViewById(R.id.iv_lock).getVisibility() == View.VISIBLE) n++;
        }
        return n;
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so successive calls
     * return successive starts in order.
     */
    private static String next(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheThumbnailsLockingThosePastTheEighthWhileUnpaid() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        GridView grid = (GridView) activity.findViewById(R.id.grid_bg);
        assertEquals(25, grid.getAdapter().getCount());
        // 25 thumbnails minus the eight free ones, indexes 0 to 7, leaves 17 locked.
        assertEquals(17, locked(grid));

        // No new activity is needed: locked calls getView again, which reads the new flag and
        // gives 0.
        new Utils(activity).setBoolean("pref_all_wallpaper_purchased", true);
        assertEquals(0, locked(grid));
    }

    @Test
    public void eachThumbnailButtonAndMenuItemOpensItsScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        GridView grid = (GridView) activity.findViewById(R.id.grid_bg);
        // Fires the grid's listener with position 3; the null view is never read by that listener.
        grid.performItemClick(null, 3, 3);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(BgActivity.class.getName(), chooser.getComponent().getClassName());
        assertEquals(3, chooser.getIntExtra(BgActivity.EXTRA_POSITION, -1));

        activity.findViewById(R.id.btn_clock).performClick();
        assertEquals(ClockActivity.class.getName(), next(activity));
        activity.findViewById(R.id.btn_settings).performClick();
        assertEquals(SettingsActivity.class.getName(), next(activity));
        shadowOf(activity).clickMenuItem(R.id.action_sponsored);
        assertEquals(SponsoredActivity.class.getName(), next(activity));
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        assertEquals(RatingActivity.class.getName(), next(activity));

        // This intent is checked by action and component extra, since it names no activity class.
        activity.findViewById(R.id.btn_set_wallpaper).performClick();
        Intent set = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, set.getAction());
        assertEquals(new ComponentName(activity, ClockWallpaperService.class),
                set.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }
}
