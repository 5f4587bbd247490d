/*
 * Shows a deal's title, up to two feature tags and an expandable booking-notes popup on the order
 * form. The model is a ValueHolder filled by DealInfoPresenter. onPresenterLoaded copies it into
 * the views, and buildDealTipsPopupContainer reads it again each time the popup opens. Tapping the
 * tips text toggles the popup through TipsClickListener. The popup's shadow area or the back key
 * on the focused root closes it again. Whenever it closes, TipsDismissListener turns the tips
 * arrow back down.
 */
package com.meituan.android.travel.buy.lion.session.dealInfo;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.ticket.retrofit.bean.BookRequireResponseData;
import com.meituan.android.travel.buy.ticket.utils.TravelDealInfoUtils;
import com.meituan.android.travel.buy.ticketcombine.block.dealinfo.action.DealInfoBaseAction;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.sankuai.model.CollectionUtils;

/**
 * 订单填单-dealInfoView（产品介绍）
 */
public class DealInfoView extends BaseRipperView<ValueHolder<BookRequireResponseData.DealInfo>, DealInfoPresenter> {
    private TextView dealTitleView;
    private TextView orderTipsView;
    private ViewGroup tagsContainer;
    private View orderDealInfoView;
    /**
     * Set by toggleTipsPopup when a popup opens; each of the three explicit dismiss paths resets
     * it to null, so the next tap builds a fresh popup.
     */
    private PopupWindow tipsPopup;

    private int popupWidth = 0;
    private int tagSpacing = 12;
    private int tipsTopMargin = 4;

    public DealInfoView(Context context) {
        super(context);
        popupWidth = (int) (DisplayUtils.getScreenHeight(context) * 0.577f);
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup container) {

        // Inflated with attachToRoot false, so the caller attaches the returned view; the root is
        // kept in container for focusRoot to use.
        this.container = (ViewGroup) LayoutInflater.from(container.getContext())
                    .inflate(R.layout.trip_travel__ticket_combine_block_deal_info, container, false);
        initViews(this.container);
        return this.container;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState, ViewGroup container) {
        // Renders whatever model value already exists at this point; with no value yet it returns
        // early.
        onPresenterLoaded();
    }

    @Override
    public final ValueHolder<BookRequireResponseData.DealInfo> createModel() {
        return new ValueHolder<>();
    }

    private void initViews(View view) {
        dealTitleView = (TextView) view.findViewById(R.id.deal_title);
        dealTitleView.setTextSize(17);

        orderTipsView = (TextView) view.findViewById(R.id.order_tips);
        orderTipsView.setTextColor(ContextCompat.getColor(getContext(), R.color.trip_travel__poicell_text_blue));

        orderTipsView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                R.drawable.trip_travel__ic_arrow_down_blue, 0);

        orderTipsView.setOnClickListener(TipsClickListener.create(this));

        tagsContainer = (ViewGroup) view.findViewById(R.id.tags_container);

        orderDealInfoView = view.findViewById(R.id.order_dealinfo);

        // The key listener sits on the layout root, which focusRoot makes focusable so it can
        // receive the back key while the non-focusable popup is up.
        view.setOnKeyListener(TipsKeyListener.create(this));

        focusRoot();
    }


    /**
     * Makes the root focusable in touch mode and requests focus, so key events reach
     * TipsKeyListener; does nothing before createView assigns container.
     */
    public final void focusRoot() {
        if (container != null) {
            container.setFocusableInTouchMode(true);
            container.requestFocus();
        }
    }

    /**
     * Returns without touching any view when no deal info is set, leaving the inflated defaults.
     */
    public void onPresenterLoaded() {
        BookRequireResponseData.DealInfo dealInfo = this.getModel().getValue();
        if (dealInfo == null) {
            return;
        }

        dealTitleView.setText(dealInfo.getTitle());

        if (!CollectionUtils.isEmpty(dealInfo.getTags())) {
            tagsContainer.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated calls from stacking duplicate tag views.
            tagsContainer.removeAllViews();
            // Caps the row at two tags: a list of five yields two TextViews, a list of one yields
            // one.
            for (int i = 0; i < dealInfo.getTags().size() && i < 2; i++) {
                final String tag = dealInfo.getTags().get(i);

                TextView tagView =  new TextView(this.getContext());
                tagView.setTextColor(getContext().getResources().getColor(R.color.trip_travel__grey22));
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tagView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.trip_travel__ic_yes_blue, 0, 0, 0);
                tagView.setCompoundDrawablePadding(DisplayUtils.dp2px(this.getContext(), 4f));
                tagView.setPadding(0, 0, 0, 0);
                tagView.setText(tag);
                tagsContainer.addView(tagView);
            }
        } else {
            // An empty tag list hides the whole tag row.
            tagsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Closes the popup if it is showing, otherwise builds one and shows it below
     * orderDealInfoView, tracking it in tipsPopup. The DealInfoBaseAction goes to the presenter
     * only on the opening branch, even when there is no deal info and no popup appears.
     */
    public static void toggleTipsPopup(DealInfoView dealInfoView, View v) {
        if (dealInfoView.tipsPopup != null && dealInfoView.tipsPopup.isShowing()) {
            // dismiss popup window
            dealInfoView.tipsPopup.dismiss();
            // The dismiss call triggers TipsDismissListener, which turns the arrow back down.
            dealInfoView.tipsPopup = null;
        } else {
            // show popup window
            View dealTips = dealInfoView.buildDealTipsPopupContainer();

            // A null body means the model has no deal info, so nothing is shown.
            if (dealTips != null) {
                dealInfoView.tipsPopup = new PopupWindow(dealTips, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                dealInfoView.tipsPopup.setBackgroundDrawable(new BitmapDrawable());
                // A non-focusable popup leaves key focus in the activity window, which is why
                // focusRoot is called after showing it.
                dealInfoView.tipsPopup.setFocusable(false);
                dealInfoView.tipsPopup.setOnDismissListener(TipsDismissListener.create(dealInfoView));
                dealInfoView.tipsPopup.setAnimationStyle(R.style.trip_travel__mypopwindow_anim_style);
                // On API 24 (N), the popup is placed at explicit window coordinates: the anchor's
                // top plus its height. For example, a top of 300 px and a height of 120 px give y
                // 420, just under orderDealInfoView. Other versions use showAsDropDown on the same
                // anchor.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                    int[] location = new int[2];
                    dealInfoView.orderDealInfoView.getLocationInWindow(location);

                    // The view's context must be an Activity here, since its decor view is the
                    // parent for showAtLocation.
                    dealInfoView.tipsPopup.showAtLocation(((Activity)dealInfoView.getContext()).getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, location[1] + dealInfoView.orderDealInfoView.getHeight()) ;

                } else {
                    dealInfoView.tipsPopup.showAsDropDown(dealInfoView.orderDealInfoView);
                }

                dealInfoView.focusRoot();
            }
            dealInfoView.getPresenter().onEvent(new DealInfoBaseAction());
        }
    }

    /**
     * Consumes only the back key while the popup is showing, closing it. Any other key, or back
     * with no popup, returns false so normal handling continues.
     */
    public static boolean onTipsKey(DealInfoView dealInfoView, View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && dealInfoView.tipsPopup != null && dealInfoView.tipsPopup.isShowing()) {
            dealInfoView.tipsPopup.dismiss();
            dealInfoView.tipsPopup = null;
            return true;
        }

        return false;
    }

    /**
     * Called by TipsDismissListener after any dismissal to restore the collapsed arrow icon.
     */
    public static void showArrowDown(DealInfoView dealInfoView) {
        dealInfoView.orderTipsView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                R.drawable.trip_travel__ic_arrow_down_blue, 0);
    }

    /**
     * Invoked from the popup's shadow area, so tipsPopup is expected to be set while that popup's
     * views are on screen.
     */
    public static void dismissTips(DealInfoView dealInfoView, View v) {
        dealInfoView.tipsPopup.dismiss();
        dealInfoView.tipsPopup = null;
    }

    /**
     * Inflates a new popup body on each opening and, as a side effect, flips the tips arrow up.
     * Returns null without changing the arrow when the model has no deal info.
     */
    private View buildDealTipsPopupContainer() {
        final BookRequireResponseData.DealInfo dealInfo = this.getModel().getValue();
        if (dealInfo == null) {
            return null;
        }

        this.orderTipsView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
            R.drawable.trip_travel__ic_arrow_up_blue, 0);

        View container = ((LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.trip_travel__dealtips_dialog, null);

        View tips_scrollview = container.findViewById(R.id.tips_scrollview);
        ViewGroup.LayoutParams tipsscrollLayoutParams = tips_scrollview.getLayoutParams();
        // Fixes the scroll area at 0.4 of the DisplayUtils.getScreenHeight result, so 2000 gives 800. Long notes
        // scroll instead of growing the popup.
        tipsscrollLayoutParams.height = (int)(DisplayUtils.getScreenHeight(this.getContext()) * 0.4f);
        container.findViewById(R.id.tips_scrollview).setLayoutParams(tipsscrollLayoutParams);

        final TextView dealTerms = (TextView) container.findViewById(R.id.deal_terms);
        // Booking notes arrive as a JSON string; when it is empty, deal_terms keeps its layout
        // text.
        final String jsonString = dealInfo.getBookNotes2JsonString();
        if (!TextUtils.isEmpty(jsonString)) {
            dealTerms.setText(TravelDealInfoUtils.formatTerms(dealTerms, jsonString, false));
        }

        // Tapping the shadow area closes the popup through ShadowClickListener.
        container.findViewById(R.id.shadow).setOnClickListener(ShadowClickListener.create(this));
        return container;
    }
}
