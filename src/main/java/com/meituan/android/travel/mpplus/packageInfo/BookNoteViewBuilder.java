/*
 * Turns a booking-notes hierarchy of categories, deals and items into a tree of inflated Android
 * views, one layer per method: createCategoryView calls createDealView for each deal, and that
 * calls createItemView for each item. For each deal, createDealView decides whether to show every
 * item or to stop at the first foldable one, using hideItem to measure text. It then adds a button
 * whose ExpandClickListener or CollapseClickListener flips the deal's unexpanded flag and reports
 * the change through expandListener. The builder is also the click handler for supplier phone
 * icons: it shows a dialog of numbers, and the chosen one is dialled through
 * SupplierPhoneClickListener. compactMode is read while views are created, so it must be set
 * before building.
 */
package com.meituan.android.travel.mpplus.packageInfo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.mpplus.bean.MpplusDeal;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.PhoneCallUtils;
import com.meituan.android.travel.widgets.TripLabelView;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.widget.utils.DensityUtils;

import java.util.List;
import java.util.Locale;

/**
 * 将预订须知的层级结构转换为View树 （MpplusDeal.BookNote）
 */
public class BookNoteViewBuilder implements View.OnClickListener {


    /**
     * Used for dp-to-pixel conversion, color resources, the phone dialog and dialling; the layouts
     * themselves are inflated from each container's own context.
     */
    Context context;
    /**
     * Optional; checked for null in onClick and told after the supplier phone dialog is shown.
     */
    PhoneDialogListener dialogListener;
    /**
     * Optional; read by ExpandClickListener and CollapseClickListener, which pass true on expand
     * and false on collapse.
     */
    ExpandListener expandListener;
    /**
     * When true, deal views get an 11dp left padding, and dividers between deals are made
     * invisible rather than removed, so they still take up space. It only affects views built
     * after it is set.
     */
    public boolean compactMode;

    public BookNoteViewBuilder(Context context) {
        this.context = context;
    }

    /**
     * Returns null for a null category. Each deal that yields a view is followed by a divider, and
     * the trailing divider is removed afterwards, so N deals give N views and N-1 dividers. A
     * category with no content gives just the title layout.
     */
    public final View createCategoryView(ViewGroup container, MpplusDeal.BookNoteCategory category) {
        // 一级分类
        if (category == null) {
            return null;
        }
        ViewGroup view = (ViewGroup) LayoutInflater.from(container.getContext())
                .inflate(R.layout.trip_travel__mpplus_booknote_category, container, false);
        ((TextView) view.findViewById(R.id.category_title)).setText(category.getTitle());

        if (category.getContent() != null && category.getContent().size() > 0) {
            View lastDivider = null;
            for (MpplusDeal.BookNoteDeal deal : category.getContent()) {
                View dealView = createDealView(view, deal);
                if (dealView == null) {
                    continue;
                }
                view.addView(dealView);
                // Inflated with no parent, so the layout attributes on the divider's root are not
                // applied; addView supplies the container's default layout params instead.
                View divider = LayoutInflater.from(container.getContext())
                        .inflate(R.layout.trip_travel__mpplus_booknote_deal_divider, null, false);
                view.addView(divider);
                lastDivider = divider;
                if (compactMode) {
                    divider.setVisibility(View.INVISIBLE);
                }
            }
            // 去掉最后一个分隔符
            if (lastDivider != null) {
                view.removeView(lastDivider);
            }
        }
        return view;
    }

    /**
     * The deal's unexpanded flag selects the mode. Collapsed mode shows items in full up to the
     * first foldable one, shows that one truncated and ends with a look-detail button. Expanded
     * mode shows every item in full and ends with a close-detail button, but only when some item
     * would have been folded.
     */
    private View createDealView(ViewGroup container, MpplusDeal.BookNoteDeal deal) {
        // 二级分类
        if (deal == null) {
            return null;
        }
        ViewGroup view = (ViewGroup) LayoutInflater.from(container.getContext())
                .inflate(R.layout.trip_travel__mpplus_booknote_deal, container, false);
        if (compactMode) {
            // Padding is set in both branches, so the layout's own padding is never kept.
            view.setPadding(DisplayUtils.dpToPx(context, 11), 0, 0, 0);
        } else {
            view.setPadding(0, 0, 0, 0);
        }

        View dealTitle = view.findViewById(R.id.deal);
        if (TextUtils.isEmpty(deal.getTitle())) {
            dealTitle.setVisibility(View.GONE);
        } else {

            dealTitle.setVisibility(View.VISIBLE);
            // Without a subtitle, the subtitle view's padding is cleared so it adds no spacing.
            if (!TextUtils.isEmpty(deal.getSubTitle())) {
                ((TextView) view.findViewById(R.id.deal_subtitle)).setText(deal.getSubTitle());
            } else {
                ((TextView) view.findViewById(R.id.deal_subtitle)).setPadding(0, 0, 0, 0);
            }
            ((TextView) view.findViewById(R.id.deal_title)).setText(deal.getTitle());
        }
        if (deal.getContent() != null && deal.getContent().size() > 0) {
            // Sticky: once any item is found foldable, later items are not tested, and the flag
            // stays true for the rest of the loop and for the collapse-button check below.
            boolean hideflag = false;
            for (int i = 0; i < deal.getContent().size(); i++) {

                MpplusDeal.BookNoteItem bookNoteItem = deal.getContent().get(i);
                if (!hideflag) {
                    // The second argument is true for every item except the last, so a hide-marked
                    // item that is not last always counts as foldable, whatever its length.
                    hideflag = hideItem(bookNoteItem,
                            i < deal.getContent().size() - 1);
                }
                // Collapsed mode: the first foldable item is rendered in one-line form and the
                // expand button follows it. The break then drops every later item from the view.
                if (deal.isUnExpand() && hideflag) {
                    view.addView(createItemView(view, bookNoteItem, false));
                    TextView bookNoticeExpand = (TextView) LayoutInflater.from(container.getContext())
                            .inflate(R.layout.trip_travel__mmplus_booknote_deal_expand, null, false);
                    LinearLayout.LayoutParams expandLp = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    expandLp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    bookNoticeExpand.setLayoutParams(expandLp);
                    bookNoticeExpand.setText(R.string.trip_travel__deal_look_detail);
                    bookNoticeExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.trip_travel__ic_arrow_down_brand_color, 0);
                    // The listener only changes the deal's flag and notifies expandListener;
                    // nothing here rebuilds the views, so the new state shows only once the tree
                    // is built again from the deal.
                    bookNoticeExpand.setOnClickListener(new ExpandClickListener(this, deal));
                    view.addView(bookNoticeExpand);
                    break;
                } else {
                    view.addView(createItemView(view, bookNoteItem, true));

                }
            }
            // Expanded mode reaches here with all items shown; the collapse button is offered only
            // if folding would hide something.
            if (!deal.isUnExpand() && hideflag) {
                TextView bookNoticeExpand = (TextView) LayoutInflater.from(container.getContext())
                        .inflate(R.layout.trip_travel__mmplus_booknote_deal_expand, null, false);
                LinearLayout.LayoutParams expandLp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                expandLp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                bookNoticeExpand.setLayoutParams(expandLp);
                bookNoticeExpand.setText(R.string.trip_travel__deal_close_detail);
                bookNoticeExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.trip_travel__ic_arrow_up_brand_color, 0);
                bookNoticeExpand.setOnClickListener(new CollapseClickListener(this, deal));
                view.addView(bookNoticeExpand);
            }

        }
        return view;
    }

    /**
     * Returns true only for hide-marked items that would not fit in one line: an item that is not
     * last, more than one tag-plus-content entry in total, or a single content string wider than
     * the space beside the 70dp title column. Example at density 3 on a 1080px screen: 1080 - 2*45
     * - 210 leaves 780px, so a string measuring 800px at 42px text size folds. The raw string is
     * measured, markup included. An item not marked hide, or a lone tag with no content, never
     * folds.
     */
    private boolean hideItem(MpplusDeal.BookNoteItem item, boolean isLowSec) {
        //标签或者超出一行显示，折叠
        boolean flag = false;
        if (item.isHide()) {
            if (isLowSec) {
                flag = true;
            } else if ((item.getTags() != null ? item.getTags().size() : 0) +
                    (item.getContent() != null ? item.getContent().size() : 0) > 1) {
                flag = true;
            } else if (item.getContent() != null && item.getContent().size() > 0) {
                String text = item.getContent().get(0);
                int length = CollectionUtils2.getScreenWidth() - DensityUtils.dpToPx(context, 15) * 2;
                int titleWidth = DensityUtils.dpToPx(context, 70);
                Paint paint = new Paint();
                paint.setTextSize(DensityUtils.dpToPx(context, 14));
                float width = paint.measureText(text);
                if (width > length - titleWidth) {
                    flag = true;
                }
            }
        }
        return flag;
    }

    /**
     * displayAll false gives the one-line form used for a folded item: only the first tag, or,
     * when there are no tags, only the first content string, single-line and ellipsized at the
     * end. With displayAll true, all tags come first, then all content strings.
     */
    private View createItemView(ViewGroup container, MpplusDeal.BookNoteItem item, boolean displayAll) {
        // 三级分类
        if (item.getSupplierInfo() != null) { // 供应商信息

            ViewGroup view = (ViewGroup) LayoutInflater.from(container.getContext())
                    .inflate(R.layout.trip_travel__mpplus_booknote_item_supplier, container, false);
            TextView itemTitle = (TextView) view.findViewById(R.id.item_title);
            TextView supplierText = (TextView) view.findViewById(R.id.supplier);
            // Writes the default title back into the item bean itself, so the item keeps it after
            // this call.
            if (TextUtils.isEmpty(item.title)) {
                item.title = "供应商";
            }
            bindItemTitle(item, itemTitle);
            supplierText.setText(item.getSupplierInfo().getSupplier());
            View phoneIcon = view.findViewById(R.id.phone);
            // The SupplierTel array is stored as the icon's tag, and onClick casts it back, so the
            // tag must hold that array type.
            phoneIcon.setTag(item.getSupplierInfo().getSupplierTel());
            phoneIcon.setOnClickListener(this);
            return view;
        }
        ViewGroup view = (ViewGroup) LayoutInflater.from(container.getContext())
                .inflate(R.layout.trip_travel__mpplus_booknote_item, container, false);
        TextView itemTitle = (TextView) view.findViewById(R.id.item_title);
        ViewGroup itemList = (ViewGroup) view.findViewById(R.id.item_content_list);
        bindItemTitle(item, itemTitle);
        boolean added = false;
        List<MpplusDeal.Tag> tags = item.getTags();
        List<String> content = item.getContent();
        if (tags != null && tags.size() > 0) {
            for (int i = 0; i < tags.size(); i++) {
                TripLabelView tagView = new TripLabelView(container.getContext());

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The 7dp gap goes only above a row that is not the first in the list, for tags
                // and content lines alike.
                if (itemList.getChildCount() > 0) {
                    layoutParams.topMargin = DensityUtils.dpToPx(context, 7);
                }
                tagView.setLayoutParams(layoutParams);
                tagView.setPadding(DensityUtils.dpToPx(context, 3), DensityUtils.dpToPx(context, 1),
                        DensityUtils.dpToPx(context, 3), DensityUtils.dpToPx(context, 1));
                MpplusDeal.Tag tag = tags.get(i);
                tagView.setData(new TagLabelStyle(this, tag));
                itemList.addView(tagView);
                // Setting added skips the content loop entirely, so a folded item with tags shows
                // no content text.
                if (!displayAll) {
                    //仅展示一行
                    added = true;
                    break;
                }
            }
        }
        if (!added) {
            if (content != null && content.size() > 0) {
                for (int i = 0; i < content.size(); i++) {
                    TextView contentView = new TextView(container.getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    if (itemList.getChildCount() > 0) {
                        layoutParams.topMargin = DensityUtils.dpToPx(context, 7);
                    }
                    contentView.setLayoutParams(layoutParams);
                    contentView.setIncludeFontPadding(false);
                    contentView.setLineSpacing(DensityUtils.dpToPx(context, 5), 1);
                    // Content strings are parsed as HTML, so supported markup in them is rendered
                    // rather than shown as text.
                    contentView.setText(Html.fromHtml(content.get(i)));
                    contentView.setTextColor(context.getResources().getColor(R.color.trip_travel__black5));
                    contentView.setTextSize(14);
                    itemList.addView(contentView);
                    if (!displayAll) {
                        //仅展示一行
                        contentView.setSingleLine(true);
                        contentView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                        break;
                    }
                }
            }
        }
        return view;

    }

    /**
     * Uses the padded form from createTextview when it measures at most 70dp at a 14dp text size;
     * otherwise it falls back to the plain title followed by a colon. A null or empty title yields
     * an empty string, shown with no colon.
     */
    private void bindItemTitle(MpplusDeal.BookNoteItem item, TextView tv) {
        String textviewtext = createTextview(item.title);
        Paint paint = new Paint();
        paint.setTextSize(DensityUtils.dpToPx(context, 14));
        float width = paint.measureText(textviewtext);
        if (width > DensityUtils.dpToPx(context, 70)) {
            tv.setText(item.title + ":");
        } else {
            tv.setText(textviewtext);
        }
    }

    /**
     * Spaces out short titles. A three-character title ABC becomes "A  B  C  ", and delete(7, 9)
     * trims the last two spaces, giving "A  B  C:". A two-character title AB gets eight spaces
     * inserted after the first character, giving "A        B:". Any other length just gets a
     * colon, and null or empty gives an empty string.
     */
    private String createTextview(String title) {
        String text = "";
        if (TextUtils.isEmpty(title)) {
            text = "";
        } else if (title.length() == 3) {
            StringBuilder sbb = new StringBuilder();
            char[] chars = title.toCharArray();
            for (char c : chars) {
                sbb.append(c);
                sbb.append("  ");
            }
            sbb.delete(7, 9);
            sbb.append(":");
            text = sbb.toString();
        } else if (title.length() == 2) {
            StringBuilder sbb = new StringBuilder(title);
            sbb.insert(1, "        ");
            sbb.append(":");
            text = sbb.toString();
        } else {
            text = title + ":";
        }
        return text;
    }

    @Override
    public void onClick(View v) {
        // Only views whose tag is a SupplierTel array should use this listener, since any other
        // tag type fails the cast. A null or empty array shows nothing.
        MpplusDeal.BookNoteItem.SupplierTel[] supplierTels = (MpplusDeal.BookNoteItem.SupplierTel[]) v.getTag();
        if (supplierTels == null || supplierTels.length <= 0) {
            return;
        }
        String[] list = new String[supplierTels.length];
        // Each row reads "phone (service time)", and its index matches the array, so the chosen
        // row maps straight to the number dialled.
        for (int i = 0; i < supplierTels.length; i++) {
            list[i] = String.format(Locale.getDefault(), "%s (%s)", supplierTels[i].getPhone(), supplierTels[i].getServiceTime());
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.trip_travel__deal_detail_provider_phone)
                .setItems(list, SupplierPhoneClickListener.createListener(this, supplierTels))
                .show();
        // Notified right after show(), before any number is chosen.
        if (dialogListener != null) {
            dialogListener.onPhoneDialogShown();
        }
    }

    /**
     * which is the row index from the dialog list, built in the same order as supplierTels in
     * onClick.
     */
    static void dialSupplierTel(BookNoteViewBuilder bookNote, MpplusDeal.BookNoteItem.SupplierTel[] supplierTels, DialogInterface dialog, int which) {
        PhoneCallUtils.makePhoneCall(bookNote.context, supplierTels[which].getPhone());
    }

    public interface ExpandListener {
        void onExpandChanged(boolean isExpand);
    }

    public interface PhoneDialogListener {
        void onPhoneDialogShown();
    }
}
