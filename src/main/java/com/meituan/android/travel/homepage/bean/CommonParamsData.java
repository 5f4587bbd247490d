/*
 * Serializable holder for one city id, set by a constructor that, unlike the others here, has no
 * patch hook.
 */
package com.meituan.android.travel.homepage.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class CommonParamsData implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public long cityId;

    public CommonParamsData(long cityId) {

        this.cityId = cityId;
    }
}
