/*
 * Builds each introduction row as a new vertical LinearLayout of TextViews and chooses the layout
 * by the item's type: phone data, tips data, or a body unit with a header, rows and a footer.
 * Every text line goes through addText, which skips empty text, applies only the styles the data
 * sets, and links the line to onLinkClick when a uri is given. Phone numbers share one line, and a
 * tap on it passes the whole list to onPhoneClick.
 */
package com.meituan.android.travel.poidetail.desc;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.hplus.travelscenicintro.IntroAdapter;
import com.meituan.android.hplus.travelscenicintro.IntroView;
import com.meituan.android.hplus.travelscenicintro.data.AnchorItemData;
import com.meituan.android.hplus.travelscenicintro.data.BodyUnit;
import com.meituan.android.hplus.travelscenicintro.data.DescData;
import com.meituan.android.hplus.travelscenicintro.data.PhoneData;
import com.meituan.android.hplus.travelscenicintro.data.TipsData;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * Rows of a POI introduction: each unit's title (a tap opens its link), then its texts, list
 * rows or tips; phone units list their numbers, and a tap on them calls.
 */
public class TravelPoiDescAdapter extends IntroAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelPoiDescAdapter(Context context, IntroView introView) {
        super(context, introView);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused, so each call builds new views. An item of any other type
        // yields an empty padded layout.
        Object item = getItem(position);
        // parent may be null, and the context then comes from the IntroView the adapter was built
        // with.
        Context context = parent != null ? parent.getContext() : this.introView.getContext();
        LinearLayout unit = new LinearLayout(context);
        unit.setOrientation(LinearLayout.VERTICAL);
        // This is 12dp in pixels. At a density of 2.0 it gives 24 px on the sides and 12 px at the
        // top and bottom.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        unit.setPadding(padding, padding / 2, padding, padding / 2);
        if (item instanceof PhoneData) {
            final PhoneData phone = (PhoneData) item;
            addText(unit, phone.getTitle(), null);
            if (phone.getPhoneList() != null) {
                TextView numbers = new TextView(context);
                // The numbers are joined with spaces into one TextView, and the tap handler
                // receives the list itself, not the joined text.
                numbers.setText(TextUtils.join(" ", phone.getPhoneList()));
                numbers.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPhoneClick(phone.getPhoneList());
                    }
                });
                unit.addView(numbers);
            }
        } else if (item instanceof TipsData) {
            List<DescData> tips = ((TipsData) item).getTipsList();
            if (tips != null) {
                for (DescData tip : tips) {
                    addText(unit, tip, null);
                }
            }
        } else if (item instanceof BodyUnit) {
            BodyUnit body = (BodyUnit) item;
            // The header and footer are added only when they are AnchorItemData; a header or
            // footer of any other type is dropped.
            if (body.getHeaderData() instanceof AnchorItemData) {
                AnchorItemData header = (AnchorItemData) body.getHeaderData();
                addText(unit, header.getTitle(), header.getUri());
            }
            // Rows that are neither DescData nor AnchorItemData are skipped, and a body that is
            // not a List adds no rows.
            if (body.getBodyData() instanceof List) {
                for (Object row : (List) body.getBodyData()) {
                    if (row instanceof DescData) {
                        addText(unit, (DescData) row, null);
                    } else if (row instanceof AnchorItemData) {
                        addText(unit, ((AnchorItemData) row).getTitle(), ((AnchorItemData) row).getUri());
                    }
                }
            }
            if (body.getFooterData() instanceof AnchorItemData) {
                AnchorItemData footer = (AnchorItemData) body.getFooterData();
                addText(unit, footer.getTitle(), footer.getUri());
            }
        }
        return unit;
    }

    private void addText(LinearLayout unit, DescData data, final String uri) {
        // A null or empty text adds no view at all, so a unit whose lines are all empty shows only
        // its padding.
        if (data == null || TextUtils.isEmpty(data.getText())) {
            return;
        }
        TextView text = new TextView(unit.getContext());
        text.setText(data.getText());
        // A font size of 0 or less, a color of 0 and a max line count of 0 keep the TextView
        // defaults, so a fully transparent color (0) cannot be set this way.
        if (data.getFontSize() > 0) {
            text.setTextSize(data.getFontSize());
        }
        if (data.getColor() != 0) {
            text.setTextColor(data.getColor());
        }
        // Bold is set on every line, so false clears any bold the TextView would otherwise have.
        text.getPaint().setFakeBoldText(data.isBold());
        if (data.getMaxLine() > 0) {
            text.setMaxLines(data.getMaxLine());
        }
        // Only lines with a non-empty uri become clickable.
        if (!TextUtils.isEmpty(uri)) {
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLinkClick(uri);
                }
            });
        }
        unit.addView(text);
    }
}
