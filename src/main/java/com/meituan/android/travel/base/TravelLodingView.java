/*
 * Passes the context, pull mode and styled attributes straight to its parent class's constructor
 * and adds nothing of its own.
 */
package com.meituan.android.travel.base;

import android.content.Context;
import android.content.res.TypedArray;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class TravelLodingView extends com.handmark.pulltorefresh.library.internal.a {
    public TravelLodingView(Context context, PullToRefreshBase.Mode pullMode, TypedArray typedArray) {
        super(context, pullMode, typedArray);
    }
}
