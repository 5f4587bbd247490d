/*
 * Plain serializable record of an ad's string fields, such as its click and impression URLs, with
 * no behavior of its own.
 */
package com.meituan.android.travel.hotel;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class AdsInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String adFlagUrl;
    public String adType;
    public String clickUrl;
    public String override;
    public String impressionUrl;
}
