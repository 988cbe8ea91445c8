/*
 * A pager adapter giving one ImageView per entry of a TypedArray of drawables. attach wires
 * together the pager, the two arrow views, the dot tabs and the caller's page listener. Pages are
 * built when the pager asks for them and removed when it drops them, with the ImageView itself
 * serving as the page key.
 */
package com.prisanex.wallpaperclock.adapter;

import android.content.res.TypedArray;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Pages of the images of one array, for the background and clock choosers, with their arrows and dots.
 */
public class ImagePagerAdapter extends PagerAdapter {
    /**
     * The array is shared through Utils' statics and is never recycled here.
     */
    private final TypedArray images;

    public ImagePagerAdapter(TypedArray images) {
        this.images = images;
    }

    /**
     * Shows the images in pager, the left and right arrows moving one page, the dots following it,
     * and tells listener each page shown.
     */
    public static void attach(final ViewPager pager, TypedArray images, View left, View right, TabLayout dots,
                              ViewPager.OnPageChangeListener listener) {
        // The adapter is set before setupWithViewPager, so the dots get one tab per image; the 25
        // backgrounds get 25 dots.
        pager.setAdapter(new ImagePagerAdapter(images));
        dots.setupWithViewPager(pager, true);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewPager keeps a requested index within its pages, so the left arrow on page 0
                // leaves the pager there, and likewise the right arrow on the last page.
                pager.setCurrentItem(pager.getCurrentItem() - 1);
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            }
        });
        // The listener is added last, so it hears only page changes made after wiring, such as the
        // caller's setCurrentItem.
        pager.addOnPageChangeListener(listener);
    }

    @Override
    public int getCount() {
        return images.length();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself, so identity is the match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // getResourceId gives -1 when the entry is not a resource reference.
        image.setImageResource(images.getResourceId(position, -1));
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view that instantiateItem added and returned for this page.
        container.removeView((View) object);
    }
}
