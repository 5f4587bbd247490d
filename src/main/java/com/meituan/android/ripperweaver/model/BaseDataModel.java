package com.meituan.android.ripperweaver.model;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.BaseModel;

/**
 * A data model of a ripper page whose loaded data is kept and published under its key.
 * Subclasses load in loadData and hand the result to setData.
 */
public abstract class BaseDataModel<T> extends BaseModel<T> {
    public BaseDataModel(String key, RipperBlock host) {
        super(key, host);
    }
}
