// Stand-in for the hplus "tendon" list framework: ties data to signals. Once a value of the given
// type is put under a data key (after the page's data center has taken it in), the bound signal is
// sent with that value.
package com.meituan.android.hplus.tendon.list.task;

import com.meituan.android.hplus.ripper2.model.PageModel;
import com.meituan.android.hplus.tendon.list.bean.TaskSignal;

public class TaskManager {

    private final PageModel model;

    public TaskManager(PageModel model) {
        this.model = model;
    }

    public <T> void bindSignal(String dataKey, Class<T> type, final TaskSignal signal) {
        model.observe(dataKey, type, data -> model.sendSignal(new TaskSignal(signal.routePath, data)));
    }
}
