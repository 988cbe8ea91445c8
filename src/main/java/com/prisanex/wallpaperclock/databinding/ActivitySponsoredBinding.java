/*
 * Ties the views of the activity_sponsored layout to typed fields: ad containers, a PlusOneButton,
 * social icons, a logo and a source link. mapBindings fills twelve slots in one pass. topLayout in
 * slot 0 and toolbarLayout in slot 1 are located by their tags, which are then cleared, and slots
 * 2 to 11 come from the id table. Each inflate path ends in bind, which checks the root tag. With
 * no variables declared, executeBindings has nothing to apply beyond resetting the dirty flags.
 */
package com.prisanex.wallpaperclock.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.plus.PlusOneButton;
import com.prisanex.wallpaperclock.R;

public class ActivitySponsoredBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 through 11 are given out by id here; 0 and 1 stay reserved for the two views
        // found by tag.
        sViewsWithIds.put(R.id.ad_layout, 2);
        sViewsWithIds.put(R.id.plus_one_button, 3);
        sViewsWithIds.put(R.id.shareplus, 4);
        sViewsWithIds.put(R.id.spon_layout, 5);
        sViewsWithIds.put(R.id.img_fb, 6);
        sViewsWithIds.put(R.id.img_twt, 7);
        sViewsWithIds.put(R.id.img_utube, 8);
        sViewsWithIds.put(R.id.nativeAdViewScan, 9);
        sViewsWithIds.put(R.id.logo, 10);
        sViewsWithIds.put(R.id.linkappsource, 11);
    }
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final ImageView imgFb;
    @NonNull
    public final ImageView imgTwt;
    @NonNull
    public final ImageView imgUtube;
    @NonNull
    public final TextView linkappsource;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final NativeExpressAdView nativeAdViewScan;
    @NonNull
    public final PlusOneButton plusOneButton;
    @NonNull
    public final LinearLayout shareplus;
    @NonNull
    public final LinearLayout sponLayout;
    @NonNull
    public final LinearLayout toolbarLayout;


    @NonNull
    public final RelativeLayout topLayout;
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces this with 1.
     */
    private long mDirtyFlags = -1;

    public ActivitySponsoredBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twelve slots cover indices 0 to 11. A view added to the id table needs the next free
        // index and a larger count.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.adLayout = (LinearLayout) bindings[2];
        this.imgFb = (ImageView) bindings[6];
        this.imgTwt = (ImageView) bindings[7];
        this.imgUtube = (ImageView) bindings[8];
        this.linkappsource = (TextView) bindings[11];
        this.logo = (ImageView) bindings[10];
        // The field type must match the view class in the layout, because otherwise this cast
        // throws a ClassCastException.
        this.nativeAdViewScan = (NativeExpressAdView) bindings[9];
        this.plusOneButton = (PlusOneButton) bindings[3];
        this.shareplus = (LinearLayout) bindings[4];
        this.sponLayout = (LinearLayout) bindings[5];
        this.toolbarLayout = (LinearLayout) bindings[1];
        this.toolbarLayout.setTag(null);
        this.topLayout = (RelativeLayout) bindings[0];
        // Both tag-found views, in slots 0 and 1, have their tags cleared after lookup.
        this.topLayout.setTag(null);
        // Links this binding to the root so DataBindingUtil can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivitySponsoredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySponsoredBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and runs the result through bind, so the tag check applies here
        // too.
        return bind(inflater.inflate(R.layout.activity_sponsored, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySponsoredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySponsoredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySponsoredBinding>inflate(inflater, R.layout.activity_sponsored, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySponsoredBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySponsoredBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // For example, a root tagged for activity_rating fails this check and throws, and a null
        // tag throws as well.
        if (!"layout/activity_sponsored_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySponsoredBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 marks the only kind of pending work. It is set under the lock, and
            // requestRebind then schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero flags mean a rebind is still due; executeBindings turns this result back to
            // false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {

        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and zeroed in one locked step, so a concurrent invalidateAll is not
            // dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
