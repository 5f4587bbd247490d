/*
 * Holds the weekly hot POI list with its title, subtitle, icon and link, all set at once through
 * the constructor, and lets a WeekHotPresenter block check whether there is anything to show.
 */
package com.meituan.android.travel.trip.bean;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.homepage.bean.TripHotPoi;
import com.meituan.android.travel.homepage.block.weekhot.WeekHotPresenter;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class TripHotRecommend implements Validator, Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public List<TripHotPoi> hotPois;
    public String title;
    private String icon;
    public String subTitle;
    public String uri;

    /**
     * Stores the five arguments as given, keeping the caller's list reference and checking nothing
     * for null; when PatchProxy redirects the call, none is assigned and every field stays null.
     */
    public TripHotRecommend(List<TripHotPoi> hotPois, String title, String icon, String subTitle, String uri) {
        if (PatchProxy.isSupport(new Object[]{hotPois, title, icon, subTitle, uri}, this, changeQuickRedirect, false, "3e213e4e8d3750ac2ca84c0e8be78b39", 6917529027641081856L, new Class[]{List.class, String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hotPois, title, icon, subTitle, uri}, this, changeQuickRedirect, false, "3e213e4e8d3750ac2ca84c0e8be78b39", new Class[]{List.class, String.class, String.class, String.class, String.class}, Void.TYPE);
        } else {
            this.hotPois = hotPois;
            this.title = title;
            this.icon = icon;
            this.subTitle = subTitle;
            this.uri = uri;
        }
    }

    /**
     * Returns true only for a WeekHotPresenter block whose hotPois is non-empty by
     * CollectionUtils2.isEmpty; a block of any other presenter type gets false even when the list
     * has entries.
     */
    @Override
    public boolean isValid(RipperBlock2 ripperBlock) {
        return PatchProxy.isSupport(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "a10aec1e4a46c5cb5ec8da1f82b63e12", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "a10aec1e4a46c5cb5ec8da1f82b63e12", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue() : (!(ripperBlock.getPresenterLayer() instanceof WeekHotPresenter) || CollectionUtils2.isEmpty(hotPois)) ? false : true;
    }
}
