/*
 * Chooses one subscription by titleKey when set on its block, feeding TitleTextItem either the
 * description data or the places header.
 */
package com.meituan.android.travel.spotdesc.block.titletext;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.spotdesc.retrofit.data.TravelSpotOtherData;
import com.meituan.android.travel.spotdesc.retrofit.data.TravelSpotPoiData;
import com.meituan.robust.ChangeQuickRedirect;

import rx.functions.Action1;

/**
 * Gives a section title its text: "spot_desc_title" is the title of the description,
 * "spot_poi_title" the head of the spot's places.
 */
public class TitleTextView extends BasePresenter<TitleTextItem> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String titleKey;

    public TitleTextView(Context context, TitleTextItem view, String titleKey) {
        super(context, view);
        this.titleKey = titleKey;
    }

    @Override
    public void setBlock(RipperBlock2 block) {
        super.setBlock(block);
        // Any other key subscribes to nothing, so the title's model stays null and it is never
        // bound.
        if ("spot_desc_title".equals(this.titleKey)) {
            subscribeKey("spot_desc", TravelSpotOtherData.class, new Action1<TravelSpotOtherData>() {
                @Override
                public void call(TravelSpotOtherData data) {
                    // TravelSpotOtherData goes in as the item's ArrowViewData, which compiles only
                    // because it is that type or a subtype.
                    TitleTextView.this.view.model.setValue(data);
                }
            });
        } else if ("spot_poi_title".equals(this.titleKey)) {
            subscribeKey("spot_poi", TravelSpotPoiData.class, new Action1<TravelSpotPoiData>() {
                @Override
                public void call(TravelSpotPoiData data) {
                    // Only a display flag of 0 (View.VISIBLE) passes headerInfo on; a null value
                    // or a flag such as 8 clears the title, so it hides with the places list.
                    TitleTextView.this.view.model.setValue(data == null || data.getDisplayPoiModule() != 0 ? null : data.headerInfo);
                }
            });
        }
    }

    @Override
    public void onEvent(Object obj) {
    }
}
