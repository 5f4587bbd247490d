// Stand-in for the hplus "tendon" list framework: the way a list page's blocks reach its page
// model: asking a data model to load, sending task signals, putting and observing keyed data.
package com.meituan.android.hplus.tendon.list.dispatcher;

import android.os.Bundle;

import com.meituan.android.hplus.ripper2.model.DataObserver;
import com.meituan.android.hplus.ripper2.model.PageModel;
import com.meituan.android.hplus.tendon.list.bean.TaskSignal;
import com.meituan.android.hplus.tendon.list.data.datacenter.ListDataCenterInterface;

import rx.Observable;

public class ListDispatcher {

    private final PageModel model;
    private ListDataCenterInterface dataCenter;

    public ListDispatcher(PageModel model) {
        this.model = model;
    }

    public void setDataCenter(ListDataCenterInterface dataCenter) {
        this.dataCenter = dataCenter;
    }

    public ListDataCenterInterface getDataCenter() {
        return dataCenter;
    }

    public PageModel getModel() {
        return model;
    }

    /** Asks the data model under the key to load with the arguments. */
    public void loadData(String key, Bundle args) {
        model.loadData(key, args);
    }

    public void loadData(String key) {
        model.loadData(key, null);
    }

    public void sendSignal(TaskSignal signal) {
        model.sendSignal(signal);
    }

    public void setData(String key, Object value) {
        model.setData(key, value);
    }

    public <T> void observe(String key, Class<T> type, DataObserver<T> observer) {
        model.observe(key, type, observer);
    }

    public <T> Observable<T> getObservable(String key, Class<T> type) {
        return model.getObservable(key, type);
    }
}
