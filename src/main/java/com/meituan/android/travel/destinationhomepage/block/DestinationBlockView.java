/*
 * Base view for destination blocks. The first createView builds a vertical layout with a shared
 * title bar on top and a subclass content view below. Each later onViewReady refreshes the title
 * from the model, but only when the model reports a change. Title taps flow through
 * DestinationBlockClickListener to the presenter and then back into bindArrowItem.
 */
package com.meituan.android.travel.destinationhomepage.block;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.destinationhomepage.TravelDestinationBlockTitleView;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description:目的地Block中View容器
 */

public abstract class DestinationBlockView<VIEW_MODEL extends DestinationBlockModel, PRESENTER_LAYER extends BasePresenter> extends
        BaseRipperView<VIEW_MODEL, PRESENTER_LAYER> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Built on the first createView and reused afterwards; non-null means the title and content
     * views already exist.
     */
    protected LinearLayout layout;
    /**
     * Set in the same branch as layout, so it stays null until createView has run.
     */
    private IconTitleArrowView titleView;

    /**
     * 供标题栏点击监听获取presenter
     */
    public static BasePresenter presenterOf(DestinationBlockView blockView) {
        return blockView.getPresenter();
    }

    public DestinationBlockView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "95470b3e073b2eb7758d0ac389f253f7", 6917529027641081856L,
                new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "95470b3e073b2eb7758d0ac389f253f7", new Class[]{Context.class},
                    Void.TYPE);
            return;
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup vg) {
        if (PatchProxy.isSupport(new Object[]{bundle, vg}, this, changeQuickRedirect, false, "fad5608a5d5d0d5dd96cfbd27d2ea798", 4611686018427387904L,
                new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, vg}, this, changeQuickRedirect, false, "fad5608a5d5d0d5dd96cfbd27d2ea798",
                    new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Builds the layout only once per view object, so createTitleView and createContentView
        // each run once, and later calls return the same layout.
        if (layout == null) {
            layout = new TravelDestinationModuleLayout(getContext2());
            layout.setOrientation(LinearLayout.VERTICAL);
            // The title is added before the content so it sits on top in the vertical layout.
            titleView = createTitleView(layout);
            layout.addView(titleView);
            View contentView = createContentView(layout);
            layout.addView(contentView);
            // The layout is tagged only when a subclass returns a non-empty tag; the base
            // getIcebergTag returns null, so it adds no tag.
            String icebergTag = getIcebergTag();
            if (!TextUtils.isEmpty(icebergTag)) {
                IcebergTracker.bindTag(layout, icebergTag);
            }

        }
        return layout;
    }


    @Override
    public void onViewReady(View view, Bundle bundle, ViewGroup vg) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, vg}, this, changeQuickRedirect, false, "5259245c53bcffd62be2a9b1365cb848", 4611686018427387904L,
                new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, vg}, this, changeQuickRedirect, false, "5259245c53bcffd62be2a9b1365cb848", new Class[]{View.class,
                    Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // Base handling runs first; the title refresh below is skipped when a patch takes over.
        super.onViewReady(view, bundle, vg);
        // Assumes a model is already set; a null model would fail at the isChanged call.
        DestinationBlockModel model = (DestinationBlockModel) getModel();
        // An unchanged model keeps the current title, so setData is not repeated on every call.
        if (!model.isChanged()) {
            return;
        }
        // Guards the case where onViewReady runs before createView has built the title.
        if (titleView != null) {
            titleView.setData(model.getTitleData());
        }
    }

    /**
     * 创建titleView
     */
    private IconTitleArrowView createTitleView(ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{parent}, this, changeQuickRedirect, false, "c16f6e345a46503204af6318b2fdc326", 4611686018427387904L,
                new Class[]{ViewGroup.class}, IconTitleArrowView.class)) {
            return (IconTitleArrowView) PatchProxy.accessDispatch(new Object[]{parent}, this, changeQuickRedirect, false, "c16f6e345a46503204af6318b2fdc326",
                    new Class[]{ViewGroup.class}, IconTitleArrowView.class);
        }
        TravelDestinationBlockTitleView instance = new TravelDestinationBlockTitleView(getContext2());
        // Title text size comes from a dimension resource, in pixels.
        instance.setTitleSize(getContext2().getResources().getDimensionPixelSize(R.dimen.trip_travel__travel_text_size_h16));
        instance.setTitleBold(true);
        // The title widget always gets this fixed tag, separate from the layout's optional one.
        IcebergTracker.bindTag(instance, "travel_destination_title_icon");
        // The listener keeps this view so taps can reach its presenter and bindArrowItem.
        instance.setOnIconTitleArrowClickListener(new DestinationBlockClickListener(this));
        return instance;
    }

    /**
     * Subclasses return a non-empty string to tag the whole block layout.
     */
    public String getIcebergTag() {
        return null;
    }

    /**
     * Called once, on the first createView; the returned view is placed below the title.
     */
    public abstract View createContentView(ViewGroup parent);

    /**
     * Called on each title tap with the tapped item, which is never null here, after the presenter
     * has received the CityNameAction.
     */
    public abstract void bindArrowItem(IconTitleArrowView.ArrowViewData arrowItem);
}
