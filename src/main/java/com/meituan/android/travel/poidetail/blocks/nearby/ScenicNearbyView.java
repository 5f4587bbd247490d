/*
 * Renders the nearby recommendations block of a POI detail page from the data in
 * ScenicNearbyModel. createView inflates the layout and keeps it hidden. When the model reports a
 * change, onViewReady hides the block for missing or empty data, or shows it in one of two forms:
 * a tappable header for one recommendation, or a grid of up to six items in two or three columns.
 * A tap on the header or on a grid item forwards the item's uri to the presenter as a NearbyAction
 * and sends click tracking, and the header display is tracked once per render. The static
 * accessors let the click listeners reach the presenter and the module title.
 */
package com.meituan.android.travel.poidetail.blocks.nearby;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.PoiDetailTracker;
import com.meituan.android.travel.utils.ListUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.compat.util.DimensionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ScenicNearbyView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Root of the inflated layout; it stays GONE until onViewReady finds recommendations to show.
     */
    private View rootView;
    private ImageView arrowView;
    /**
     * Items per grid row, set to 2 or 3 by onViewReady; the single-item form leaves it unchanged.
     */
    private int columnCount;
    /**
     * Module title text from the last non-empty render, used by the click tracking of both the
     * header and the items.
     */
    private String moduleTitle;
    private LinearLayout itemsContainer;
    private LinearLayout titleLayout;
    private TextView titleView;
    private TextView subtitleView;
    /**
     * Text last put into titleView: the module title, or the prefixed item title in the
     * single-item form.
     */
    private String titleText;

    public ScenicNearbyView(Context context) {
        super(context);
        // Each PatchProxy check in this class hands the call to a registered patch redirect and
        // skips the body when one claims the method.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "514decdeb78a280a4f541066b32c73a7", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "514decdeb78a280a4f541066b32c73a7", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.columnCount = 0;
        }
    }

    @Override
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "189458fa567c211ebb902cd0b0b9d052", 4611686018427387904L, new Class[0], ScenicNearbyModel.class)) {
            return (ScenicNearbyModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "189458fa567c211ebb902cd0b0b9d052", new Class[0], ScenicNearbyModel.class);
        }
        return new ScenicNearbyModel();
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "4c52836e6085d97df38b402f6fe228fd", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "4c52836e6085d97df38b402f6fe228fd", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // attachToRoot is false, so the caller decides where the returned view is added.
        this.rootView = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__poi_detail_scenic_nearby, viewGroup, false);
        this.titleView = (TextView) this.rootView.findViewById(R.id.nearby_title);
        this.subtitleView = (TextView) this.rootView.findViewById(R.id.nearby_subtitle);
        this.arrowView = (ImageView) this.rootView.findViewById(R.id.arrow);
        // Starts hidden, so the block takes no space before data arrives.
        this.rootView.setVisibility(View.GONE);
        this.itemsContainer = (LinearLayout) this.rootView.findViewById(R.id.scenic_nearby_items);
        this.titleLayout = (LinearLayout) this.rootView.findViewById(R.id.top_title);
        return this.rootView;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "0a9d9394fa34dc52e1b0a07e7e651890", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "0a9d9394fa34dc52e1b0a07e7e651890", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        // Redraws only when consumeChanged() reports new data, so other onViewReady calls leave
        // the current views as they are.
        if (((ScenicNearbyModel) getModel()).consumeChanged()) {
            TravelPoiDetailNearViewData travelPoiDetailNearViewData = ((ScenicNearbyModel) getModel()).getData();
            // A null payload or an empty nearRecommends list hides the whole block and skips
            // tracking.
            if (travelPoiDetailNearViewData == null || travelPoiDetailNearViewData.data == null || ListUtils.isEmpty(travelPoiDetailNearViewData.data.nearRecommends)) {
                this.rootView.setVisibility(View.GONE);
                return;
            }
            this.moduleTitle = travelPoiDetailNearViewData.data.moduleTitle.content;
            // Header display is tracked once per data change, with poiId read as a Long from the
            // presenter's white board.
            PoiDetailTracker.sendTitleView(String.valueOf(((NearbyPresenter) getPresenter()).resolveWhiteBoard().getValue("poiId", Long.class)), this.moduleTitle);
            List<TravelPoiDetailNearViewData.NearRecommendBean> list = travelPoiDetailNearViewData.data.nearRecommends;
            int size = list.size();
            // At most six items are shown; any extra entries are ignored.
            if (size > 6) {
                size = 6;
            }
            // Layout by count: 1 gives the tappable header, 2 or 4 give a two-column grid, and 3,
            // 5 or 6 give a three-column grid.
            if (1 == size) {
                // Reset to the plain state first, then overwrite the header with the single item's
                // title and subtitle.
                showTitleOnly(travelPoiDetailNearViewData);
                final TravelPoiDetailNearViewData.NearRecommendBean nearRecommendBean = list.get(0);
                // Same patch check as on the methods, applied to the single-item setup.
                if (PatchProxy.isSupport(new Object[]{nearRecommendBean}, this, changeQuickRedirect, false, "70ed6da8517247eac87677503fcda862", 4611686018427387904L, new Class[]{TravelPoiDetailNearViewData.NearRecommendBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{nearRecommendBean}, this, changeQuickRedirect, false, "70ed6da8517247eac87677503fcda862", new Class[]{TravelPoiDetailNearViewData.NearRecommendBean.class}, Void.TYPE);
                    return;
                }
                // Only this form makes the header clickable and shows the arrow; showTitleOnly
                // undoes both on the next render.
                this.titleLayout.setClickable(true);
                this.arrowView.setVisibility(View.VISIBLE);
                // Header text becomes the item title behind a fixed prefix, replacing the module
                // title; the title color set by showTitleOnly is kept.
                this.titleText = "附近" + nearRecommendBean.title.content;
                this.titleView.setText(this.titleText);
                this.subtitleView.setVisibility(View.VISIBLE);
                this.subtitleView.setText(nearRecommendBean.subTitle.content);
                this.subtitleView.setTextColor(TravelCompatUtils.parseColor(nearRecommendBean.subTitle.color, 1250325));
                // Bottom padding separates the title from the now visible subtitle; showTitleOnly
                // resets it to zero.
                this.titleView.setPadding(0, 0, 0, DimensionUtils.dpToPx(getContext(), 18.0f));
                // A new listener is made on each render and bound to this bean, so a tap always
                // uses the item currently shown.
                this.titleLayout.setOnClickListener(new NearbyTitleClickListener(this, nearRecommendBean));
                return;
            } else if (2 == size || 4 == size) {
                showTitleOnly(travelPoiDetailNearViewData);
                this.columnCount = 2;
            } else {
                showTitleOnly(travelPoiDetailNearViewData);
                this.columnCount = 3;
            }
            // Both grid forms share the row builder; size is the capped count, so only the first
            // size entries are taken.
            buildItemRows(this.columnCount, size, list);
        }
    }

    /**
     * Puts the block in its plain state: visible, module title in its color, no subtitle, arrow,
     * header click or padding, and an empty items container. Every non-empty render calls it
     * first, so leftovers from earlier data, such as old rows or the single-item header, are
     * cleared.
     */
    private void showTitleOnly(TravelPoiDetailNearViewData travelPoiDetailNearViewData) {
        if (PatchProxy.isSupport(new Object[]{travelPoiDetailNearViewData}, this, changeQuickRedirect, false, "7ab1b1eb38ea8d76a6eba3d2b2da6afc", 4611686018427387904L, new Class[]{TravelPoiDetailNearViewData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelPoiDetailNearViewData}, this, changeQuickRedirect, false, "7ab1b1eb38ea8d76a6eba3d2b2da6afc", new Class[]{TravelPoiDetailNearViewData.class}, Void.TYPE);
            return;
        }
        this.rootView.setVisibility(View.VISIBLE);
        this.subtitleView.setVisibility(View.GONE);
        this.arrowView.setVisibility(View.GONE);
        this.titleText = travelPoiDetailNearViewData.data.moduleTitle.content;
        this.titleView.setText(this.titleText);
        this.titleView.setTextColor(TravelCompatUtils.parseColor(travelPoiDetailNearViewData.data.moduleTitle.color, 1250325));
        this.titleView.setPadding(0, 0, 0, 0);
        this.titleLayout.setClickable(false);
        this.itemsContainer.removeAllViews();
        this.itemsContainer.setPadding(0, 0, 0, 0);
    }

    /**
     * Builds ceil(i2 / i) horizontal rows of i cells each, filling the cells in order from the
     * front of list. Cells after the last item become blank Views, so every row keeps equal column
     * widths. Example: i = 3 and i2 = 5 give 5 / 3 = 1 plus one for the remainder, so 2 rows, the
     * second holding two items and one blank cell.
     */
    private void buildItemRows(int i, int i2, List<TravelPoiDetailNearViewData.NearRecommendBean> list) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), list}, this, changeQuickRedirect, false, "0a548a1d7cf8686c10912178ff2480c5", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), list}, this, changeQuickRedirect, false, "0a548a1d7cf8686c10912178ff2480c5", new Class[]{Integer.TYPE, Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        // Ceiling division: a partial last row still counts as a row.
        int i3 = i2 / i;
        if (i2 % i > 0) {
            i3++;
        }
        // 9dp gap between neighbouring cells in a row.
        int dpToPx = DimensionUtils.dpToPx(getContext(), 9.0f);
        for (int i4 = 0; i4 < i3; i4++) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setPadding(DimensionUtils.dpToPx(getContext(), 15.0f), 0, DimensionUtils.dpToPx(getContext(), 15.0f), 0);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 9dp gap above every row except the first.
            layoutParams.topMargin = DimensionUtils.dpToPx(getContext(), i4 > 0 ? 9.0f : 0.0f);
            linearLayout.setLayoutParams(layoutParams);
            for (int i6 = 0; i6 < i; i6++) {
                // Each row is a default horizontal LinearLayout; weight 1 on every cell splits the
                // row width equally among its i cells.
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                // Left margin only after the first cell, so gaps sit between cells and not at the
                // row's edge.
                layoutParams2.leftMargin = i6 > 0 ? dpToPx : 0;
                // i2 counts the items still to place; once it reaches zero, the rest of the row is
                // padded with blank Views.
                if (i2 <= 0) {
                    View view = new View(getContext());
                    view.setLayoutParams(layoutParams2);
                    linearLayout.addView(view);
                } else {
                    final TravelPoiDetailNearViewData.NearRecommendBean nearRecommendBean = list.get(0);
                    // Removing from the front makes index 0 the next item; this changes the list
                    // the caller passed in.
                    list.remove(0);
                    View buildItem = buildItem(nearRecommendBean);
                    buildItem.setLayoutParams(layoutParams2);
                    linearLayout.addView(buildItem);
                    // An item tap does the same as the single-item header: it forwards the uri as
                    // a NearbyAction and sends click tracking with the poiId, the module title and
                    // the item title.
                    buildItem.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(View view2) {
                            if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "9862ac5fa917c14deea03782a685a347", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "9862ac5fa917c14deea03782a685a347", new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            ((NearbyPresenter) ScenicNearbyView.presenterOfItem(ScenicNearbyView.this)).onEvent(new NearbyAction(new NearbyAction.NearbyPayload(nearRecommendBean.uri)));
                            PoiDetailTracker.sendTitleClick(String.valueOf(((NearbyPresenter) ScenicNearbyView.presenterOfPoi(ScenicNearbyView.this)).resolveWhiteBoard().getValue("poiId", Long.class)), ScenicNearbyView.getModuleTitle(ScenicNearbyView.this), nearRecommendBean.title.content);
                        }
                    });
                    // One fewer item left to place.
                    i2--;
                }
            }
            this.itemsContainer.addView(linearLayout);
        }
        // Vertical padding is added only once rows exist; showTitleOnly clears it for the next
        // render.
        this.itemsContainer.setPadding(0, DimensionUtils.dpToPx(getContext(), 15.0f), 0, DimensionUtils.dpToPx(getContext(), 15.0f));
    }

    /**
     * Inflates one grid cell with a bold title and a regular subtitle. No parent is given, so the
     * layout params set later by buildItemRows are the ones that apply.
     */
    private View buildItem(TravelPoiDetailNearViewData.NearRecommendBean nearRecommendBean) {
        if (PatchProxy.isSupport(new Object[]{nearRecommendBean}, this, changeQuickRedirect, false, "ea000afe219a75a375789015b617eba1", 4611686018427387904L, new Class[]{TravelPoiDetailNearViewData.NearRecommendBean.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{nearRecommendBean}, this, changeQuickRedirect, false, "ea000afe219a75a375789015b617eba1", new Class[]{TravelPoiDetailNearViewData.NearRecommendBean.class}, View.class);
        }
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__poi_detail_scenic_nearby_item, (ViewGroup) null);
        TextView textView = (TextView) inflate.findViewById(R.id.item_title);
        TextView textView2 = (TextView) inflate.findViewById(R.id.item_subtitle);
        bindText(textView, 1, true, true, nearRecommendBean, true);
        bindText(textView2, 1, true, false, nearRecommendBean, false);
        return inflate;
    }

    // Single line with end ellipsis; shows the bean's title or subtitle with its color.
    private void bindText(TextView textView, int maxLines, boolean ellipsize, boolean bold, TravelPoiDetailNearViewData.NearRecommendBean nearRecommendBean, boolean showTitle) {
        if (PatchProxy.isSupport(new Object[]{textView, new Integer(1), new Byte((byte) 1), new Byte(bold ? (byte) 1 : (byte) 0), nearRecommendBean, new Byte(showTitle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "90195ade1154ec13fd947b8cb0c12c88", 4611686018427387904L, new Class[]{TextView.class, Integer.TYPE, Boolean.TYPE, Boolean.TYPE, TravelPoiDetailNearViewData.NearRecommendBean.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textView, new Integer(1), new Byte((byte) 1), new Byte(bold ? (byte) 1 : (byte) 0), nearRecommendBean, new Byte(showTitle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "90195ade1154ec13fd947b8cb0c12c88", new Class[]{TextView.class, Integer.TYPE, Boolean.TYPE, Boolean.TYPE, TravelPoiDetailNearViewData.NearRecommendBean.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Fake bold thickens the stroke through the paint rather than switching the typeface.
        textView.getPaint().setFakeBoldText(bold);
        // With a null bean only the formatting is applied, and the text from the inflated layout
        // is kept.
        if (nearRecommendBean != null) {
            if (showTitle) {
                textView.setText(nearRecommendBean.title.content);
                textView.setTextColor(TravelCompatUtils.parseColor(nearRecommendBean.title.color, 1250325));
            } else {
                textView.setText(nearRecommendBean.subTitle.content);
                textView.setTextColor(TravelCompatUtils.parseColor(nearRecommendBean.subTitle.color, 1250325));
            }
        }
    }

    /**
     * The four presenter accessors all return getPresenter(); the click listeners call them to
     * reach the presenter of a given view.
     */
    public static BasePresenter presenterOfClick(ScenicNearbyView scenicNearbyView) {
        return scenicNearbyView.getPresenter();
    }

    public static BasePresenter presenterOfTitle(ScenicNearbyView scenicNearbyView) {
        return scenicNearbyView.getPresenter();
    }

    /**
     * Returns the module title stored by the last non-empty render, or null before one has
     * happened.
     */
    public static String getModuleTitle(ScenicNearbyView scenicNearbyView) {
        return scenicNearbyView.moduleTitle;
    }

    public static BasePresenter presenterOfItem(ScenicNearbyView scenicNearbyView) {
        return scenicNearbyView.getPresenter();
    }

    public static BasePresenter presenterOfPoi(ScenicNearbyView scenicNearbyView) {
        return scenicNearbyView.getPresenter();
    }
}
