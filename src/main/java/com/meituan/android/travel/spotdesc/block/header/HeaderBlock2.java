/*
 * A SpotDescView that builds a frame holding one center-cropped ImageView and loads the data's
 * image URL into it through the shared Picasso instance; isShown hides it when there is no URL.
 */
package com.meituan.android.travel.spotdesc.block.header;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meituan.android.singleton.PicassoSingleton;
import com.meituan.android.travel.spotdesc.block.SpotDescView;
import com.meituan.android.travel.spotdesc.retrofit.data.TravelSpotOtherData;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * The head picture of the spot description page, full width, 3:2.
 */
public class HeaderBlock2 extends SpotDescView<TravelSpotOtherData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public OnSelectPoiListener onSelectPoiListener;
    public final String cityId;

    public HeaderBlock2(Context context, String cityId) {
        super(context);
        this.cityId = cityId;
    }

    @Override
    public View createView(Bundle savedInstanceState, ViewGroup parent) {
        FrameLayout frame = new FrameLayout(getContext2());
        ImageView image = new ImageView(getContext2());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int width = getContext2().getResources().getDisplayMetrics().widthPixels;
        // Height is two thirds of the screen width, e.g. 1080 px wide gives 720 px; integer
        // division truncates, so 1000 gives 666.
        frame.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, width * 2 / 3));
        return frame;
    }

    @Override
    protected boolean isShown(TravelSpotOtherData value) {
        // TextUtils.isEmpty treats null and an empty string alike, so either one hides the
        // picture.
        return !TextUtils.isEmpty(value.getImageUrl());
    }

    @Override
    protected void bind(View view, TravelSpotOtherData value) {
        // Child 0 is the ImageView from createView; the load is asynchronous, and a new load into
        // the same ImageView replaces the earlier request.
        PicassoSingleton.getInstance().load(value.getImageUrl()).into((ImageView) ((ViewGroup) view).getChildAt(0));
    }

    public interface OnSelectPoiListener {
        void onSelectPoi(int position);
    }

    public interface HeaderClickListener {
        void onExpandClick(View view);

        void onCollapseClick(View view);
    }
}
