// Stand-in for the ad maker's ad wrapper library (not served): the activities on which no
// app-open ad may show, and the listener told of activity changes.
package ads;

import java.util.ArrayList;
import java.util.List;

public final class ActivityFilter {
    private static ActivityFilter instance;

    public static synchronized ActivityFilter getInstance() {
        if (instance == null) instance = new ActivityFilter();
        return instance;
    }

    public final List<Class<?>> excluded = new ArrayList<>();
    public Object lifecycleListener;

    public void excludeActivity(Class<?> activityClass) {
        if (!excluded.contains(activityClass)) excluded.add(activityClass);
    }

    public boolean isExcluded(Class<?> activityClass) { return excluded.contains(activityClass); }
}
