/*
 * The rating screen. A native ad loads only while the all-wallpaper purchase flag is unset. Rate
 * opens a store page built from a string resource plus the package name and then closes. Later,
 * Cancel and the close image only close.
 */
package com.prisanex.wallpaperclock;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.prisanex.wallpaperclock.databinding.ActivityRatingBinding;
import com.prisanex.wallpaperclock.util.Utils;

/**
 * The rating screen: Rate opens the app's store page; Later, Cancel and close leave.
 */
public class RatingActivity extends AppCompatActivity {
    ActivityRatingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rating);

        // The flag is read once, at creation. Paid users get GONE, so the ad view takes no space
        // and no request is made.
        if (!Utils.getInstance(this).getBoolean("pref_all_wallpaper_purchased")) {
            binding.nativeAdViewScan.setVisibility(View.VISIBLE);
            binding.nativeAdViewScan.loadAd(new AdRequest.Builder().build());
        } else {
            binding.nativeAdViewScan.setVisibility(View.GONE);
        }

        binding.btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is the play_rate_url string with the package name appended directly, so
                // the string has to end where the package id belongs.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_rate_url) + getPackageName())));
                // Closing after the store opens means that going back from the store skips this
                // screen.
                finish();
            }
        });
        // One listener is shared by the three controls that only close the screen.
        View.OnClickListener leave = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        binding.btnLater.setOnClickListener(leave);
        binding.btnCancel.setOnClickListener(leave);
        binding.imgclose.setOnClickListener(leave);
    }
}
