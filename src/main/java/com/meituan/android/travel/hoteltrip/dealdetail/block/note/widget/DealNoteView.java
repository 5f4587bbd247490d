/*
 * Builds a vertical list of note blocks from TripPackageBuyNoteItem data. Each item yields a
 * title, content rows that pair a dot view with text, at most one tappable link row and an
 * optional row of phone labels. initViews loads colours, text sizes and spacing from resources,
 * and the setters can override them. The setters only affect rows built by a later setItems call,
 * which clears the view and calls addNoteItem once per item. addNoteItem delegates rows to
 * addContentItem and addPhoneItem. Phone labels sit in a nested PhoneLayout whose shared
 * PhoneClickListener routes taps to dialPhone, which reads the PhoneItem stored as each label's
 * tag.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.note.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.travel.R;
import com.meituan.android.travel.block.common.WrapLabelLayout;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.TripPackageBuyNoteItem;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class DealNoteView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared slot for the current item's link target. addNoteItem writes it just before
     * addContentItem reads it, and each link row copies the value at build time, so later items
     * overwriting it do not change earlier rows.
     */
    private String linkUrl;

    /**
     * Cached by initViews and used only by addPhoneItem; addContentItem creates its own inflater
     * from the container's context.
     */
    private LayoutInflater inflater;

    public DealNoteView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5af9fa1755358d3b01af48742fc3a0b6", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5af9fa1755358d3b01af48742fc3a0b6", new Class[]{Context.class}, void.class);
        } else {
            // The two chained constructors have each already run initViews, so this is the third
            // run; every run reloads the same resource defaults.
            initViews();
        }
    }

    public DealNoteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "9efc9949a0e638d5fbf46945ecf48b1d", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "9efc9949a0e638d5fbf46945ecf48b1d", new Class[]{Context.class, AttributeSet.class}, void.class);
        } else {
            // Second run of initViews, after the one in the three-argument constructor reached
            // through this(...); it reloads the same defaults.
            initViews();
        }
    }

    public DealNoteView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "4e1bb5f0371d2a9239d01357afa7e382", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "4e1bb5f0371d2a9239d01357afa7e382", new Class[]{Context.class, AttributeSet.class, int.class}, void.class);
        } else {
            initViews();
        }
    }

    /**
     * Loads default pixel sizes and colours from resources, and caches the inflater that
     * addPhoneItem uses. If changeQuickRedirect supplies a replacement for this method, the call goes
     * there and the body below is skipped.
     */
    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b518aa9caea79e9b7a3e149d8aaf701", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b518aa9caea79e9b7a3e149d8aaf701", new Class[0], void.class);
            return;
        }
        // Stacks the title, content and phone rows of every item top to bottom.
        setOrientation(VERTICAL);

        Resources res = getResources();
        titleSize = res.getDimensionPixelSize(R.dimen.trip_travel__travel_text_size_h15);
        contentSize = res.getDimensionPixelSize(R.dimen.trip_travel__travel_text_size_h13);

        titleColor = res.getColor(R.color.trip_travel__black1);
        contentColor = res.getColor(R.color.trip_travel__grey22);
        linkColor = res.getColor(R.color.trip_travel__mpplus_deal_qualification);
        dotPadding = res.getDimensionPixelSize(R.dimen.trip_travel__hoteltrip_deal_note_dot_padding);
        itemMargin = res.getDimensionPixelSize(R.dimen.trip_travel__hoteltrip_deal_note_item_margin);
        inflater = LayoutInflater.from(getContext());
        Transformer.collectInflater("com.meituan.android.travel.hoteltrip.dealdetail.block.note.widget.DealNoteView",inflater);
    }

    /**
     * 标题文字颜色
     */
    public void setTitleColor(int color) {
        // Only stored; rows already on screen keep their colour until setItems rebuilds them.
        titleColor = color;
    }

    /**
     * 背景颜色
     */
    public void setBackGroudColor(int color) {
        if (PatchProxy.isSupport(new Object[]{color}, this, changeQuickRedirect, false, "cccc80629bf6019ffbfa48dcf299a218", 4611686018427387904L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{color}, this, changeQuickRedirect, false, "cccc80629bf6019ffbfa48dcf299a218", new Class[]{int.class}, void.class);
        } else {
            // Takes effect at once, unlike the other setters, because it changes this view itself
            // rather than rows built later.
            setBackgroundColor(color);
        }
    }

    //颜色和尺寸
    // title颜色
    private int titleColor;

    // 细节文案颜色
    private int contentColor;

    // title 字体尺寸
    private int titleSize;

    // 细节文案字体尺寸
    private int contentSize;

    // 标志和文字间的padding
    private int dotPadding;

    // item之间的距离
    private int itemMargin;

    // 链接文字颜色
    private int linkColor;

    /**
     * Used for content text, dots and the phone caption; link rows use linkColor, which has no
     * setter.
     */
    public void setContentColor(int color) {
        contentColor = color;
    }

    /**
     * 标题文字大小, 单位px
     */
    public void setTitleSize(int size) {
        titleSize = size;
    }

    /**
     * Pixels, like setTitleSize; it also sizes the dots and every PhoneItem, phone numbers
     * included.
     */
    public void setContentSize(int size) {
        contentSize = size;
    }

    /**
     * 标志和文字间的padding
     */
    public void setDotPadding(int padding) {
        this.dotPadding = padding;
    }

    /**
     * Pixels; becomes the top margin of every item's title except the first one drawn.
     */
    public void setItemMargin(int margin) {
        this.itemMargin = margin;
    }

    public final void setItems(List<TripPackageBuyNoteItem> items) {

        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "9d0a442296686771773d1b45e135e9cc", 4611686018427387904L, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "9d0a442296686771773d1b45e135e9cc", new Class[]{List.class}, void.class);
            return;
        }

        // Clearing first makes each call a full replacement, and a null or empty list leaves the
        // view empty.
        removeAllViews();
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        // Counts only non-null items, so the first non-null one gets no top margin: for [null, A,
        // B], A is built with needTopMargin false and B with true.
        int i = 0;
        for (TripPackageBuyNoteItem item : items) {
            if (item == null) {
                continue;
            }
            addNoteItem(this, item, i++ != 0);
        }
    }

    /**
     * Appends one item's rows to container in this order: title, content rows, link row, phone
     * row.
     */
    private void addNoteItem(ViewGroup container, TripPackageBuyNoteItem item, boolean needTopMargin) {

        if (PatchProxy.isSupport(new Object[]{container, item, new Byte(needTopMargin ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e44e4ba17dd0e2e654ac72500a519171", 4611686018427387904L, new Class[]{ViewGroup.class, TripPackageBuyNoteItem.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{container, item, new Byte(needTopMargin ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e44e4ba17dd0e2e654ac72500a519171", new Class[]{ViewGroup.class, TripPackageBuyNoteItem.class, boolean.class}, void.class);
            return;
        }

        // 加载title
        TextView title = new TextView(getContext());
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        title.setTextColor(titleColor);
        title.setText(item.title);

        // Without this branch the title keeps the default params LinearLayout supplies in addView,
        // which for a vertical layout are MATCH_PARENT by WRAP_CONTENT.
        if (needTopMargin) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, itemMargin, 0, 0);
            title.setLayoutParams(lp);
        }
        container.addView(title);
        // The title is added even when empty, but hidden with GONE. A GONE view takes no space, so
        // its itemMargin gap disappears too and an untitled item sits flush against the previous
        // one.
        title.setVisibility(TextUtils.isEmpty(item.title) ? View.GONE : View.VISIBLE);

        if (!CollectionUtils.isEmpty(item.content)) {
            for (String content : item.content) {
                // Null or empty strings are skipped rather than drawn as blank rows.
                if (!TextUtils.isEmpty(content)) {
                    addContentItem(container, content, false);
                }
            }
        }
        if (!TravelCompatUtils.isCollectionEmpty(item.linkContent)) {
            // Only the first link entry is used. It needs both a title, which is shown, and a
            // content value, which is the URL opened on tap.
            TripPackageBuyNoteItem.LinkContent linkContent = item.linkContent.get(0);
            if (linkContent != null && !TextUtils.isEmpty(linkContent.title) && !TextUtils.isEmpty(linkContent.content)) {
                // Must be set before addContentItem, because that method copies this field into
                // the click handler.
                linkUrl = linkContent.content;
                addContentItem(container, linkContent.title, true);
            }
        }
        if (!CollectionUtils.isEmpty(item.phone)) {
            // The first entry is always the type 0 caption in content colours, so the phone row
            // still appears with its caption when every number is empty.
            List<PhoneItem> phoneItems = new ArrayList<>();
            PhoneItem phoneItem1 = new PhoneItem();
            phoneItem1.type = 0;
            phoneItem1.text = getContext().getString(R.string.trip_travel__hoteltrip_deal_notes_phone);
            phoneItem1.textColor = contentColor;
            phoneItem1.textSize = contentSize;
            phoneItems.add(phoneItem1);
            // Looked up once for all the numbers of this item.
            int blueColor = getResources().getColor(R.color.trip_travel__blue2);
            for (String phone : item.phone) {
                if (!TextUtils.isEmpty(phone)) {
                    PhoneItem phoneItem = new PhoneItem();
                    phoneItem.type = 1;
                    phoneItem.text = phone;
                    phoneItem.textColor = blueColor;
                    phoneItem.textSize = contentSize;
                    phoneItems.add(phoneItem);
                }
            }
            addPhoneItem(container, phoneItems);
        }
    }

    /**
     * Inflates one dot-and-text row into container. isLink is a boxed Boolean that is unboxed at
     * the if, so it must not be null; both callers pass literal true or false.
     */
    private void addContentItem(ViewGroup container, final String content, Boolean isLink) {

        if (PatchProxy.isSupport(new Object[]{container, content, isLink}, this, changeQuickRedirect, false, "4f896a4425f8ed65e13dc5f5b47906c1", 4611686018427387904L, new Class[]{ViewGroup.class, String.class, Boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{container, content, isLink}, this, changeQuickRedirect, false, "4f896a4425f8ed65e13dc5f5b47906c1", new Class[]{ViewGroup.class, String.class, Boolean.class}, void.class);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Passing container with attachToRoot false gives the row layout params suited to
        // container without attaching it; the addView at the end attaches it.
        View view = inflater.inflate(R.layout.trip_travel__hoteltrip_deal_note_content_item, container, false);
        TextView dot = (TextView) view.findViewById(R.id.deal_note_dot);
        TextView text = (TextView) view.findViewById(R.id.deal_note_content);

        dot.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);
        dot.setTextColor(contentColor);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) dot.getLayoutParams();
        // Falls back to wrap-content params when the inflated dot has none, so the right margin
        // below can always be applied.
        if (lp == null) {
            lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // dotPadding becomes the gap between the dot and the text.
        lp.setMargins(0, 0, dotPadding, 0);
        dot.setLayoutParams(lp);

        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);
        // Link colour is the default; the non-link branch below replaces it with contentColor.
        text.setTextColor(linkColor);
        if (isLink) {
            text.setText(content);
            final String url = linkUrl;
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Uses the linkUrl value taken when the row was built.
                    CollectionUtils2.openLink(getContext(), url);
                }
            });
        } else {
            text.setText(content);
            text.setTextColor(contentColor);
        }
        container.addView(view);
    }

    /**
     * Inflates a dot row, appends a PhoneLayout holding the given labels and adds the row to this
     * view. Inflation and the final addView use this and the cached inflater rather than
     * container. addNoteItem is reached only from setItems with container set to this, so both end
     * up in the same place.
     */
    private void addPhoneItem(ViewGroup container, List<PhoneItem> items) {
        if (PatchProxy.isSupport(new Object[]{container, items}, this, changeQuickRedirect, false, "661c07e3cc262b014d2060fe13f0e7f2", 4611686018427387904L, new Class[]{ViewGroup.class, List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{container, items}, this, changeQuickRedirect, false, "661c07e3cc262b014d2060fe13f0e7f2", new Class[]{ViewGroup.class, List.class}, void.class);
            return;
        }
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.trip_travel__hoteltrip_deal_note_phone_item, this, false);
        TextView dot = (TextView) view.findViewById(R.id.deal_note_dot);
        dot.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);
        dot.setTextColor(contentColor);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) dot.getLayoutParams();
        if (lp == null) {
            lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        lp.setMargins(0, 0, dotPadding, 0);
        dot.setLayoutParams(lp);

        PhoneLayout phoneLayout = new PhoneLayout(getContext());
        // Spacing of 4 dp, converted to pixels, is set before addViews creates the labels.
        phoneLayout.setMarginTop(BaseConfig.dp2px(4));
        phoneLayout.setMarginRight(BaseConfig.dp2px(4));
        phoneLayout.addViews(items);
        view.addView(phoneLayout);
        addView(view);
    }

    /**
     * WrapLabelLayout subclass whose createView override turns each PhoneItem element into a
     * tappable TextView.
     */
    static class PhoneLayout extends WrapLabelLayout {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * One listener shared by every label in this layout, built in the constructor by
         * PhoneClickListener.create.
         */
        private View.OnClickListener clickListener;

        @Override
        public final View createView(Object element) {
            // The cast assumes every element is a PhoneItem, which is the only element type
            // addPhoneItem supplies.
            PhoneItem item = (PhoneItem) element;

            if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "dc236fcadb441bafb6e0136e010a51d6", 4611686018427387904L, new Class[]{PhoneItem.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "dc236fcadb441bafb6e0136e010a51d6", new Class[]{PhoneItem.class}, View.class);
            }

            TextView textView = new TextView(getContext());
            textView.setTextColor(item.textColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, item.textSize);
            textView.setText(item.text);
            // The tag is how dialPhone finds the item again when this label is tapped.
            textView.setTag(item);
            // Caption labels get the listener too; dialPhone ignores them because their type is 0.
            textView.setOnClickListener(clickListener);
            IcebergTracker.viewEvent(textView).bid("b_pS6bR");
            IcebergTracker.bindTag(textView, "tag_deal_note_phone");
            return textView;
        }

        public PhoneLayout(Context context) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "03d9ac2e327f3b615184cec9074a434f", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "03d9ac2e327f3b615184cec9074a434f", new Class[]{Context.class}, void.class);
            } else {
                clickListener = PhoneClickListener.create(this);
            }
        }

        /**
         * Static so that PhoneClickListener can call it with the layout it holds; target only
         * supplies the context that starts the activity.
         */
        public static void dialPhone(PhoneLayout target, View view) {

            if (PatchProxy.isSupport(new Object[]{target, view}, null, changeQuickRedirect, true, "a5974a7327a362f4a29d88bdfd197298", 4611686018427387904L, new Class[]{PhoneLayout.class, View.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{target, view}, null, changeQuickRedirect, true, "a5974a7327a362f4a29d88bdfd197298", new Class[]{PhoneLayout.class, View.class}, void.class);
                return;
            }

            // A null view, or one without a PhoneItem tag, is ignored.
            if (view == null || !(view.getTag() instanceof PhoneItem)) {
                return;
            }
            PhoneItem item = (PhoneItem) view.getTag();
            if (item.type == 1) {
                // Only type 1 items dial. The text is trimmed at both ends, so " 1234 " becomes
                // "tel:1234". It is never empty, because addNoteItem skips empty numbers.
                String target1 = "tel:" + item.text.trim();
                // ACTION_VIEW on a tel: URI shows the number in the dialer rather than placing the
                // call.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target1));
                target.getContext().startActivity(intent);
            }
        }
    }

    /**
     * Non-static inner class, so each instance is tied to the DealNoteView that created it in
     * addNoteItem; createView and dialPhone read it back from the label's tag.
     */
    public class PhoneItem {
        public int textColor;

        /**
         * 0:文案
         * 1:电话号码
         */

        public int type;
        public String text;
        /**
         * Pixels, applied with COMPLEX_UNIT_PX in createView.
         */
        public int textSize;
    }
}
