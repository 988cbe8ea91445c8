/*
 * Shows the backgrounds in a pager with arrows and dots, and opens on the page passed in
 * EXTRA_POSITION. Every page the user reaches goes through select. select stores the page as
 * BGIMAGE, or only shows the locked toast when the page is past the eighth and unpaid.
 */
package com.prisanex.wallpaperclock;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.prisanex.wallpaperclock.adapter.ImagePagerAdapter;
import com.prisanex.wallpaperclock.databinding.ActivityBgBinding;
import com.prisanex.wallpaperclock.util.Utils;

/**
 * The background chooser: the page shown becomes BGIMAGE, unless it is locked by BgAdapter's rule.
 */
public class BgActivity extends AppCompatActivity {
    /**
     * Intent extra key under which MainActivity puts the index of the tapped thumbnail. When it is
     * missing, the pager opens on 0.
     */
    public static final String EXTRA_POSITION = "position";
    /**
     * Package-private so the tests can reach the pager, arrows and dots.
     */
    ActivityBgBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bg);
        // attach registers the listener before the setCurrentItem below, so the jump to the
        // starting page also reaches select.
        ImagePagerAdapter.attach(binding.pager, Utils.bgimgs, binding.btnLeft, binding.btnRight, binding.tabDots,
                new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        select(position);
                    }
                });
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        binding.pager.setCurrentItem(position, false);
        if (position == 0) {
            // setCurrentItem tells the listener of a change of page only
            select(position);
        }
    }

    /**
     * A new Utils is made on each call, so the purchase flag is read fresh and a purchase made
     * while the screen is open unlocks the next page. Example: while unpaid, page 7 is stored, but
     * page 8 only toasts and BGIMAGE keeps 7.
     */
    void select(int position) {
        Utils utils = new Utils(this);
        // Wallpapers after the first eight are locked until purchased, as in BgAdapter
        if (position > 7 && !utils.getBoolean("pref_all_wallpaper_purchased")) {
            Toast.makeText(this, R.string.lbl_locked, Toast.LENGTH_SHORT).show();
        } else {
            utils.setInt("BGIMAGE", position);
        }
    }
}
