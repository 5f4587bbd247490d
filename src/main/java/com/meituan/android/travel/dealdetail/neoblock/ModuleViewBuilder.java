/*
 * Static helpers that append deal-detail rows to a given LinearLayout: an optional sub-header,
 * then plain outline rows or labelled form rows with dividers between them. addFormSection and
 * addFeeSection walk their items the same way. An item without a label becomes outline rows
 * through addTextOutline. A labelled item becomes a form-item row whose body is either a single
 * text or a nested outline. The two differ only in bean type and header layout. Every view is
 * inflated with the parent's context and attached to the parent passed in.
 */
package com.meituan.android.travel.dealdetail.neoblock;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.cashier.base.utils.ListUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourOrderModelBean;
import com.meituan.android.travel.dealdetail.bean.FormItemBean;

import java.util.List;

public final class ModuleViewBuilder {

    public ModuleViewBuilder() {
    }

    /**
     * A null parent or list adds nothing. An empty list still adds the header if the title is
     * non-empty.
     */
    public static void addTextOutline(LinearLayout parent, String title, List<String> texts) {
        if (parent == null || texts == null) {
            return;
        }
        addSubHeader(parent, title);
        for (String text : texts) {
            // strip a leading bullet, the item layout draws its own dot
            if (text != null && text.length() > 2) {
                if (TextUtils.equals("· ", text.substring(0, 2))) {
                    text = text.substring(2);
                }
            }
            // When the list has exactly one text, that row's dot prefix is hidden. With two or
            // more texts, every row keeps its dot.
            addTextOutline(parent, text, texts.size() == 1);
        }
        parent.requestLayout();
    }

    private static void addTextOutline(LinearLayout parent, String content, boolean simplePrefix) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View item = inflater.inflate(R.layout.trip_travel__deal_detail_outline_text, parent, false);
        // These params replace any taken from the inflated XML, giving each row full width and a
        // 2dp gap below it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = BaseConfig.dp2px(2);
        item.setLayoutParams(params);
        TextView contentView = (TextView) item.findViewById(R.id.travel__deal_detail_module_outline_content);
        contentView.setText(content);
        if (simplePrefix) {
            item.findViewById(R.id.travel__deal_detail_module_outline_dot_prefix).setVisibility(View.GONE);
        }
        parent.addView(item);

        contentView.requestLayout();
        item.requestLayout();
    }

    /**
     * A null or empty title adds no header.
     */
    private static void addSubHeader(LinearLayout parent, String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TextView header = (TextView) inflater.inflate(R.layout.trip_travel__deal_detail_module_sub_header, parent, false);
        header.setText(title);
        parent.addView(header);
    }

    public static void addFormSection(LinearLayout parent, String title, List<FormItemBean> items) {
        if (parent == null || ListUtils.isEmpty(items)) {
            return;
        }
        addSubHeader(parent, title);
        // The flag is true while a divider already closes the previous labelled row. For items [A
        // labelled, B labelled, C unlabelled, D labelled], the output is: divider, A, divider, B,
        // divider, C's outline, divider, D, divider. Consecutive labelled rows therefore share one
        // divider, and a run that follows outline rows gets a fresh opening divider.
        boolean needAddDivider = false;
        for (FormItemBean item : items) {
            if (item == null) {
                continue;
            }
            if (TextUtils.isEmpty(item.title)) {
                // Passing a null title means no header is added. Null contents are skipped by that
                // method's null check.
                addTextOutline(parent, null, item.contents);
                needAddDivider = false;
            } else {
                if (!needAddDivider) {
                    addDivider(parent);
                    needAddDivider = true;
                }
                addFormSection(parent, item);
                addDivider(parent);
            }
        }
        parent.requestLayout();
    }

    private static void addFormSection(LinearLayout parent, FormItemBean item) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewGroup itemView = (ViewGroup) inflater.inflate(R.layout.trip_travel__deal_detail_module_sub_module_form_item, parent, false);
        TextView title = (TextView) itemView.findViewById(R.id.travel__deal_detail_sub_module_form_1);
        TextView content = (TextView) itemView.findViewById(R.id.travel__deal_detail_sub_module_form_2);
        LinearLayout outlineContainer = (LinearLayout) itemView.findViewById(R.id.travel__deal_detail_sub_module_form_outline);

        title.setText(item.title);
        // With no contents the method returns before addView, so a label without contents never
        // appears.
        if (ListUtils.isEmpty(item.contents)) {
            return;
        }
        // With one content, it goes in the right-hand text and the outline container is removed.
        // With more, the text view is removed and the contents become dotted outline rows inside
        // the container.
        if (item.contents.size() == 1) {
            content.setText(item.contents.get(0));
            content.setVisibility(View.VISIBLE);
            itemView.removeView(outlineContainer);
        } else {
            content.setVisibility(View.GONE);
            itemView.removeView(content);
            outlineContainer.setVisibility(View.VISIBLE);
            addTextOutline(outlineContainer, null, item.contents);
        }
        parent.addView(itemView);
    }

    /**
     * Same divider and outline walk as addFormSection, but it reads FeeBean label and list and
     * uses the fee sub-header.
     */
    public static void addFeeSection(LinearLayout parent, String title, List<GroupTourOrderModelBean.FeeBean> feeItems) {
        if (parent == null || ListUtils.isEmpty(feeItems)) {
            return;
        }
        addFeeSection(parent, title);
        boolean needAddDivider = false;
        for (GroupTourOrderModelBean.FeeBean item : feeItems) {
            if (item == null) {
                continue;
            }
            if (TextUtils.isEmpty(item.getLabel())) {
                addTextOutline(parent, null, item.getList());
                needAddDivider = false;
            } else {
                if (!needAddDivider) {
                    addDivider(parent);
                    needAddDivider = true;
                }
                addFeeSection(parent, item);
                addDivider(parent);
            }
        }
        parent.requestLayout();
    }

    private static void addFeeSection(LinearLayout parent, GroupTourOrderModelBean.FeeBean item) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewGroup itemView = (ViewGroup) inflater.inflate(R.layout.trip_travel__deal_detail_module_sub_module_form_item, parent, false);
        TextView title = (TextView) itemView.findViewById(R.id.travel__deal_detail_sub_module_form_1);
        TextView content = (TextView) itemView.findViewById(R.id.travel__deal_detail_sub_module_form_2);
        LinearLayout outlineContainer = (LinearLayout) itemView.findViewById(R.id.travel__deal_detail_sub_module_form_outline);

        title.setText(item.getLabel());
        // As in the form variant, an empty list drops the row, including its label.
        if (ListUtils.isEmpty(item.getList())) {
            return;
        }
        if (item.getList().size() == 1) {
            content.setText(item.getList().get(0));
            content.setVisibility(View.VISIBLE);
            itemView.removeView(outlineContainer);
        } else {
            content.setVisibility(View.GONE);
            itemView.removeView(content);
            outlineContainer.setVisibility(View.VISIBLE);
            addTextOutline(outlineContainer, null, item.getList());
        }
        parent.addView(itemView);
    }

    /**
     * Header for the fee section, inflated from the group-tour fee layout instead of the layout
     * used by addSubHeader.
     */
    private static void addFeeSection(LinearLayout parent, String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TextView header = (TextView) inflater.inflate(R.layout.trip_travel__group_tour_order_fee_module_sub_header, parent, false);
        header.setText(title);
        parent.addView(header);
    }

    /**
     * A new divider is inflated on every call, since one view can only be attached to one parent.
     */
    private static void addDivider(LinearLayout parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        parent.addView(inflater.inflate(R.layout.trip_travel__deal_detail_module_internal_divider, parent, false));
    }
}
