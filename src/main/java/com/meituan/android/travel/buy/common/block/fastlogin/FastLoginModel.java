/*
 * Holds the fast-login state, seeded with a fresh FastLoginState at construction.
 */
package com.meituan.android.travel.buy.common.block.fastlogin;

import com.meituan.android.ripperweaver.model.ValueHolder;

public class FastLoginModel extends ValueHolder<FastLoginState> {

    public FastLoginModel() {
        setValue(new FastLoginState());
    }
}
