/*
 * Shows a sponsor screen with a toolbar, a native ad hidden for users with the purchase, and image
 * buttons that open social pages. It also offers a Google+ share and a +1 button, both aimed at
 * the Play Store address built from play_rate_url plus the package name. The +1 button is
 * re-initialised on each resume, and a text view's links are made clickable.
 */
package com.prisanex.wallpaperclock;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.plus.PlusShare;
import com.prisanex.wallpaperclock.databinding.ActivitySponsoredBinding;
import com.prisanex.wallpaperclock.util.Utils;

public class SponsoredActivity extends AppCompatActivity {
    /**
     * Request code handed to the +1 button when it is initialised.
     */
    private static final int PLUS_ONE_REQUEST_CODE = 0;
    ActivitySponsoredBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sponsored);

        new Utils(SponsoredActivity.this).Analytics(getString(R.string.action_sponsored));

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\">" + getString(R.string.action_sponsored) + "</font>"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AdRequest ad_request = new AdRequest.Builder().build();

        // The ad is loaded once here; unlike SettingsActivity, there is no onResume recheck of the
        // purchase flag.
        if (!Utils.getInstance(this).getBoolean("pref_all_wallpaper_purchased")) {
            binding.nativeAdViewScan.setVisibility(View.VISIBLE);
            binding.nativeAdViewScan.loadAd(ad_request);
        } else {
            binding.nativeAdViewScan.setVisibility(View.GONE);
        }

        binding.imgFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW lets the system pick a browser or app for the address; startActivity
                // throws ActivityNotFoundException if nothing can handle it.
                Uri uri = Uri.parse(getString(R.string.faceook_url));
                Intent linkIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(linkIntent);
            }
        });

        binding.imgTwt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(getString(R.string.twitter_url));
                Intent linkIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(linkIntent);
            }
        });

        binding.imgUtube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(getString(R.string.youtube_url));
                Intent linkIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(linkIntent);
            }
        });

        binding.shareplus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds the share as plain text: the app name plus a content URL formed by
                // appending getPackageName() to play_rate_url.
                Intent shareIntent = new PlusShare.Builder(SponsoredActivity.this)
                        .setType("text/plain")
                        .setText(getString(R.string.app_name))
                        .setContentUrl(Uri.parse(getString(R.string.play_rate_url) + getPackageName()))
                        .getIntent();
                startActivity(shareIntent);
            }
        });

        // Without LinkMovementMethod, link spans in this text would show but not respond to taps.
        binding.linkappsource.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public void onResume() {
        super.onResume();

        // Refresh the state of the +1 button each time the activity receives focus.
        String packageUri = getString(R.string.play_rate_url) + getPackageName();
        // Uses the same play_rate_url plus package address as the share button.
        binding.plusOneButton.initialize(packageUri, PLUS_ONE_REQUEST_CODE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The superclass result is ignored and true is always returned, so every item counts as
        // handled; home is routed to onBackPressed.
        super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }
}
