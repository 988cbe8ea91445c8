/*
 * Holds typed references to the views of the activity_clock layout, resolved once in the
 * constructor. mapBindings fills seven slots. The root RelativeLayout and topLayout come from tags
 * that are cleared afterwards, while the background image, pager, arrow buttons and tabDots come
 * from the id table. bind only accepts a view tagged for activity_clock. Because the layout binds
 * no variables, a rebind just resets the dirty flag.
 */
package com.prisanex.wallpaperclock.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.prisanex.wallpaperclock.R;

public class ActivityClockBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers start at 2 because slots 0 and 1 are taken by the views found through tags.
        sViewsWithIds.put(R.id.img_bg, 2);
        sViewsWithIds.put(R.id.pager, 3);
        sViewsWithIds.put(R.id.btn_left, 4);
        sViewsWithIds.put(R.id.btn_right, 5);
        sViewsWithIds.put(R.id.tabDots, 6);
    }
    @NonNull
    public final ImageView btnLeft;
    @NonNull
    public final ImageView btnRight;



    @NonNull
    public final ImageView imgBg;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final TabLayout tabDots;
    @NonNull
    public final LinearLayout topLayout;
    /**
     * The flags are non-zero from construction, so hasPendingBindings stays true until
     * executeBindings has run once.
     */
    private long mDirtyFlags = -1;

    public ActivityClockBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots, 0 to 6. Following the table above, imgBg sits in slot 2 ahead of the pager
        // in slot 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnLeft = (ImageView) bindings[4];
        this.btnRight = (ImageView) bindings[5];
        this.imgBg = (ImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The tag was only needed to locate this view, so it is cleared once the field holds it.
        this.mboundView0.setTag(null);
        this.pager = (ViewPager) bindings[3];
        this.tabDots = (TabLayout) bindings[6];
        this.topLayout = (LinearLayout) bindings[1];
        this.topLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityClockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the view to bind, which still checks its tag.
        return bind(inflater.inflate(R.layout.activity_clock, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding from the layout id and attaches the view to root when
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityClockBinding>inflate(inflater, R.layout.activity_clock, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityClockBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityClockBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Calling equals on the literal means a missing tag fails the same way as a wrong one:
        // both throw.
        if (!"layout/activity_clock_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityClockBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True after invalidateAll sets bit 0, and false once executeBindings has cleared it.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and resets the flags under the same lock as invalidateAll, so a request made
            // during a rebind is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
