package com.meituan.android.travel.model.request.ztc;

import com.sankuai.model.NoProguard;

import java.io.Serializable;

/**
 * One slogan line of a through-train (ztc) detail: its title and the text under it.
 */
@NoProguard
public class ZtcItemBean implements Serializable {
    public String title;
    public String info;
}
