/*
 * Turns the review header data into a horizontal tab strip with one tab per POI, each showing the
 * POI title and a score and comment-count subtitle. createView builds the ReviewTabBlock and
 * routes tab clicks through TabSelectBridge into the static onTabSelected, which hands the
 * selected index to HeaderPresenter as a ReviewHeaderAction. onViewReady hides the strip while the
 * HeaderModel holds no POIs. Otherwise it rebuilds the tabs only when the presenter has set the
 * model's pending flag, and preselects the tab whose poiId matches the id given to the
 * constructor. Each method first asks PatchProxy about changeQuickRedirect and, when
 * PatchProxy.isSupport returns true, runs accessDispatch instead of its own body.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.reviewlist.block.header;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.dealdetail.reviewlist.block.header.action.ReviewHeaderAction;
import com.meituan.android.travel.hoteltrip.dealdetail.reviewlist.model.ReviewHeaderData;
import com.meituan.android.travel.hoteltrip.dealdetail.reviewlist.model.ReviewPoiInfo;
import com.meituan.android.travel.hoteltrip.dealdetail.reviewlist.widget.ReviewTabBlock;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ListUtils;

import java.util.List;

public class HeaderBlock extends BaseRipperView {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final ValueHolder createModel() {
        // The model starts with a new, non-null ReviewHeaderData, so getValue() is usable before
        // any data arrives. onViewReady still treats an empty or missing pois list as nothing to
        // show.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "78728e138fae9609eb262bb9ce436939", 4611686018427387904L, new Class[0], HeaderModel.class) ? (HeaderModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "78728e138fae9609eb262bb9ce436939", new Class[0], HeaderModel.class) : new HeaderModel(new ReviewHeaderData());
    }

    /**
     * Assigned in createView and dereferenced in onViewReady, so createView must run before
     * onViewReady.
     */
    private ReviewTabBlock tabBlock;
    /**
     * Id of the POI whose tab is selected when the tabs are built. If no POI in the list has this
     * id, the selection stays at index 0.
     */
    private long reviewPoiId = 0;

    public HeaderBlock(Context context, long j) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, new Long(j)}, this, changeQuickRedirect, false, "3ccd2b9e3e8b8bc2798069217d2b3057", 6917529027641081856L, new Class[]{Context.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(j)}, this, changeQuickRedirect, false, "3ccd2b9e3e8b8bc2798069217d2b3057", new Class[]{Context.class, Long.TYPE}, Void.TYPE);
        } else {
            this.reviewPoiId = j;
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "9f8672efe5aa2793f3a3f1d98cd10e94", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "9f8672efe5aa2793f3a3f1d98cd10e94", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Each createView call makes a fresh strip and replaces the previous reference, so later
        // onViewReady calls act only on the newest view.
        this.tabBlock = new ReviewTabBlock(getContext2());
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0db7f02888a46296b4e4fc32cfe5900", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0db7f02888a46296b4e4fc32cfe5900", new Class[0], Void.TYPE);
        } else {
            // These setters take color resource ids, not resolved color values.
            this.tabBlock.setNormalTextColor(R.color.trip_travel__hoteltrip_deal_buy_header_normal);
            this.tabBlock.setSelectedTextColor(R.color.trip_travel__poicell_text_blue);
            this.tabBlock.setTabBottomLineColor(R.color.trip_travel__guesslike_indicator_new);
            // Adds a left inset of 15dp, converted to pixels by BaseConfig.dp2px. The other three
            // sides get no padding.
            this.tabBlock.setPadding(BaseConfig.dp2px(15), 0, 0, 0);
            this.tabBlock.setOnTabSelectedListener(TabSelectBridge.create(this));
        }
        return this.tabBlock;
    }

    /**
     * Static so that TabSelectBridge can reach it with only a HeaderBlock reference. Only the tab
     * index i goes into the action and tabItem is not read. The presenter is cast to
     * HeaderPresenter, so the block must be paired with that presenter type.
     */
    public static void onTabSelected(HeaderBlock headerBlock, ReviewTabBlock.TabItem tabItem, int i) {
        if (PatchProxy.isSupport(new Object[]{headerBlock, tabItem, new Integer(i)}, null, changeQuickRedirect, true, "fb6fd5e38fb9b93680c7e95d2f0e0664", 4611686018427387904L, new Class[]{HeaderBlock.class, ReviewTabBlock.TabItem.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{headerBlock, tabItem, new Integer(i)}, null, changeQuickRedirect, true, "fb6fd5e38fb9b93680c7e95d2f0e0664", new Class[]{HeaderBlock.class, ReviewTabBlock.TabItem.class, Integer.TYPE}, Void.TYPE);
        } else {
            ((HeaderPresenter) headerBlock.getPresenter()).onEvent(new ReviewHeaderAction(i));
        }
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "8143b899f4241da49ee25d7b11f4e91e", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "8143b899f4241da49ee25d7b11f4e91e", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // The base class runs first, and only then is the model state read to decide what to show.
        super.onViewReady(view, bundle, viewGroup);
        HeaderModel model = (HeaderModel) getModel();
        boolean invalid;
        if (PatchProxy.isSupport(new Object[0], model, HeaderModel.changeQuickRedirect, false, "14ecc251f499bd8cfc1a0e9bf914ebcb", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            invalid = ((Boolean) PatchProxy.accessDispatch(new Object[0], model, HeaderModel.changeQuickRedirect, false, "14ecc251f499bd8cfc1a0e9bf914ebcb", new Class[0], Boolean.TYPE)).booleanValue();
        } else {
            // The header counts as empty when the model has no value or its pois list is empty.
            invalid = model.getValue() == null || ListUtils.isEmpty(model.getValue().pois);
        }
        if (invalid) {
            // The header takes no space while there is nothing to show.
            this.tabBlock.setVisibility(View.GONE);
            return;
        }
        this.tabBlock.setVisibility(View.VISIBLE);
        // The presenter sets pending when new data arrives. Clearing it before the rebuild means
        // later onViewReady calls with unchanged data skip this block, so the tabs and the user's
        // chosen tab are not reset.
        if (((HeaderModel) getModel()).pending) {
            ((HeaderModel) getModel()).pending = false;

            // tab titles: one per poi
            HeaderModel titleModel = (HeaderModel) getModel();
            String[] titles;
            if (PatchProxy.isSupport(new Object[0], titleModel, HeaderModel.changeQuickRedirect, false, "113086fa1fa9ca8f66c19ccf15d87bac", 4611686018427387904L, new Class[0], String[].class)) {
                titles = (String[]) PatchProxy.accessDispatch(new Object[0], titleModel, HeaderModel.changeQuickRedirect, false, "113086fa1fa9ca8f66c19ccf15d87bac", new Class[0], String[].class);
            } else if (titleModel.getValue() != null && !ListUtils.isEmpty(titleModel.getValue().pois)) {
                // One title slot per POI. A null POI leaves its slot null.
                titles = new String[titleModel.getValue().pois.size()];
                for (int j = 0; j < titleModel.getValue().pois.size(); j++) {
                    ReviewPoiInfo info = titleModel.getValue().pois.get(j);
                    if (info != null) {
                        titles[j] = info.title;
                    }
                }
            } else {
                titles = null;
            }

            // tab subtitles: score and comment count per poi
            HeaderModel ratingModel = (HeaderModel) getModel();
            Context context = getContext2();
            String[] ratings;
            if (PatchProxy.isSupport(new Object[]{context}, ratingModel, HeaderModel.changeQuickRedirect, false, "7e03d309271ddd56ac2dd4a38e205264", 4611686018427387904L, new Class[]{Context.class}, String[].class)) {
                ratings = (String[]) PatchProxy.accessDispatch(new Object[]{context}, ratingModel, HeaderModel.changeQuickRedirect, false, "7e03d309271ddd56ac2dd4a38e205264", new Class[]{Context.class}, String[].class);
            } else if (ratingModel.getValue() != null && !ListUtils.isEmpty(ratingModel.getValue().pois) && context != null) {
                ratings = new String[ratingModel.getValue().pois.size()];
                for (int k = 0; k < ratingModel.getValue().pois.size(); k++) {
                    ReviewPoiInfo info = ratingModel.getValue().pois.get(k);
                    if (info != null) {
                        String score = "";
                        // The score prefix is added only when the score compares greater than 0,
                        // and it is followed by a space. With score 4.5 and 12 comments, the
                        // subtitle is the formatted score, a space, then the review suffix
                        // formatted with 12. With score 0 and 0 comments, it is only the
                        // no-comments text.
                        if (CollectionUtils2.compare(info.score, 0.0) > 0) {
                            score = context.getString(R.string.trip_travel__hoteltrip_deal_score, Float.valueOf(info.score)) + " ";
                        }
                        ratings[k] = info.commentCount > 0
                                ? score + context.getString(R.string.trip_travel__hoteltrip_deal_review_suffix, Integer.valueOf(info.commentCount))
                                : score + context.getString(R.string.trip_travel__feed_rating_no_comments);
                    }
                }
            } else {
                ratings = null;
            }

            // A missing array is replaced with an empty one, so createTabs always receives two
            // non-null arrays.
            if (titles == null) {
                titles = new String[0];
            }
            if (ratings == null) {
                ratings = new String[0];
            }
            int i = 0;
            List<ReviewPoiInfo> list = ((HeaderModel) getModel()).getValue().pois;
            int i2 = i;
            // The scan does not stop at the first match, so the last matching index wins. For
            // example, poiIds [7, 9, 7] with reviewPoiId 7 give i2 = 2.
            for (int i3 = 0; i3 < list.size(); i3++) {
                if (this.reviewPoiId == list.get(i3).poiId) {
                    i2 = i3;
                }
            }
            ReviewTabBlock reviewTabBlock = this.tabBlock;
            if (PatchProxy.isSupport(new Object[]{titles, ratings}, reviewTabBlock, ReviewTabBlock.changeQuickRedirect, false, "3d595ee3eb6e4d1858bf3c033098f6bc", 4611686018427387904L, new Class[]{String[].class, String[].class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{titles, ratings}, reviewTabBlock, ReviewTabBlock.changeQuickRedirect, false, "3d595ee3eb6e4d1858bf3c033098f6bc", new Class[]{String[].class, String[].class}, Void.TYPE);
            } else {
                // createTabs builds the tabs from the title and subtitle arrays, and setTabList
                // replaces the strip's current tabs with them.
                reviewTabBlock.setTabList(reviewTabBlock.createTabs(titles, ratings));
            }
            // The selection is applied after setTabList, so i2 indexes the newly built tabs.
            this.tabBlock.setSelectTab(i2);
            this.tabBlock.refreshTabStatus();
        }
    }
}
