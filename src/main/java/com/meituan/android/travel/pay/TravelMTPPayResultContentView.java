/*
 * Binds an OrderPayResult into a payment result layout. setData is the entry point: it ignores a
 * result that is the same reference as the last one and hides the view for null. Otherwise it runs
 * setUpStatusView (status icon, result text, verification codes, action buttons) and then
 * setUpOrderView (title, order level rows, order and entrance details, refund rule). Both setup
 * methods mostly switch rows between VISIBLE and GONE, and several fields that are empty in a new
 * result leave the previous text in place. bindButton wires the action buttons, and each method
 * first offers its call to PatchProxy.
 */
package com.meituan.android.travel.pay;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.ticket.retrofit.bean.OrderLevelResponseData;
import com.meituan.android.travel.pay.bean.OrderButton;
import com.meituan.android.travel.pay.bean.OrderEntranceInfo;
import com.meituan.android.travel.pay.bean.OrderInfo;
import com.meituan.android.travel.pay.bean.OrderPayResult;
import com.meituan.android.travel.pay.bean.OrderVerifyCode;
import com.meituan.android.travel.utils.CollectionUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class TravelMTPPayResultContentView extends LinearLayout {
    /**
     * Static and shared by every instance; each PatchProxy check in this class passes it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView statusIcon;
    private TextView resultTextView;
    private TextView noteText;
    private LinearLayout verifyCodeLayout;
    private LinearLayout couponContainer;
    private TextView codeText;
    private ImageView qrcodeImage;
    private Button primaryButton;
    private Button secondaryButton;
    private Space buttonSpacer;
    private LinearLayout verifyCodeContainer;
    private TextView verifyCodeLabel;


    private TextView titleView;

    private LinearLayout orderLevelContainer;

    private LinearLayout travelDateRow;
    private TextView travelDateLabel;
    private TextView travelDateValue;

    private LinearLayout quantityRow;
    private TextView quantityText;

    private LinearLayout priceRow;
    private TextView priceText;

    private LinearLayout enterTimeRow;
    private TextView enterTimeText;

    private LinearLayout enterTypeRow;
    private TextView enterTypeText;

    private LinearLayout replaceTimeRow;
    private TextView replaceTimeText;

    private LinearLayout replaceAddressRow;
    private TextView replaceAddressText;

    private LinearLayout enterAddressRow;
    private TextView enterAddressText;

    private LinearLayout enterDateRow;
    private TextView enterDateText;

    private LinearLayout refundRuleRow;
    private TextView refundRuleText;

    /**
     * Read at click time through getButtonClickListener, so it can be set before or after setData
     * binds the buttons.
     */
    private OnButtonClickListener buttonClickListener;

    /**
     * Last result passed to setData, compared by reference rather than by content to decide
     * whether to rebind.
     */
    private OrderPayResult payResult;

    /**
     * Static accessor used by the anonymous click listener in bindButton to reach this view's
     * listener.
     */
    public static OnButtonClickListener getButtonClickListener(TravelMTPPayResultContentView view) {
        return view.buttonClickListener;
    }

    public void setData(OrderPayResult payResult) {
        if (PatchProxy.isSupport(new Object[]{payResult}, this, changeQuickRedirect, false, "ee83f22403e16a53ac71405dbb5888ac", 4611686018427387904L, new Class[]{OrderPayResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payResult}, this, changeQuickRedirect, false, "ee83f22403e16a53ac71405dbb5888ac", new Class[]{OrderPayResult.class}, Void.TYPE);
            return;
        }
        // This is a reference comparison, so passing the same object again after mutating it does
        // not refresh the views. Because the field starts null, a first call with null also does
        // nothing and does not hide the view.
        if (this.payResult != payResult) {
            this.payResult = payResult;
            if (payResult != null) {
                // The view is made visible only after both setup passes have bound their content.
                setUpStatusView(payResult);
                setUpOrderView(payResult);
                setVisibility(VISIBLE);
            } else {
                setVisibility(GONE);
            }
        }
    }

    private void setUpStatusView(OrderPayResult payResult) {
        if (PatchProxy.isSupport(new Object[]{payResult}, this, changeQuickRedirect, false, "17788d9dc052d77ce68ff19e3037fde5", 4611686018427387904L, new Class[]{OrderPayResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payResult}, this, changeQuickRedirect, false, "17788d9dc052d77ce68ff19e3037fde5", new Class[]{OrderPayResult.class}, Void.TYPE);
            return;
        }
        int result = payResult.getResult();
        final String resultText = payResult.getResultText();
        String note = payResult.getNote();
        final OrderVerifyCode verifyCodeInfo = payResult.getVerifyCode();

        resultTextView.getPaint().setFakeBoldText(true);

        // An empty result text or note leaves whatever the view already showed; it is not cleared.
        if (!TextUtils.isEmpty(resultText)) {
            resultTextView.setText(resultText);
        }
        if (!TextUtils.isEmpty(note)) {
            noteText.setText(note);
        }
        // The result code picks the icon: 1 the error drawable, 0 the success drawable, 2 the ok
        // drawable. Any other value keeps the previous icon.
        if (result == 1) {
            statusIcon.setImageResource(R.drawable.trip_travel__pay_result_error);
        } else if (result  == 0) {
            statusIcon.setImageResource(R.drawable.trip_travel__pay_result_sucess);
        } else if (result == 2) {
            statusIcon.setImageResource(R.drawable.trip_travel__pay_result_ok);

        }
        // Built fresh on each call, so the margins set below replace earlier ones instead of
        // adding to them.
        LayoutParams verifyCodeLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The verification block is hidden only when there is no code info, or when code, coupon
        // codes and QR code are all null. An empty string or an empty list still counts as
        // present.
        if (verifyCodeInfo == null || (verifyCodeInfo.getCode() == null && verifyCodeInfo.getCouponCodes() == null && verifyCodeInfo.getQrcode() == null)) {
            verifyCodeContainer.setVisibility(GONE);
            verifyCodeLabel.setVisibility(GONE);
            // Without codes only a bottom margin is kept; the other branch adds a top margin as
            // well.
            verifyCodeLayoutParams.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.trip_travel__buy_order_result_padding_top));
            verifyCodeLayout.setLayoutParams(verifyCodeLayoutParams);

        } else {
            // The QR string is passed through Uri.parse(...).toString() before being loaded into
            // qrcodeImage, and showing it hides the coupon container.
            if (verifyCodeInfo.getQrcode() != null) {
                CollectionUtils2.loadImage(getContext(), Uri.parse(verifyCodeInfo.getQrcode()).toString(), qrcodeImage);
                qrcodeImage.setVisibility(VISIBLE);
                couponContainer.setVisibility(GONE);
            } else {
                qrcodeImage.setVisibility(GONE);
            }
            // Coupon codes take priority. A plain code is shown only when the coupon list is null,
            // and a non-null list hides both the plain code and any QR image loaded just above.
            // With a QR code and a plain code but no coupons, both are shown.
            if (verifyCodeInfo.getCode() != null && verifyCodeInfo.getCouponCodes() == null) {
                codeText.setText(verifyCodeInfo.getCode());
                codeText.setVisibility(VISIBLE);
                couponContainer.setVisibility(GONE);
            } else if (verifyCodeInfo.getCouponCodes() != null) {
                couponContainer.setVisibility(VISIBLE);
                // Cleared first so that binding a new result does not append a second set of
                // coupon rows.
                couponContainer.removeAllViews();
                codeText.setVisibility(GONE);
                qrcodeImage.setVisibility(GONE);
                // Each coupon becomes its own bold, 22sp, multi-line text view with a top spacing
                // margin. Null entries are skipped, so a list of "A", null, "B" yields two rows.
                for (int i = 0; i < verifyCodeInfo.getCouponCodes().size(); i++) {
                    // Each item is offered to PatchProxy separately, with the container and the
                    // code string, so a dispatched handler can build that row instead.
                    if (PatchProxy.isSupport(new Object[]{couponContainer, verifyCodeInfo.getCouponCodes().get(i)}, this, changeQuickRedirect, false, "df6e649ceaa9b57dc8635b8b2cef35a6", 4611686018427387904L, new Class[]{LinearLayout.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{couponContainer, verifyCodeInfo.getCouponCodes().get(i)}, this, changeQuickRedirect, false, "df6e649ceaa9b57dc8635b8b2cef35a6", new Class[]{LinearLayout.class, String.class}, Void.TYPE);
                    } else if (couponContainer != null && verifyCodeInfo.getCouponCodes().get(i) != null) {
                        TextView textView = new TextView(getContext());
                        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.trip_travel__buy_order_visitor_grid_item_space), 0, 0);
                        textView.setLayoutParams(layoutParams);
                        textView.setText(verifyCodeInfo.getCouponCodes().get(i));
                        textView.setTextColor(getResources().getColor(R.color.trip_travel__grey7));
                        textView.setTextSize(22);
                        textView.setSingleLine(false);
                        textView.getPaint().setFakeBoldText(true);
                        couponContainer.addView(textView);
                    }
                }
            }

            // Reached for any code info with at least one non-null part, so the label and
            // container show even when an empty coupon list produces no rows.
            verifyCodeContainer.setVisibility(VISIBLE);
            verifyCodeLabel.setVisibility(VISIBLE);
            verifyCodeLayoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.trip_travel__buy_order_result_margin_top), 0, getResources().getDimensionPixelSize(R.dimen.trip_travel__buy_order_result_padding_top));
            verifyCodeLayout.setLayoutParams(verifyCodeLayoutParams);

        }
        // verifyCodeLayout's visibility depends only on whether a button list exists. A null list
        // hides the whole block, including any codes set up above. An empty list keeps it visible
        // with no buttons bound.
        if (payResult.getButtons() != null) {
            // The spacer between the two buttons appears only for two or more entries.
            buttonSpacer.setVisibility(payResult.getButtons().size() > 1 ? VISIBLE : GONE);

            if (payResult.getButtons().size() == 1) {
                OrderButton orderButton = payResult.getButtons().get(0);

                // With one button, a missing URL plus a non-empty poiId puts it on the secondary
                // button, and a non-empty URL puts it on the primary. No URL and no poiId binds
                // nothing.
                if (TextUtils.isEmpty(orderButton.getUrl()) && !TextUtils.isEmpty(payResult.getPoiId())) {

                    bindButton(secondaryButton, orderButton);
                } else if (!TextUtils.isEmpty(orderButton.getUrl())) {
                    bindButton(primaryButton, orderButton);
                }
            } else if (payResult.getButtons().size() == 2) {
                List<OrderButton> orderButtonList = payResult.getButtons();
                // With two buttons, the first goes to the secondary button only when poiId is
                // non-null (an empty string passes this null check), and the second always goes to
                // the primary. Lists of three or more bind no buttons.
                if (payResult.getPoiId() != null) {
                    bindButton(secondaryButton, orderButtonList.get(0));
                }
                bindButton(primaryButton, orderButtonList.get(1));
            }
            verifyCodeLayout.setVisibility(VISIBLE);
        } else {
            verifyCodeLayout.setVisibility(GONE);
        }
    }

    private void setUpOrderView(OrderPayResult payResult) {
        if (PatchProxy.isSupport(new Object[]{payResult}, this, changeQuickRedirect, false, "a2e0e879d4db81c5e4113b871c813ba0", 4611686018427387904L, new Class[]{OrderPayResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payResult}, this, changeQuickRedirect, false, "a2e0e879d4db81c5e4113b871c813ba0", new Class[]{OrderPayResult.class}, Void.TYPE);
            return;
        }
        if (!TextUtils.isEmpty(payResult.getTitle())) {
            titleView.setText(payResult.getTitle());
        }


        // Rows are rebuilt only when levels exist, so a result with no levels leaves any rows from
        // a previous result in the container.
        if (payResult.getOrderLevelDetail() != null && !CollectionUtils.isEmpty(payResult.getOrderLevelDetail().getOrderLevels())){
            List<OrderLevelResponseData.OrderLevelsBean> levelsBeens = payResult.getOrderLevelDetail().getOrderLevels();
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            orderLevelContainer.removeAllViews();
            for (OrderLevelResponseData.OrderLevelsBean levelsBean : levelsBeens) {
                // Inflated with attachToRoot false so the container supplies the layout params,
                // then added explicitly; the 11dp top padding separates consecutive rows.
                View itemView = layoutInflater.inflate(R.layout.trip_travel__activity_travel_buy_order_level_item, orderLevelContainer, false);

                itemView.setPadding(0, DisplayUtils.dp2px(getContext(), 11), 0, 0);
                orderLevelContainer.addView(itemView);

                TextView title = (TextView) itemView.findViewById(R.id.title);
                TextView content = (TextView) itemView.findViewById(R.id.content);

                title.setText(levelsBean.title);
                content.setText(levelsBean.content);
            }

        }



        // 订单信息
        if (payResult.getOrderInfo() != null) {
            // When orderInfo is null, none of the date, quantity or price rows are touched, so
            // they keep their previous state.
            OrderInfo orderInfo = payResult.getOrderInfo();
            if (!TextUtils.isEmpty(orderInfo.getTravelDate())) {
                // dataType 1 and 0 choose between the two date label strings. Other values keep
                // the existing label while the date itself is still shown.
                if (orderInfo.getDataType() == 1) {
                    travelDateLabel.setText(getContext().getString(R.string.trip_travel__mtp_order_pay_result_travel_date));
                } else if (orderInfo.getDataType() == 0) {
                    travelDateLabel.setText(getContext().getString(R.string.trip_travel__mtp_order_pay_result_travel_date_use));
                }
                travelDateValue.setText(orderInfo.getTravelDate());
                travelDateRow.setVisibility(VISIBLE);
            } else {
                travelDateRow.setVisibility(GONE);
            }
            // Only a positive quantity is shown: 3 renders as "3张", and 0 or a negative value
            // hides the row.
            if (orderInfo.getQuantity() > 0) {
                quantityText.setText(String.format("%d张", orderInfo.getQuantity()));
                quantityRow.setVisibility(VISIBLE);
            } else {
                quantityRow.setVisibility(GONE);
            }
            // Any non-null price is shown through the price format string; only null hides the
            // row.
            if (orderInfo.getTotalPrice() != null) {
                priceText.setText(getContext().getString(R.string.trip_travel__price_format, orderInfo.getTotalPrice()));
                priceRow.setVisibility(VISIBLE);
            } else {
                priceRow.setVisibility(GONE);
            }
        }

        if (payResult.getEntranceInfo() != null) {
            // As with orderInfo, a null entranceInfo leaves all six entrance rows in their
            // previous state.
            OrderEntranceInfo entranceInfo = payResult.getEntranceInfo();
            // Each entrance field follows the same rule: non-empty text fills and shows its row,
            // while null or empty text hides it.
            if (!TextUtils.isEmpty(entranceInfo.getEnterTime())) {
                enterTimeText.setText(entranceInfo.getEnterTime());
                enterTimeRow.setVisibility(VISIBLE);
            } else {
                enterTimeRow.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(entranceInfo.getEnterType())) {
                enterTypeText.setText(entranceInfo.getEnterType());
                enterTypeRow.setVisibility(VISIBLE);
            } else {
                enterTypeRow.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(entranceInfo.getReplaceTime())) {
                replaceTimeText.setText(entranceInfo.getReplaceTime());
                replaceTimeRow.setVisibility(VISIBLE);
            } else {
                replaceTimeRow.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(entranceInfo.getReplaceAddress())) {
                replaceAddressText.setText(entranceInfo.getReplaceAddress());
                replaceAddressRow.setVisibility(VISIBLE);
            } else {
                replaceAddressRow.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(entranceInfo.getEnterAddress())) {
                enterAddressText.setText(entranceInfo.getEnterAddress());
                enterAddressRow.setVisibility(VISIBLE);
            } else {
                enterAddressRow.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(entranceInfo.getEnterDate())) {
                enterDateText.setText(entranceInfo.getEnterDate());
                enterDateRow.setVisibility(VISIBLE);
            } else {
                enterDateRow.setVisibility(GONE);
            }

        }

        // Evaluated on every bind, independent of the sections above.
        if (!TextUtils.isEmpty(payResult.getRefundRule())) {
            refundRuleText.setText(payResult.getRefundRule());
            refundRuleRow.setVisibility(VISIBLE);
        } else {
            refundRuleRow.setVisibility(GONE);
        }
    }

    /**
     * Returns without touching the button when orderButton is null or its content is empty, so the
     * button keeps its earlier text, visibility and listener.
     */
    private void bindButton(Button button, final OrderButton orderButton) {
        if (PatchProxy.isSupport(new Object[]{button, orderButton}, this, changeQuickRedirect, false, "b26d32721e885aa09a0150ef2a3fb7bb", 4611686018427387904L, new Class[]{Button.class, OrderButton.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{button, orderButton}, this, changeQuickRedirect, false, "b26d32721e885aa09a0150ef2a3fb7bb", new Class[]{Button.class, OrderButton.class}, Void.TYPE);
            return;
        }
        if (orderButton == null) {
            return;
        }
        if (TextUtils.isEmpty(orderButton.getContent())) {
            return;
        }
        button.setText(orderButton.getContent());
        button.setVisibility(VISIBLE);
        // Replaces any listener from an earlier bind on the same button; the anonymous listener
        // captures this orderButton.
        button.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "72cc18f4196d139641147c30072a4861", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    // The listener is looked up when the button is clicked, not when it is bound.
                    if (TravelMTPPayResultContentView.getButtonClickListener(TravelMTPPayResultContentView.this) != null) {
                        orderButton.getUrl();
                    }
                } else {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "72cc18f4196d139641147c30072a4861", new Class[]{View.class}, Void.TYPE);
                }
            }
        });
    }

    public void setOnButtonClickListener(OnButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    protected TravelMTPPayResultContentView() {
        super(null);
    }

    public interface OnButtonClickListener {

    }
}
