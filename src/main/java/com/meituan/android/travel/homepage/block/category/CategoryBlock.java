/*
 * Renders the travel homepage category grid from a TripHomeCateInfo held in a CategoryModel. When
 * the model reports a change, onViewReady rebuilds a CategoryBoxLayout with up to three rows of
 * five items: big round icons first, then small images. Each item gets a click listener and
 * exposure tracking, and one view event lists every item shown. A click becomes a CategoryAction
 * handed to the block's presenter, after an optional jump-monitor record. getLayoutId and
 * isCacheable both depend on whether the model holds a non-empty category list, and most methods
 * first check PatchProxy and, when a redirect is supported, dispatch through it and skip their own
 * body.
 */
package com.meituan.android.travel.homepage.block.category;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.homepage.bean.TripHomeCate;
import com.meituan.android.travel.homepage.bean.TripHomeCateInfo;
import com.meituan.android.travel.homepage.block.category.view.CategoryBigRoundView;
import com.meituan.android.travel.homepage.block.category.view.CategoryBoxLayout;
import com.meituan.android.travel.homepage.block.category.view.CategorySmallImgView;
import com.meituan.android.travel.jumpmonitoring.JumpMonitor;
import com.meituan.android.travel.jumpmonitoring.JumpMonitorHelper;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ColorStringUtils;
import com.sankuai.common.utils.ListUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryBlock extends BaseRipperView {
    /**
     * When this is null, category clicks skip JumpMonitor.setClickJumpMonitor and go straight to
     * click reporting and the presenter.
     */
    public JumpMonitorHelper.JumpInfo jumpInfo;
    /**
     * Redirect handle passed to PatchProxy.isSupport by the constructor, the overridden methods
     * and isValid; when a redirect is supported the method body is bypassed.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in createView and refilled by onViewReady; old rows do not pile up because the fill
     * step removes all child views before adding new ones.
     */
    private CategoryBoxLayout categoryBox;

    public CategoryBlock(Context context) {
        super(context);
        // The redirect check comes after super, so the base constructor runs whether or not the
        // call is dispatched.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false,
                "", 6917529027641081856L,
                new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                    "",
                    new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, parent},
                this, changeQuickRedirect, false, "", 4611686018427387904L,
                new Class[]{Bundle.class, ViewGroup.class},
                View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState,
                    parent}, this, changeQuickRedirect, false,
                    "", new Class[]{Bundle.class, ViewGroup.class},
                    View.class);
        }
        // onViewReady uses this field directly, so createView has to run before it.
        categoryBox = new CategoryBoxLayout(getContext2());
        return categoryBox;
    }

    @Override
    public final void onViewReady(View view, Bundle savedInstanceState, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{view,
                        savedInstanceState, parent}, this, changeQuickRedirect,
                false, "", 4611686018427387904L,
                new Class[]{View.class, Bundle.class, ViewGroup.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState,
                    parent}, this, changeQuickRedirect, false,
                    "", new Class[]{View.class, Bundle.class,
                            ViewGroup.class}, Void.TYPE);
        } else {
            super.onViewReady(view, savedInstanceState, parent);
            // The grid is rebuilt only when consumeChanged() returns true, so repeated onViewReady
            // calls without new data leave the existing rows as they are.
            if (((CategoryModel) getModel()).consumeChanged()) {
                TripHomeCateInfo homeCateInfo = ((CategoryModel) getModel()).getValue();
                // isValid rejects a null info or an empty homepage list; that case goes to the
                // else branch at the end, which hides the box.
                if (isValid(homeCateInfo)) {
                    List<TripHomeCate> cates = homeCateInfo.getHomepage();
                    final long cityId = homeCateInfo.getCityId();
                    final String cityName = homeCateInfo.getCityName();

                    categoryBox.setVisibility(View.VISIBLE);

                    // Fills the box with up to three rows of five categories each
                    CategoryBoxLayout box = categoryBox;
                    // The fill logic runs inline on the box with its own PatchProxy check on
                    // CategoryBoxLayout's handle; when box.context is null nothing is cleared or
                    // added, so any earlier rows stay.
                    if (PatchProxy.isSupport(new Object[]{cates, cityId, cityName}, box,
                            CategoryBoxLayout.changeQuickRedirect, false, "", 4611686018427387904L,
                            new Class[]{List.class, long.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{cates, cityId, cityName}, box,
                                CategoryBoxLayout.changeQuickRedirect, false, "",
                                new Class[]{List.class, long.class, String.class}, Void.TYPE);
                    } else if (box.context != null) {
                        // Clearing first keeps a rebuild from stacking new rows below the previous
                        // ones.
                        box.removeAllViews();
                        if (ListUtils.isEmpty(cates)) {
                            // An empty list hides the box instead of leaving an empty container on
                            // screen.
                            box.setVisibility(View.GONE);
                        } else {
                            box.setVisibility(View.VISIBLE);
                            int size = cates.size();
                            // Five equal columns across the screen minus both side paddings, with
                            // integer division; e.g. width 1080 and sidePadding 30 give (1080 -
                            // 60) / 5 = 204, and a width of 1083 also gives 204 because the
                            // remainder is dropped.
                            int itemWidth = (BaseConfig.width - CategoryBoxLayout.sidePadding * 2) / 5;
                            // One MODEL_VIEW event is filled while the rows are built and written
                            // once at the end, so its viewData covers every item shown.
                            EventInfo eventInfo = new EventInfo();
                            eventInfo.val_bid = "";
                            eventInfo.val_cid = "channelhomepage_travel_zby";
                            eventInfo.nm = EventName.MODEL_VIEW;
                            eventInfo.val_lab = new HashMap<>();
                            Map<String, Object> custom = new HashMap<>();
                            List<Map<String, Object>> viewData = new ArrayList<>();

                            // First row: big round icons
                            LinearLayout firstRow = new LinearLayout(box.context);
                            // Math.min caps the first row at five; with three categories only
                            // indices 0 to 2 are shown and neither later row is built.
                            for (int index = 0; index < Math.min(size, 5); index++) {
                                TripHomeCate cate = cates.get(index);
                                CategoryBigRoundView roundView = new CategoryBigRoundView(box.context);
                                firstRow.addView(roundView);
                                if (PatchProxy.isSupport(new Object[]{itemWidth, itemWidth}, roundView,
                                        CategoryBigRoundView.changeQuickRedirect, false, "",
                                        4611686018427387904L, new Class[]{int.class, int.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{itemWidth, itemWidth}, roundView,
                                            CategoryBigRoundView.changeQuickRedirect, false, "",
                                            new Class[]{int.class, int.class}, Void.TYPE);
                                } else if (roundView.iconView != null) {
                                    // The icon is made square at itemWidth, e.g. 204 by 204; the
                                    // existing params object is edited in place, not replaced
                                    // through setLayoutParams.
                                    ViewGroup.LayoutParams layoutParams = roundView.iconView.getLayoutParams();
                                    layoutParams.width = itemWidth;
                                    layoutParams.height = itemWidth;
                                }
                                if (PatchProxy.isSupport(new Object[]{cate, cityId}, roundView,
                                        CategoryBigRoundView.changeQuickRedirect, false, "",
                                        4611686018427387904L, new Class[]{TripHomeCate.class, long.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{cate, cityId}, roundView,
                                            CategoryBigRoundView.changeQuickRedirect, false, "",
                                            new Class[]{TripHomeCate.class, long.class}, Void.TYPE);
                                } else if (cate != null) {
                                    // A blank big icon URL skips loading entirely; otherwise the
                                    // trimmed URL goes through ImageUrlBuilder with quality 100
                                    // and Picasso shows the round default drawable until the image
                                    // arrives.
                                    if (!TextUtils.isEmpty(cate.getBigIconUrl())) {
                                        ImageUrlUtils2.ImageUrlBuilder urlBuilder = new ImageUrlUtils2.ImageUrlBuilder(cate.getBigIconUrl().trim());
                                        urlBuilder.quality = 100;
                                        String url = urlBuilder.buildUrl();
                                        Picasso.with(roundView.context).load(url).placeholder(R.drawable.trip_travel__category_round_default)
                                                .into(roundView.iconView);
                                    }
                                    // The title is hidden when the name is empty; a title color is
                                    // applied only when one is given, otherwise the view keeps its
                                    // current text color.
                                    if (!TextUtils.isEmpty(cate.getName())) {
                                        roundView.titleView.setText(cate.getName());
                                        if (!TextUtils.isEmpty(cate.getTitleColor())) {
                                            roundView.titleView.setTextColor(ColorStringUtils.parseColor(cate.getTitleColor(), R.color.trip_travel__black5));
                                        }
                                        roundView.titleView.setVisibility(View.VISIBLE);
                                    } else {
                                        roundView.titleView.setVisibility(View.GONE);
                                    }
                                    // The tag shows only when CategoryLabelHelper.shouldShowLabel
                                    // accepts this category for the city; its color starts as the
                                    // homepage tag default, is replaced by labelColor when that is
                                    // non-empty, and is then wrapped in a rounded background.
                                    if (CategoryLabelHelper.shouldShowLabel(roundView.context, cate, cityId)) {
                                        roundView.tagView.setText(cate.getLabel());
                                        int labelColor = roundView.getResources()
                                                .getColor(R.color.trip_travel__homepage_tag_default);
                                        if (!TextUtils.isEmpty(cate.getLabelColor())) {
                                            labelColor = ColorStringUtils.parseColor(cate.getLabelColor(), android.R.color.white);
                                        }
                                        Drawable labelBackground = CategoryLabelHelper.createRoundedBackground(labelColor);
                                        roundView.tagView.setBackground(labelBackground);
                                        roundView.tagView.setVisibility(View.VISIBLE);
                                    } else {
                                        roundView.tagView.setVisibility(View.GONE);
                                    }
                                }
                                // The listener receives the absolute list index, here 0 to 4,
                                // along with the city id and name.
                                roundView.setOnClickListener(new CategoryBoxLayout.FirstRowClickListener(box, cate, index, cityId, cityName));
                                // The last argument is the row number; the second and third rows
                                // pass 2 and 3.
                                box.trackCategoryItem(roundView, cate, index, 1);
                                // index is the position in the whole list, not within the row, so
                                // the sixth category is logged as row 2, index 5.
                                Map<String, Object> item = new HashMap<>();
                                item.put("cate_id", cate.getId());
                                item.put("cate_name", cate.getName());
                                item.put("row", 1);
                                item.put("index", index);
                                viewData.add(item);
                            }
                            // The margin is set after addView because the parent assigns layout
                            // params when the child is added; the cast requires those params to be
                            // LinearLayout.LayoutParams.
                            box.addView(firstRow);
                            IcebergTracker.bindTag(firstRow, "");
                            ((LinearLayout.LayoutParams) firstRow.getLayoutParams()).bottomMargin = CategoryBoxLayout.itemSpacing;
                            box.trackCategoryContainer(firstRow, 1);

                            // Second row: small images
                            if (size > 5) {
                                LinearLayout row = new LinearLayout(box.context);
                                for (int index = 5; index < Math.min(size, 10); index++) {
                                    TripHomeCate cate = cates.get(index);
                                    CategorySmallImgView smallView = new CategorySmallImgView(box.context);
                                    // Small items get explicit itemWidth by wrap_content params,
                                    // while round items take their width from the icon size set
                                    // above.
                                    row.addView(smallView, new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    smallView.bind(cate, cityId);
                                    smallView.setOnClickListener(new CategoryBoxLayout.SecondRowClickListener(box, cate, index, cityId, cityName));
                                    box.trackCategoryItem(smallView, cate, index, 2);
                                    Map<String, Object> item = new HashMap<>();
                                    item.put("cate_id", cate.getId());
                                    item.put("cate_name", cate.getName());
                                    item.put("row", 2);
                                    item.put("index", index);
                                    viewData.add(item);
                                }
                                box.addView(row);
                                ((LinearLayout.LayoutParams) row.getLayoutParams()).bottomMargin = CategoryBoxLayout.itemSpacing;
                                box.trackCategoryContainer(row, 2);
                            }

                            // Third row: small images
                            if (size > 10) {
                                LinearLayout row = new LinearLayout(box.context);
                                for (int index = 10; index < Math.min(size, 15); index++) {
                                    TripHomeCate cate = cates.get(index);
                                    CategorySmallImgView smallView = new CategorySmallImgView(box.context);
                                    row.addView(smallView, new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    smallView.bind(cate, cityId);
                                    smallView.setOnClickListener(new CategoryBoxLayout.ThirdRowClickListener(box, cate, index, cityId, cityName));
                                    box.trackCategoryItem(smallView, cate, index, 3);
                                    Map<String, Object> item = new HashMap<>();
                                    item.put("cate_id", cate.getId());
                                    item.put("cate_name", cate.getName());
                                    item.put("row", 3);
                                    item.put("index", index);
                                    viewData.add(item);
                                }
                                box.addView(row);
                                box.trackCategoryContainer(row, 3);
                            }
                            custom.put("viewdata", viewData);
                            eventInfo.val_lab.put("custom", custom);
                            // Sent to the travel channel once per rebuild, after all rows are
                            // added.
                            Statistics.getChannel("travel").writeEvent(eventInfo);
                        }
                    }

                    // Set again on every rebuild; the listener reads jump info and presenter
                    // through the enclosing block at click time, not when it is created.
                    categoryBox.setOnCategoryItemClickListener(new CategoryBoxLayout.OnCategoryItemClickListener() {

                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onCategoryItemClick(TripHomeCate cate, long cityId, String cityName) {
                            if (PatchProxy.isSupport(new Object[]{cate, cityId, cityName}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{TripHomeCate.class, long.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{cate, cityId, cityName}, this, changeQuickRedirect, false, "", new Class[]{TripHomeCate.class, long.class, String.class}, Void.TYPE);
                            } else {
                                // Jump monitoring is recorded only when jump info has been set on
                                // this block.
                                if (getJumpInfo(CategoryBlock.this) != null) {
                                    JumpMonitor.setClickJumpMonitor(getJumpInfo(CategoryBlock.this), cate, cityId, cityName);
                                }
                                IcebergTracker.reportClick("");
                                // getPresenter and getPresenterForClick both return
                                // getPresenter(), so this null check covers the presenter that
                                // receives the CategoryAction.
                                if (getPresenter(CategoryBlock.this) != null) {
                                    ((CategoryPresenter) getPresenterForClick(CategoryBlock.this)).onEvent(new CategoryAction(cate, cityId, cityName));
                                }
                            }
                        }
                    });
                } else {
                    ((CategoryModel) getModel()).status = "";
                    // Invalid data hides the box, and the model's status field is set just before.
                    categoryBox.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Static accessors that let the anonymous click listener reach the jump info and presenter of
     * its enclosing block.
     */
    public static JumpMonitorHelper.JumpInfo getJumpInfo(CategoryBlock categoryBlock) {
        return categoryBlock.jumpInfo;
    }

    public static BasePresenter getPresenter(CategoryBlock categoryBlock) {
        return categoryBlock.getPresenter();
    }

    public static BasePresenter getPresenterForClick(CategoryBlock categoryBlock) {
        return categoryBlock.getPresenter();
    }

    @Override
    public final int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
                false, "", 4611686018427387904L, new Class[0], int.class)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this,
                    changeQuickRedirect, false, "",
                    new Class[0], Integer.TYPE)).intValue();
        }
        // Returns 0 when the model holds a non-empty homepage list and View.GONE otherwise, e.g. a
        // null value or an empty list both give View.GONE.
        return ((CategoryModel) getModel()).getValue() != null
                && !ListUtils.isEmpty(((CategoryModel) getModel()).getValue().getHomepage()) ?
                0 : View.GONE;
    }

    @Override
    public final boolean isCacheable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this,
                    changeQuickRedirect, false, "",
                    new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Caching is allowed only for a non-null value with a non-empty homepage list, the same
        // test isValid applies.
        return ((CategoryModel) getModel()).getValue() != null
                && !ListUtils.isEmpty(((CategoryModel) getModel()).getValue().getHomepage());
    }

    @Override
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
                false, "", 4611686018427387904L, new Class[0],
                CategoryModel.class)) {
            return (CategoryModel) PatchProxy.accessDispatch(new Object[0],
                    this, changeQuickRedirect, false, "",
                    new Class[0], CategoryModel.class);
        }
        // Other methods cast getModel() to CategoryModel, so the model must come from here.
        return new CategoryModel();
    }

    public static boolean isValid(TripHomeCateInfo cateInfo) {
        if (PatchProxy.isSupport(new Object[]{cateInfo}, null, changeQuickRedirect,
                true, "", 4611686018427387904L,
                new Class[]{TripHomeCateInfo.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{cateInfo},
                    null, changeQuickRedirect, true, "",
                    new Class[]{TripHomeCateInfo.class}, Boolean.TYPE)).booleanValue();
        }
        // A null cateInfo is not dereferenced; a null list is passed to ListUtils.isEmpty in its
        // place.
        return !ListUtils.isEmpty(cateInfo != null ? cateInfo.getHomepage() : null);
    }
}
