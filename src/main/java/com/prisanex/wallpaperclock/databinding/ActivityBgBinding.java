/*
 * Gives typed access to the views of the activity_bg layout. The constructor has mapBindings walk
 * the root once and fill six slots. The root RelativeLayout and topLayout are found through their
 * tags, which are then cleared, and the pager, both arrow buttons and tabDots are found through
 * the id table. The bind methods accept only a view carrying the activity_bg tag. The layout has
 * no variables, so a rebind only clears the dirty flag.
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

public class ActivityBgBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pager, 2);
        sViewsWithIds.put(R.id.btn_left, 3);
        sViewsWithIds.put(R.id.btn_right, 4);
        sViewsWithIds.put(R.id.tabDots, 5);
    }

    @NonNull
    public final ImageView btnLeft;
    @NonNull
    public final ImageView btnRight;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final TabLayout tabDots;
    @NonNull
    public final LinearLayout topLayout;
    /**
     * Starts at -1 so every bit is set. invalidateAll in the constructor narrows it to 1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    public ActivityBgBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots, 0 to 5. Slots 0 and 1 are filled from tags and 2 to 5 from sViewsWithIds, so
        // adding a view means adding a table entry and raising this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnLeft = (ImageView) bindings[3];
        this.btnRight = (ImageView) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pager = (ViewPager) bindings[2];
        this.tabDots = (TabLayout) bindings[5];
        this.topLayout = (LinearLayout) bindings[1];
        this.topLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can return it later for the same
        // view.
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityBgBinding>inflate(inflater, R.layout.activity_bg, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check below still
        // applies.
        return bind(inflater.inflate(R.layout.activity_bg, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBgBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBgBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The literal is compared against the tag, so a null tag or a view from another layout,
        // such as activity_clock, ends in a RuntimeException.
        if (!"layout/activity_bg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBgBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Marks bit 0 dirty and asks for a rebind. The lock keeps this write from racing the
            // read and reset in executeBindings.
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

        // The layout declares no variables, so every id is refused with false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
