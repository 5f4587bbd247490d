/*
 * Wraps a ModifyRevertData in a ValueHolder; both the view and the presenter reach refund through
 * getValue().
 */
package com.meituan.android.travel.hoteltrip.packagedetail.block.modifyrevert.viewmodel;

import com.meituan.android.ripperweaver.model.ValueHolder;

public class ModifyRevertViewModel extends ValueHolder<ModifyRevertData> {
    public ModifyRevertViewModel(ModifyRevertData data) {
        setValue(data);
    }
}
