/*
 * The launcher screen. It shows a grid of background thumbnails from BgAdapter, buttons for the
 * clock chooser, settings and the system live-wallpaper picker, and menu items for the sponsored
 * and rating screens. Each control only starts another activity; nothing is stored here.
 */
package com.prisanex.wallpaperclock;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.prisanex.wallpaperclock.adapter.BgAdapter;
import com.prisanex.wallpaperclock.services.ClockWallpaperService;

/**
 * The launcher: the wallpaper thumbnails, and the way to every other screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        GridView grid = (GridView) findViewById(R.id.grid_bg);
        // BgAdapter draws the lock mark on thumbnails past the eighth while unpaid, as
        // MainActivityTest counts.
        grid.setAdapter(new BgAdapter(this));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position travels as EXTRA_POSITION, so BgActivity opens on the same
                // background that was tapped.
                startActivity(new Intent(MainActivity.this, BgActivity.class).putExtra(BgActivity.EXTRA_POSITION, position));
            }
        });

        findViewById(R.id.btn_clock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ClockActivity.class));
            }
        });
        findViewById(R.id.btn_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SettingsActivity.class));
            }
        });
        findViewById(R.id.btn_set_wallpaper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Names ClockWallpaperService through EXTRA_LIVE_WALLPAPER_COMPONENT, so the
                // system opens the preview of this app's wallpaper rather than a general list.
                startActivity(new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                        .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                new ComponentName(MainActivity.this, ClockWallpaperService.class)));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true is what makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the two items handled here return true. Every other item goes to super, so the
        // toolbar's own items still work.
        if (item.getItemId() == R.id.action_sponsored) {
            startActivity(new Intent(this, SponsoredActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_rate) {
            startActivity(new Intent(this, RatingActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
