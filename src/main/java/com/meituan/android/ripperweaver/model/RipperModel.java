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
}
