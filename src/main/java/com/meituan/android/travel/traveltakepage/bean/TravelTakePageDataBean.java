package com.meituan.android.travel.traveltakepage.bean;

import android.support.annotation.Keep;

import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.hotel.android.compat.template.base.PagedData;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * One page of a district's take page (v1/trip/home/districts/detail): the district, its header
 * background and tabs, and a page of scenic spots. The page list keeps one bean as the holder of
 * everything loaded: each page appended to it adds its spots as rows of the holder's view model.
 */
@Keep
public class TravelTakePageDataBean implements PagedData<TravelTakePageDataBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String districtName;
    public String bgColor;
    public String bgImage;
    public List<TabContentBean> tabContent;
    public List<TravelPoi> poiList;
    /**
     * True on the last page.
     */
    public boolean isEnd;
    private transient TravelTakePagePageableViewModel viewModel;

    public TravelTakePagePageableViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new TravelTakePagePageableViewModel();
        }
        return viewModel;
    }

    @Override
    public int size() {
        return getViewModel().poiList.size();
    }

    /**
     * Adds the page's spots to this holder's rows and moves its next start past them; a page
     * without spots ends the list. Returns this holder.
     */
    @Override
    public PagedData<TravelTakePageDataBean> append(PagedData<TravelTakePageDataBean> data) {
        if (!(data instanceof TravelTakePageDataBean)) {
            return this;
        }
        TravelTakePageDataBean page = (TravelTakePageDataBean) data;
        TravelTakePagePageableViewModel model = getViewModel();
        if (page.poiList != null) {
            for (TravelPoi poi : page.poiList) {
                if (poi != null) {
                    model.poiList.add(new DistrictPageListItem(0, TravelUtils.buildShowPoi(poi, null)));
                }
            }
            model.nextStartIndex += page.poiList.size();
        }
        model.isEnd = page.isEnd || page.poiList == null || page.poiList.isEmpty();
        return this;
    }

    @Keep
    public static class TabContentBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String imageUrl;
        public String text;
        public String uri;

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
