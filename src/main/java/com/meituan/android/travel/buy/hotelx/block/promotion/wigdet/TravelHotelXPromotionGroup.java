/*
 * Vertical list of promotion rows with dividers between them, one TravelHotelXPromotionView for
 * each entry in the public promotions list. A caller sets promotions and selectedIndex, then calls
 * bindPromotions to rebuild the rows. A tap on a clickable row stores its index in clickedIndex,
 * toggles that row, deselects all others, and reports the row's promotion to the listener, or null
 * once it is deselected. clearSelection later acts on the row at clickedIndex: it greys its rule
 * text and deselects it when asked.
 */
package com.meituan.android.travel.buy.hotelx.block.promotion.wigdet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXPromotionData;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.sankuai.model.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class TravelHotelXPromotionGroup extends LinearLayout {

    public interface PromotionSelectListener {

        void onPromotionSelected(TravelHotelXPromotionData promotion);

    }

    /**
     * clearSelection reads promotions and promotionViews at the same index, so replacing this list
     * without calling bindPromotions can leave the two out of step.
     */
    public List<TravelHotelXPromotionData> promotions;
    private List<TravelHotelXPromotionView> promotionViews;
    private PromotionSelectListener listener;
    /**
     * The row shown as selected on the next bind; a value outside 0 to size-1, such as -1, leaves
     * every row unselected.
     */
    public int selectedIndex = 0;
    /**
     * Set by row taps and by setClickedIndex; the row clearSelection works on.
     */
    private int clickedIndex = 0;

    public TravelHotelXPromotionGroup(Context context) {
        this(context, null);
    }

    public TravelHotelXPromotionGroup(Context context, AttributeSet attrs) {
        this(context, null, 0);
    }

    public TravelHotelXPromotionGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, 0);
        promotionViews = new ArrayList<>();
        this.setOrientation(VERTICAL);
        setDividerDrawable(context.getResources()
                .getDrawable(R.drawable.trip_travel__special_group_item_divider));
        this.setShowDividers(SHOW_DIVIDER_MIDDLE);
    }

    public void setListener(PromotionSelectListener listener) {
        this.listener = listener;
    }

    public void bindPromotions() {
        // A null or empty list only hides the group; old rows and promotionViews are kept.
        if (CollectionUtils.isEmpty(promotions)) {
            this.setVisibility(View.GONE);
            return;
        }

        this.setVisibility(View.VISIBLE);
        // Views and promotionViews are cleared together so that index i in promotionViews matches
        // promotions.get(i).
        this.removeAllViews();
        promotionViews.clear();
        for (int i = 0; i < promotions.size(); i++) {
            TravelHotelXPromotionView promotionView = new TravelHotelXPromotionView(getContext(), i);
            // Tags each row with its promotion's activeId for IcebergTracker.
            IcebergTracker.bindTag(promotionView, String.valueOf(promotions.get(i).activeId));
            promotionView.setPromotion(promotions.get(i));
            if (i == selectedIndex) {
                promotionView.setSelectState(true);
            } else {
                promotionView.setSelectState(false);
            }
            promotionView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v instanceof TravelHotelXPromotionView) {
                        TravelHotelXPromotionView promotionView = (TravelHotelXPromotionView) v;

                        // Taps on rows that are not clickable are ignored and leave clickedIndex
                        // unchanged.
                        if (promotionView.clickable) {
                            clickedIndex = promotionView.getIndex();
                            refreshSelection();
                            if (listener != null) {
                                // refreshSelection has already toggled the row, so its new state
                                // decides what is sent: tapping a row that is already selected
                                // deselects it and reports null.
                                listener.onPromotionSelected(promotionView.getSelectState() ? promotionView.getPromotion() : null);
                            }
                        }
                    }
                }
            });
            promotionViews.add(promotionView);
            this.addView(promotionView);
        }
    }

    public void setClickedIndex(int index) {
        clickedIndex = index;
    }

    //如果此时 promotion view 已经选择,则在抵用券进行选择之前, promotion view需要改成灰色
    public final void clearSelection(boolean isPresented) {
        if (!CollectionUtils.isEmpty(promotions) && clickedIndex < promotions.size()) {
            // A clickedIndex outside the current list does nothing. Promotions that allow
            // cards at the same time are left alone.
            TravelHotelXPromotionData dats = promotions.get(clickedIndex);
            if (dats != null && !dats.canUseCardsMeanWhile) {
                if (!CollectionUtils.isEmpty(promotionViews)) {
                    TravelHotelXPromotionView promotionView = promotionViews.get(clickedIndex);
                    // The rule text is greyed whether or not the row is selected. The row is
                    // deselected only if it was selected: with isPresented true and the row
                    // selected, it is greyed, unselected and reported to the listener.
                    if (isPresented) {
                        promotionView.setPromotionRuleTextColor(getResources().getColor(R.color.promotion_rule_text_color));
                    }
                    if (promotionView.getSelectState() && isPresented) {
                        promotionView.setSelectState(false);
                        if (listener != null) {
                            // The deselection goes through the same listener as a tap, so the
                            // block hears of it as a selection change.
                            listener.onPromotionSelected(promotionView.getSelectState() ? promotionView.getPromotion() : null);
                        }
                    }
                }
            }
        }
    }

    // toggles the clicked view and deselects all others
    private void refreshSelection() {
        // Guards against an empty list or a clickedIndex set through setClickedIndex that is past
        // the last row.
        if (CollectionUtils.isEmpty(promotionViews) || clickedIndex >= promotionViews.size()) {
            return;
        }
        for (int i = 0; i < promotionViews.size(); i++) {
            if (i == clickedIndex) {
                // Example: with three rows and row 1 selected, tapping row 1 leaves all rows
                // unselected; tapping row 2 selects row 2 and clears rows 0 and 1.
                promotionViews.get(i).setSelectState(!promotionViews.get(i).getSelectState());
            } else {
                promotionViews.get(i).setSelectState(false);
            }
        }
    }
}
