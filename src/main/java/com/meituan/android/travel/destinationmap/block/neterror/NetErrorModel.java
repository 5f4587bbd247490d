/*
 * A model holder that starts with an empty NetErrorData, so getValue returns non-null before any
 * update.
 */
package com.meituan.android.travel.destinationmap.block.neterror;

import com.meituan.android.ripperweaver.model.ValueHolder;

public class NetErrorModel extends ValueHolder<NetErrorData> {
    public NetErrorModel() {
        this.setValue(new NetErrorData());
    }
}
