/*
 * Shows one review list per target in a view pager, driven by a ReviewContentModel that the
 * presenter fills. createView inflates the layout and sets up the pager once. Each onViewReady
 * reads the model: with no targets it hides the block, otherwise it moves to the selected page.
 * When dataChanged is set, it also builds a new ReviewPagerAdapter over the current targets and
 * jumps to the page that matches this view's own deal id and type. The tag, deal id and deal type
 * given to the constructor are passed to every adapter it builds.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.reviewlist.block.content;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.widgets.DefineScrollViewPager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ListUtils;

import java.util.List;

public class ReviewContentView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tag handed to the adapter, which preselects it only on the page whose id and type equal
     * dealId and dealType.
     */
    private String reviewTag;
    private long dealId;
    private int dealType;
    /**
     * Needed to build the fragment adapter; when it is null, new targets are never shown.
     */
    private FragmentManager fragmentManager;
    private View rootView;
    private DefineScrollViewPager viewPager;

    @Override
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e89e7670010f5bd61e70a8723db2c248", 4611686018427387904L, new Class[0], ReviewContentModel.class)) {
            return (ReviewContentModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e89e7670010f5bd61e70a8723db2c248", new Class[0], ReviewContentModel.class);
        }
        // The model starts with empty pager data (targets null), so onViewReady hides the block
        // until header data arrives.
        return new ReviewContentModel(new ReviewPagerData());
    }

    public ReviewContentView(Context context, FragmentManager fragmentManager, String tag, long dealId, int dealType) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager, tag, new Long(dealId), new Integer(dealType)}, this, changeQuickRedirect, false, "6dd47d88591be1ae69900cd503e3af60", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class, String.class, Long.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager, tag, new Long(dealId), new Integer(dealType)}, this, changeQuickRedirect, false, "6dd47d88591be1ae69900cd503e3af60", new Class[]{Context.class, FragmentManager.class, String.class, Long.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.reviewTag = "";
        this.dealId = 0;
        this.dealType = 0;
        this.fragmentManager = fragmentManager;
        this.reviewTag = tag;
        this.dealId = dealId;
        this.dealType = dealType;
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "1b62d6317f1c9c68c8ffd646cbcda1d8", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "1b62d6317f1c9c68c8ffd646cbcda1d8", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated without attaching to the container; the caller adds the returned view.
        this.rootView = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__hoteltrip_review_list_content, container, false);
        this.viewPager = (DefineScrollViewPager) this.rootView.findViewById(R.id.review_pager);
        // Paging is switched off here; pages change only through the setCurrentItem calls in
        // onViewReady.
        this.viewPager.setPagingEnabled(false);
        // Keeps up to 3 pages on each side of the current one alive, so nearby review lists are
        // not rebuilt on every switch.
        this.viewPager.setOffscreenPageLimit(3);
        return this.rootView;
    }

    @Override
    public final void onViewReady(View rootView, Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{rootView, savedInstanceState, container}, this, changeQuickRedirect, false, "3d3a43985ed883c20db3b35f17ba8cd5", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rootView, savedInstanceState, container}, this, changeQuickRedirect, false, "3d3a43985ed883c20db3b35f17ba8cd5", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        ReviewContentModel model = (ReviewContentModel) getModel();
        // With no pager data or no targets, the whole block is hidden and the
        // rest is skipped.
        if (PatchProxy.isSupport(new Object[0], model, ReviewContentModel.changeQuickRedirect, false, "14342169e316b6ed462e1533e9600188", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], model, ReviewContentModel.changeQuickRedirect, false, "14342169e316b6ed462e1533e9600188", new Class[0], Boolean.TYPE)).booleanValue() : model.getValue() == null || ListUtils.isEmpty(model.getValue().targets)) {
            this.rootView.setVisibility(View.GONE);
            return;
        }
        // A block hidden earlier becomes visible again once targets exist.
        this.rootView.setVisibility(View.VISIBLE);
        // Picks the selected index only if it falls inside the target list, else page 0; with 3
        // targets, an index of 2 is kept, while 5 or -1 gives 0.
        ReviewContentModel selectionModel = (ReviewContentModel) getModel();
        int selectedIndex;
        if (PatchProxy.isSupport(new Object[0], selectionModel, ReviewContentModel.changeQuickRedirect, false, "27de87ae046bc36845cf1a21c5fa9971", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            selectedIndex = ((Integer) PatchProxy.accessDispatch(new Object[0], selectionModel, ReviewContentModel.changeQuickRedirect, false, "27de87ae046bc36845cf1a21c5fa9971", new Class[0], Integer.TYPE)).intValue();
        } else if (selectionModel.getValue() != null && selectionModel.getValue().selectedIndex >= 0 && selectionModel.getValue().targets != null && selectionModel.getValue().selectedIndex < selectionModel.getValue().targets.size()) {
            selectedIndex = selectionModel.getValue().selectedIndex;
        } else {
            selectedIndex = 0;
        }
        // Runs before any adapter rebuild below, so it moves the existing pager to the requested
        // page.
        this.viewPager.setCurrentItem(selectedIndex);
        // The flag is cleared before the adapter is built, so a later call without new header data
        // only moves the current page and keeps the existing fragments.
        if (((ReviewContentModel) getModel()).dataChanged) {
            ((ReviewContentModel) getModel()).dataChanged = false;
            if (this.fragmentManager != null) {
                // The adapter holds this same list; the presenter puts a new list in the model
                // rather than changing this one.
                List<ReviewTarget> list = ((ReviewContentModel) getModel()).getValue().targets;
                ReviewPagerAdapter adapter = new ReviewPagerAdapter(this.fragmentManager, list, this.reviewTag, this.dealId, this.dealType);
                this.viewPager.setAdapter(adapter);
                // Open on the page of the target this view was created for
                int index = 0;
                // The loop keeps the last match, and page 0 is used when none matches; this choice
                // overrides the selectedIndex applied above, which the presenter has reset to 0
                // anyway.
                for (int i = 0; i < list.size(); i++) {
                    if (this.dealId == list.get(i).id && this.dealType == list.get(i).type) {
                        index = i;
                    }
                }
                this.viewPager.setCurrentItem(index);
            }
        }
    }
}
