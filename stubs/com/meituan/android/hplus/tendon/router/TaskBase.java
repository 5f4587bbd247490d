// Stand-in for the hplus "tendon" task router: the base of a page task. Its @TaskField fields are
// filled and its @TaskMethod methods called by the TaskRouter.
package com.meituan.android.hplus.tendon.router;

public abstract class TaskBase {

    /** Called once the router has filled the task's fields. */
    public void onAttached() {
    }
}
