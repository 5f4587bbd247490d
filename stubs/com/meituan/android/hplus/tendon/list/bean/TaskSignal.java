// Stand-in for the hplus "tendon" list framework (no registry serves it): a signal to the page's
// tasks. It travels on the page model under KEY; its route path "/task/method" names the task
// method that takes it, with its data.
package com.meituan.android.hplus.tendon.list.bean;

public class TaskSignal {

    public static final String KEY = "framework_task_signal";

    public final String key = KEY;
    public final String routePath;
    public Object data;

    public TaskSignal(String routePath) {
        this(routePath, null);
    }

    public TaskSignal(String routePath, Object data) {
        this.routePath = routePath;
        this.data = data;
    }

    @Override
    public String toString() {
        return "TaskSignal{" + routePath + "}";
    }
}
