/*
 * Application subclass that keeps static handles on the application context and instance for code
 * that has no Context of its own. At startup it registers the app's typefaces in FontCache and
 * replaces the MONOSPACE default font. onCreate must run before any static getter or getlang,
 * because they read fields that onCreate assigns. It also passes low-memory callbacks to listeners
 * held through weak references, so registering does not keep a listener alive, and cleared entries
 * are dropped whenever the list is walked.
 */
package com.prisanex.wallpaperclock.main;

import android.content.Context;
import android.content.res.Resources;
import android.support.multidex.MultiDexApplication;

import com.prisanex.wallpaperclock.support.FontCache;
import com.prisanex.wallpaperclock.support.FontsOverride;
import com.prisanex.wallpaperclock.util.LogUtils;
import com.prisanex.wallpaperclock.util.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public class MainApplication extends MultiDexApplication
{
    // Static context
    private static Context context;
    // Custom Font
    String font = "";
    private ExecutorService mExecutorService;
    private ArrayList<WeakReference<OnLowMemoryListener>> mLowMemoryListeners;

    // Application instance
    private static MainApplication mInstance = null;

    private static final int CORE_POOL_SIZE = 5;

    @Override
    public void onCreate()
    {
        super.onCreate();

        context = getApplicationContext();
        // Create Listener
        mLowMemoryListeners = new ArrayList<>();

        mInstance = this;

        String font_name = Utils.getInstance(getGlobalContext()).getString("FONTNAME");

        // An empty stored FONTNAME falls back to fontPathone, but the resolved name only goes into
        // the log line; the default font set below is fontPathtwo either way.
        if (font_name.equals(""))
            font_name = Utils.fontPathone;

        LogUtils.i(Utils.getInstance(getGlobalContext()).getString("FONTNAME") + " font_name " + font_name);

        // Registers each font path under the key that later lookups use; tvfont and tsfonttwo both
        // point at fontPathtwo.
        FontCache.getInstance().addFont("tvfont", Utils.fontPathtwo);
        FontCache.getInstance().addFont("tsfontone", Utils.fontPathone);
        FontCache.getInstance().addFont("tsfonttwo", Utils.fontPathtwo);
        FontCache.getInstance().addFont("tsfontthree", Utils.fontpaththree);
        FontCache.getInstance().addFont("tsfontfour", Utils.fontpathfour);
        FontCache.getInstance().addFont("tsfontfive", Utils.fontpathfive);

        FontsOverride.setDefaultFont(context, "MONOSPACE", Utils.fontPathtwo);
    }


    /**
     * Repeats the font-name lookup and the tvfont and MONOSPACE setup from onCreate, so it depends
     * on onCreate having already set context.
     */
    public static void getlang() {

        String font_name = Utils.getInstance(getGlobalContext()).getString("FONTNAME");

        if (font_name.equals(""))
            font_name = Utils.fontPathone;

        LogUtils.i(Utils.getInstance(getGlobalContext()).getString("FONTNAME") + " font_name getlang " + font_name);


        FontCache.getInstance().addFont("tvfont", Utils.fontPathtwo);
        FontsOverride.setDefaultFont(context, "MONOSPACE", Utils.fontPathtwo);

    }

    public static synchronized MainApplication getInstance()
    {
        return mInstance;
    }

    public static Context getGlobalContext()
    {
        return context;
    }

    /**
     * Valid only after onCreate; before that the static context is null and this call throws
     * NullPointerException.
     */
    public static Resources getAppResources()
    {
        return context.getResources();
    }

    public static String getAppString(int iId, Object... strings)
    {
        return getAppResources().getString( iId, strings );
    }

    public static String getAppString(int iId)
    {
        return getAppResources().getString( iId );
    }


    @Override
    public void onTerminate()
    {
        super.onTerminate();
    }

    /**
     * There is no duplicate check, so registering the same listener twice adds two entries and it
     * is notified twice for each low-memory event.
     */
    public void registerOnLowMemoryListener(OnLowMemoryListener listener)
    {
        if(listener != null)
        {
            mLowMemoryListeners.add(new WeakReference<OnLowMemoryListener>(listener));
        }
    }

    public void unregisterOnLowMemoryListener(OnLowMemoryListener listener)
    {
        if(listener != null) {
            int i = 0;
            // The index advances only when nothing was removed, because remove shifts the next
            // entry into slot i; every entry matching the listener is removed, along with any
            // already-cleared references.
            while (i < mLowMemoryListeners.size()) {
                final OnLowMemoryListener l = mLowMemoryListeners.get(i).get();
                if (l == null || l == listener) {
                    mLowMemoryListeners.remove(i);
                } else {
                    ++i;
                }
            }
        }
    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();
        int i = 0;
        // Notifies live listeners in registration order and prunes cleared weak references in the
        // same pass.
        while (i < mLowMemoryListeners.size()) {
            final OnLowMemoryListener listener = mLowMemoryListeners.get(i).get();
            if (listener == null) {
                mLowMemoryListeners.remove(i);
            } else {
                listener.onLowMemoryReceived();
                i++;
            }
        }
    }

    public interface OnLowMemoryListener
    {
        public void onLowMemoryReceived();
    }
}
