/*
 * Exposes the views of the activity_rating layout as typed fields: a rating bar, three buttons, a
 * close image, text views and an AdView. The constructor asks mapBindings for eleven slots. Slot 0
 * is the root, found through its tag and held as activityMyIp, and slots 1 to 10 are looked up by
 * id from sViewsWithIds. Every bind and inflate path ends in the tag-checking bind. Since no
 * variables exist, setVariable refuses every id and executeBindings only clears the dirty flags.
 */
package com.prisanex.wallpaperclock.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prisanex.wallpaperclock.R;

public class ActivityRatingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Every listed view, including the Relratinlg container in slot 1, is found by id. Only
        // the root in slot 0 is absent from this table.
        sViewsWithIds.put(R.id.Relratinlg, 1);
        sViewsWithIds.put(R.id.txtratespeed, 2);
        sViewsWithIds.put(R.id.imgclose, 3);
        sViewsWithIds.put(R.id.nativeAdViewScan, 4);
        sViewsWithIds.put(R.id.ratingBar, 5);
        sViewsWithIds.put(R.id.txtVpn, 6);
        sViewsWithIds.put(R.id.txtSupport, 7);
        sViewsWithIds.put(R.id.btnLater, 8);
        sViewsWithIds.put(R.id.btnCancel, 9);
        sViewsWithIds.put(R.id.btnRate, 10);
    }
    @NonNull
    public final android.widget.RelativeLayout Relratinlg;
    @NonNull
    public final android.widget.RelativeLayout activityMyIp;
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.Button btnLater;
    @NonNull
    public final android.widget.Button btnRate;
    @NonNull
    public final android.widget.ImageView imgclose;
    @NonNull
    public final com.google.android.gms.ads.AdView nativeAdViewScan;
    @NonNull
    public final android.widget.RatingBar ratingBar;


    @NonNull
    public final android.widget.TextView txtSupport;
    @NonNull
    public final android.widget.TextView txtVpn;
    @NonNull
    public final android.widget.TextView txtratespeed;
    /**
     * Kept non-zero from construction onward, so a new binding reports pending work until its
     * first executeBindings.
     */
    private long mDirtyFlags = -1;

    public ActivityRatingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots, 0 to 10, matching the highest index 10 used for btnRate. A new id entry
        // beyond that needs a larger count.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.Relratinlg = (android.widget.RelativeLayout) bindings[1];
        this.activityMyIp = (android.widget.RelativeLayout) bindings[0];
        // Only the root was located by tag, so it is the only view whose tag is cleared.
        this.activityMyIp.setTag(null);
        this.btnCancel = (android.widget.Button) bindings[9];
        this.btnLater = (android.widget.Button) bindings[8];
        this.btnRate = (android.widget.Button) bindings[10];
        this.imgclose = (android.widget.ImageView) bindings[3];
        this.nativeAdViewScan = (com.google.android.gms.ads.AdView) bindings[4];
        this.ratingBar = (android.widget.RatingBar) bindings[5];
        this.txtSupport = (android.widget.TextView) bindings[7];
        this.txtVpn = (android.widget.TextView) bindings[6];
        this.txtratespeed = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Runs last, after every final field is assigned, and schedules the first rebind.
        invalidateAll();
    }

    @NonNull
    public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then relies on bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_rating, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityRatingBinding>inflate(inflater, R.layout.activity_rating, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRatingBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRatingBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or one with no tag, throws here instead of being
        // bound.
        if (!"layout/activity_rating_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRatingBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0 under the lock, then requestRebind schedules executeBindings outside it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {

        // No variables exist in this layout, so false is returned for any id and nothing is
        // stored.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and reset happen together under the lock, so an invalidateAll arriving
            // meanwhile is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
