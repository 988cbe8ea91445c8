/*
 * A Robolectric test that starts the app through its manifest. It checks the application class,
 * that the launch intent resolves to MainActivity and shows its window, and that the package's
 * wallpaper service names SettingsActivity and hands out an engine.
 */
package com.prisanex.wallpaperclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Service;
import android.app.WallpaperInfo;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.service.wallpaper.WallpaperService;

import com.prisanex.wallpaperclock.main.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a device does: the launcher entry and the live wallpaper, both found through the
 * manifest. The README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    @SuppressWarnings("unchecked")
    public void startsTheLauncherActivityAndTheWallpaperEngineFromTheManifest() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();

        Intent launch = pm.getLaunchIntentForPackage(pkg);
        // The class comes from the launch intent, not a literal, so moving the launcher entry to
        // another activity fails the next assert.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        assertEquals(MainActivity.class, launcher);
        // setup drives create, start, resume and visible, which is what lets isShown be true.
        Activity main = Robolectric.buildActivity(launcher, launch).setup().get();
        assertTrue(main.getWindow().getDecorView().isShown());

        ResolveInfo wallpaper = pm.queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(pkg), PackageManager.GET_META_DATA).get(0);
        // WallpaperInfo parses the service's wallpaper meta-data and throws when that is missing
        // or malformed.
        WallpaperInfo info = new WallpaperInfo(RuntimeEnvironment.getApplication(), wallpaper);
        assertEquals(SettingsActivity.class.getName(), info.getSettingsActivity());
        Class<? extends Service> service = (Class<? extends Service>) Class.forName(wallpaper.serviceInfo.name);
        // Robolectric creates the service, and the engine is requested directly without a
        // wallpaper host.
        WallpaperService.Engine engine = ((WallpaperService) Robolectric.setupService(service)).onCreateEngine();
        assertNotNull(engine);
    }
}
