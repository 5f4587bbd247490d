package com.meituan.android.travel.trip;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

/**
 * One sort or star option of a list toolbar: selectKey is the value sent as the list's sort or
 * star parameter, name the text shown for it.
 */
@NoProguard
public class TravelSortAndStarBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String selectKey;
    public String name;

    public TravelSortAndStarBean(String selectKey, String name) {
        this.selectKey = selectKey;
        this.name = name;
    }
}
