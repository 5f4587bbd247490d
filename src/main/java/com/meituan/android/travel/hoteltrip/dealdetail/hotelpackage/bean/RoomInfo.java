package com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.model.NoProguard;

import java.io.Serializable;

/**
 * The room a package group is sold with: its image, title and tag, shown in the group's header.
 */
@NoProguard
public class RoomInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String img;

    public String title;

    public String tag;
}
