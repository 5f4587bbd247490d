// Stand-in for the hplus "ripper2" page framework: a data model of a page, registered under its
// key. The page model asks it to load with arguments; what it sets as data goes to the key's
// observers.
package com.meituan.android.hplus.ripper2.model;

import android.os.Bundle;

import com.meituan.android.hplus.ripper2.lifecycle.Lifecycle;

public abstract class BaseModel<T> {

    protected final String key;
    protected final Lifecycle lifecycle;
    protected PageModel pageModel;
    protected T data;
    Bundle lastArgs;
    boolean loaded;

    public BaseModel(String key, Lifecycle lifecycle) {
        this.key = key;
        this.lifecycle = lifecycle;
    }

    public String getKey() {
        return key;
    }

    public PageModel getPageModel() {
        return pageModel;
    }

    /** Loads with the given arguments; the result goes to setData. */
    public abstract void loadData(Bundle args);

    /** Whether the data loaded before may stand for a request with these arguments. */
    public boolean checkArgs(Bundle args, Bundle lastArgs) {
        return true;
    }

    /**
     * Whether these arguments ask for what was loaded last time; when this and checkArgs agree,
     * the data loaded before is sent again instead of loading.
     */
    public boolean compareArgs(Bundle args, Bundle lastArgs) {
        return false;
    }

    /** Stops a load under way. */
    public void cancel() {
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        this.loaded = true;
        if (pageModel != null) {
            pageModel.setData(key, data);
        }
    }
}
