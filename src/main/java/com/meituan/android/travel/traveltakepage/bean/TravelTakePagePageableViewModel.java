package com.meituan.android.travel.traveltakepage.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

/**
 * What the take page shows so far: the header's background and tabs, the rows loaded, where the
 * next page starts and whether the last page has come.
 */
public class TravelTakePagePageableViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String bgColor;
    public String bgImage;
    public List<TravelTakePageDataBean.TabContentBean> tabContent;
    public List<DistrictPageListItem> poiList = new ArrayList<>();
    public int nextStartIndex;
    public boolean isEnd;
}
