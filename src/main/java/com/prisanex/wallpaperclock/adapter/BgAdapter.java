/*
 * Feeds an AdapterView a fixed set of 25 wallpaper thumbnails. Each getView call inflates a fresh
 * row and has Picasso load the drawable that Utils.bgimgs gives for that position, resized to 250
 * by 350 pixels. It also shows a lock overlay on later entries while the stored purchase flag is
 * false.
 */
package com.prisanex.wallpaperclock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;
import com.prisanex.wallpaperclock.R;
import com.prisanex.wallpaperclock.util.LogUtils;
import com.prisanex.wallpaperclock.util.Utils;

import java.util.ArrayList;

public class BgAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<Integer> mImagesList = new ArrayList<>();
    /**
     * These fields are reassigned on every getView call, so they point at the views of the last
     * row built, not of any given position.
     */
    public ImageView imageView;
    public ImageView iv_lock;
    RelativeLayout iv_transparent;

    // Constructor
    public BgAdapter(Context c) {
        mContext = c;
        // The purchase flag logged here is read again for every row, so a purchase made later
        // takes effect on the next redraw.
        LogUtils.i("BgAdapter PREF_ALL_WALLPAPER_PURCHASED : " + Utils.getInstance(mContext).getBoolean("pref_all_wallpaper_purchased"));
    }

    public int getCount() {
        return 25;
    }

    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused, so each call inflates a new row. attachToRoot is false
        // because the AdapterView adds the returned view itself.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_multiphoto_item, parent, false);


        imageView = (ImageView) rootView.findViewById(R.id.imageView1);
        iv_lock = (ImageView) rootView.findViewById(R.id.iv_lock);
        iv_transparent = (RelativeLayout) rootView.findViewById(R.id.iv_transparent);

        Picasso.with(mContext)
                .load(Utils.bgimgs.getResourceId(position, -1))
                .resize(250, 350)
                .into(imageView);
        // Wallpapers after the first eight are locked until purchased
        if (position > 7 && !Utils.getInstance(mContext).getBoolean("pref_all_wallpaper_purchased")) {
            // With the flag false, position 8 shows both the overlay and the lock, while position
            // 7 shows neither. With the flag true, neither view is touched, so both keep their
            // layout defaults.
            iv_transparent.setVisibility(View.VISIBLE);
            iv_lock.setVisibility(View.VISIBLE);
        }

        return rootView;
    }
}
