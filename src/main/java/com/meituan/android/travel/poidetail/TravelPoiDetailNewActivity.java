package com.meituan.android.travel.poidetail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.activity.TravelBaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.travelblock.hotelintermoduleinterface.BackPressedHandler;
import com.sankuai.common.utils.NumberUtils;

/**
 * The poi detail screen, opened by imeituan://www.meituan.com/travel/poi?id=..&cateId=..&ct_poi=..
 * (anchorid optional). It hosts TravelPoiDetailNewFragment in R.id.content; the fragment itself
 * swaps in the king fragment when the verify data asks for it.
 */
public class TravelPoiDetailNewActivity extends TravelBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.trip_travel__content_activity);
        if (bundle != null) {
            // The fragment manager restores the page itself.
            return;
        }
        UriUtils.Parser parser = new UriUtils.Parser(getIntent());
        long poiId = NumberUtils.parseLong(parser.getParam("id"), -1L);
        String anchorId = parser.getParam("anchorid");
        Fragment fragment;
        if (TextUtils.isEmpty(anchorId)) {
            fragment = TravelPoiDetailNewFragment.newInstance(poiId, parser.getParam("ct_poi"));
        } else {
            fragment = TravelPoiDetailNewFragment.newAnchoredInstance(poiId, anchorId,
                    NumberUtils.parseLong(parser.getParam("cateId"), 0L), null);
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, fragment, getString(R.string.trip_travel__poi__detail_tag)).commit();
    }

    @Override
    public void onBackPressed() {
        // A page in landscape full screen takes the back press to leave it.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if ((fragment instanceof BackPressedHandler) && ((BackPressedHandler) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
