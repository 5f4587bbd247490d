package com.meituan.android.travel.travel;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.meituan.android.travel.place.Place;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.model.datarequest.Query;

/**
 * The homepage's two recommended deal lists of the city in place: domestic tours (category 226)
 * first, then tours abroad (161), both under travel (78). After place or refresh change, a data
 * set change builds both lists again.
 */
public class DealPagerAdapter extends FragmentStatePagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    Place place;
    boolean refresh;

    public DealPagerAdapter(FragmentManager fragmentManager, Place place, boolean refresh) {
        super(fragmentManager);
        this.place = place;
        this.refresh = refresh;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        Query query = new Query();
        query.setParentCate(78L);
        query.setCate(position == 0 ? 226L : 161L);
        query.setCityId(this.place.cityId);
        return TravelHomeRecommendFragment.newInstance(query, this.place, this.refresh, null);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
