/*
 * Builds a row of equal-width tab cells over an optional background image, using a
 * TravelTakePagePageableViewModel, and opens a tab's uri when it is tapped. setData sets the
 * background colour and hides the view when the model is null or has no tabs. Otherwise it loads
 * the background image and rebuilds the tab_container row from scratch, skipping tabs without an
 * image url or text. Each TakePageTabItemView it creates gets this view as its listener and is
 * tagged for IcebergTracker click reporting with the page id and its position.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.traveltakepage.bean.TravelTakePageDataBean;
import com.meituan.android.travel.traveltakepage.bean.TravelTakePagePageableViewModel;
import com.meituan.android.travel.utils.NumberParser;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class TakePageTabView extends FrameLayout implements TakePageTabItemView.TabItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Page id parsed to a long for tracking; it stays null when the view is built through the
     * AttributeSet constructor.
     */
    private String pageId;

    /**
     * Chains to the AttributeSet constructor to inflate the layout, then stores the page id.
     */
    public TakePageTabView(Context context, String pageId) {
        this(context, (AttributeSet) null);
        if (PatchProxy.isSupport(new Object[]{context, pageId}, this, changeQuickRedirect, false, "c78c78ebd2dcaee7ed225f16799cfda2", 6917529027641081856L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, pageId}, this, changeQuickRedirect, false, "c78c78ebd2dcaee7ed225f16799cfda2", new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        this.pageId = pageId;
    }

    /**
     * Inflates the tab layout into this frame; setData's later lookups of tab_bg_mask and
     * tab_container depend on it.
     */
    public TakePageTabView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "b70e9c3c1e082ca63f98b75c8df48ed4", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "b70e9c3c1e082ca63f98b75c8df48ed4", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "7920f4ac9be01bb399e0ae8360035ad9", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "7920f4ac9be01bb399e0ae8360035ad9", new Class[]{Context.class}, Void.TYPE);
        } else {
            inflate(context, R.layout.trip_travel__view_take_page_tab_view, this);
        }
    }

    public void setData(TravelTakePagePageableViewModel travelTakePagePageableViewModel) {
        if (PatchProxy.isSupport(new Object[]{travelTakePagePageableViewModel}, this, changeQuickRedirect, false, "39a3c04e538c87e79e579f47c7ab2c33", 4611686018427387904L, new Class[]{TravelTakePagePageableViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelTakePagePageableViewModel}, this, changeQuickRedirect, false, "39a3c04e538c87e79e579f47c7ab2c33", new Class[]{TravelTakePagePageableViewModel.class}, Void.TYPE);
        } else if (travelTakePagePageableViewModel != null) {
            // The background colour is applied before the tab check, so it stays set even when an
            // empty tab list hides the view.
            setBackgroundColor(TravelCompatUtils.getColor(travelTakePagePageableViewModel.bgColor));
            List<TravelTakePageDataBean.TabContentBean> list = travelTakePagePageableViewModel.tabContent;
            if (TravelUtils.isEmpty(list)) {
                setVisibility(View.GONE);
                return;
            }
            setVisibility(View.VISIBLE);
            // The background image is reloaded only when bgImage is non-empty; otherwise the mask
            // view keeps whatever it already shows.
            if (!TextUtils.isEmpty(travelTakePagePageableViewModel.bgImage)) {
                ImageView imageView = (ImageView) findViewById(R.id.tab_bg_mask);
                // The target size comes from the mask view's layout params and becomes a size
                // segment that replaces "/w.h/" in the image url.
                int width = imageView.getLayoutParams().width;
                int height = imageView.getLayoutParams().height;
                String buildImageSizeParam = TravelUtils.buildImageSizeParam(getContext(), width, height);
                String str = travelTakePagePageableViewModel.bgImage;
                if (TextUtils.isEmpty(str)) {
                    imageView.setImageResource(R.drawable.bg_loading_poi_list);
                } else {
                    ImageUrlUtils.loadImage(getContext(), PicassoHolder.getInstance(), str.replace("/w.h/", buildImageSizeParam), R.drawable.bg_loading_poi_list, imageView);
                }
            }
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.tab_container);
            // Clearing first lets setData be called repeatedly without piling up duplicate cells.
            linearLayout.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                TravelTakePageDataBean.TabContentBean tabContentBean = list.get(i);
                // Tabs missing either an image url or text are skipped, but the loop index still
                // advances.
                if (!(TextUtils.isEmpty(tabContentBean.getImageUrl()) || TextUtils.isEmpty(tabContentBean.text))) {
                    // Zero width with weight 1 splits the row width equally among the cells
                    // actually added; with three cells added, each gets one third.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                    TakePageTabItemView takePageTabItemView = new TakePageTabItemView(getContext());
                    takePageTabItemView.setData(tabContentBean);
                    takePageTabItemView.setLayoutParams(layoutParams);
                    takePageTabItemView.setOnTabItemClickListener(this);
                    IcebergTracker.clickEvent(takePageTabItemView).bid("b_qqvw6b8e");
                    IcebergTracker.bindTag(takePageTabItemView, "city_district_page_tab_item");
                    // The index is the tab's 1-based position in the full list, not among the
                    // added cells: if the second of three tabs is skipped, the cells are tracked
                    // as 1 and 3. 0L is the fallback passed to NumberParser.parseLong for the page
                    // id.
                    IcebergTracker.extras(takePageTabItemView).setItemId(NumberParser.parseLong(this.pageId, 0L)).setIndex(i + 1).setTitle(tabContentBean.text);
                    linearLayout.addView(takePageTabItemView);
                }
            }
        } else {
            // A null model hides the view without touching the existing cells.
            setVisibility(View.GONE);
        }
    }

    @Override
    public final void onItemClick(TravelTakePageDataBean.TabContentBean tabContentBean) {
        if (PatchProxy.isSupport(new Object[]{tabContentBean}, this, changeQuickRedirect, false, "de308c9607d6818a7cd37dec5418b4a6", 4611686018427387904L, new Class[]{TravelTakePageDataBean.TabContentBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tabContentBean}, this, changeQuickRedirect, false, "de308c9607d6818a7cd37dec5418b4a6", new Class[]{TravelTakePageDataBean.TabContentBean.class}, Void.TYPE);
        } else {
            TravelUtils.openUrl(getContext(), tabContentBean.uri);
        }
    }
}
