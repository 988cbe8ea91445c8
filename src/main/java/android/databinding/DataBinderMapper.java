/*
 * Maps bound layouts to their binding classes. getLayoutId turns a root view's tag into a layout
 * id. getDataBinder turns that id and the inflated root into the binding returned by the layout's
 * own bind method. Anything outside the four layouts gets 0 or null. The several-roots overload
 * and the variable-name lookup always return null.
 */
package android.databinding;

import android.view.View;

import com.prisanex.wallpaperclock.R;
import com.prisanex.wallpaperclock.databinding.ActivityBgBinding;
import com.prisanex.wallpaperclock.databinding.ActivityClockBinding;
import com.prisanex.wallpaperclock.databinding.ActivityRatingBinding;
import com.prisanex.wallpaperclock.databinding.ActivitySponsoredBinding;

/**
 * What the data-binding compiler writes in a Gradle build: DataBindingUtil asks it for the binding of
 * each bound layout. The app binds four layouts, each to its class in databinding/.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;

    /**
     * The id is tested against each bound layout in turn. Any other id falls through to null, so a
     * view of an unbound layout gets no binding.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.activity_bg) {
            return ActivityBgBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_clock) {
            return ActivityClockBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_rating) {
            return ActivityRatingBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_sponsored) {
            return ActivitySponsoredBinding.bind(view, bindingComponent);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // None of the four layouts is a merge layout, so none binds several roots.
        return null;
    }

    /**
     * Only tags ending in _0 are listed. For example, "layout/activity_bg_0" gives the activity_bg
     * id, while "layout/activity_bg_1", any unknown tag or a null tag gives 0.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_bg_0":
                return R.layout.activity_bg;
            case "layout/activity_clock_0":
                return R.layout.activity_clock;
            case "layout/activity_rating_0":
                return R.layout.activity_rating;
            case "layout/activity_sponsored_0":
                return R.layout.activity_sponsored;
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        // The layouts declare no variables: BR has none to name.
        return null;
    }
}
