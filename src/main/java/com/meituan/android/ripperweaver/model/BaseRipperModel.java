package com.meituan.android.ripperweaver.model;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.BaseModel;

/**
 * A data model of a ripper page that loads when its key is asked for and publishes each outcome
 * (data, a checked value, or the error) under its key.
 */
public abstract class BaseRipperModel<T> extends BaseModel<T> {
    public BaseRipperModel(String key, RipperBlock host) {
        super(key, host);
    }

    /** Starts the load; the outcome goes to publish. */
    public abstract void load();

    @Override
    public void loadData() {
        load();
    }

    /** Publishes the value under this model's key. */
    protected void publish(Object value) {
        if (whiteBoard != null) {
            whiteBoard.putModelValue(key, value);
        }
    }
}
