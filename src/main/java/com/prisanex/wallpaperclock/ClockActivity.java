/*
 * Shows the clock faces in a pager over the stored background. Each selected page is written as
 * CLOCKIMAGE. The pager opens on the stored clock, so leaving the screen keeps the last face
 * shown.
 */
package com.prisanex.wallpaperclock;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.prisanex.wallpaperclock.adapter.ImagePagerAdapter;
import com.prisanex.wallpaperclock.databinding.ActivityClockBinding;
import com.prisanex.wallpaperclock.util.Utils;

/**
 * The clock chooser: the clock faces over the current background; the page shown becomes CLOCKIMAGE.
 */
public class ClockActivity extends AppCompatActivity {
    ActivityClockBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_clock);
        final Utils utils = new Utils(this);
        // With no BGIMAGE stored, getInt gives 0, which is the first background.
        binding.imgBg.setImageResource(Utils.bgimgs.getResourceId(utils.getInt("BGIMAGE"), -1));
        ImagePagerAdapter.attach(binding.pager, Utils.clockimgs, binding.btnLeft, binding.btnRight, binding.tabDots,
                new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        utils.setInt("CLOCKIMAGE", position);
                    }
                });
        // This runs after attach, so moving to a stored clock other than 0 fires the listener and
        // writes the same value back. For a stored 0 the pager is already there and nothing is
        // written.
        binding.pager.setCurrentItem(utils.getInt("CLOCKIMAGE"), false);
    }
}
