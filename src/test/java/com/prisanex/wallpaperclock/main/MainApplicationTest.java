/*
 * Checks MainApplication, which Robolectric builds from the manifest as the test application. It
 * must expose itself as the global context and put its own font into Typeface.MONOSPACE. It must
 * also pass each onLowMemory call to its registered listeners, in registration order, until they
 * are unregistered.
 */
package com.prisanex.wallpaperclock.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Typeface;

import com.prisanex.wallpaperclock.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Test
    public void startsFromTheManifestWithItsMonospaceFont() {
        // The cast holds only because the manifest names MainApplication as the application class.
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MainApplication.getGlobalContext());
        ShadowLegacyTypeface monospace = Shadow.extract(Typeface.MONOSPACE);
        // Robolectric's legacy Typeface shadow keeps the asset path a typeface was made from. So
        // MONOSPACE must now hold the typeface loaded from Utils.fontPathtwo.
        assertEquals(Utils.fontPathtwo, monospace.getFontDescription().getFamilyName());
    }

    @Test
    public void lowMemoryListenersAreToldUntilUnregistered() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        final List<String> told = new ArrayList<>();
        MainApplication.OnLowMemoryListener first = new MainApplication.OnLowMemoryListener() {
            public void onLowMemoryReceived() {
                told.add("first");
            }
        };
        MainApplication.OnLowMemoryListener second = new MainApplication.OnLowMemoryListener() {
            public void onLowMemoryReceived() {
                told.add("second");
            }
        };
        app.registerOnLowMemoryListener(first);
        app.registerOnLowMemoryListener(second);
        app.onLowMemory();
        // Both listeners are told, in the order they were registered.
        assertEquals(List.of("first", "second"), told);

        app.unregisterOnLowMemoryListener(first);
        told.clear();
        app.onLowMemory();
        // Only the listener still registered is told.
        assertEquals(List.of("second"), told);
    }
}
