package com.meituan.android.ripperweaver.model;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.BaseModel;

/**
 * Adds no behaviour; key and block are passed straight to BaseModel.
 */
public abstract class RipperModel<T> extends BaseModel<T> {
    public RipperModel(String key, RipperBlock block) {
        super(key, block);
    }

    /** Publishes a result, data or a Throwable, under this model's key to the store's watchers. */
    public void notifyData(Object value) {
        if (whiteBoard != null) {
            whiteBoard.putModelValue(key, value);
        }
    }
}
