/*
 * setBookNote builds the popup's whole content at once: a vertical list of text views that
 * replaces whatever the base popup's scroll view held before. Null categories, null notes and
 * empty texts are skipped, so only present text produces views. Category titles are 16sp; each
 * note's title is 14sp bold, and its sub title is plain 14sp placed directly under it.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.mpplus.bean.MpplusDeal;

import java.util.List;

/**
 * Bottom popup that lists the booking notes of a deal: each category's title in bold, then the
 * title and text of each of its notes.
 */
public class BriefInfoPopupWindow extends BasePopup<List<MpplusDeal.BookNoteCategory>> {
    private List<MpplusDeal.BookNoteCategory> bookNote;

    public BriefInfoPopupWindow(Context context) {
        super(context);
    }

    public void setBookNote(List<MpplusDeal.BookNoteCategory> bookNote) {
        // The check compares references, so passing the same list object again does nothing, even
        // if its contents changed; without context2 no views can be built.
        if (this.bookNote == bookNote || context2 == null) {
            return;
        }
        this.bookNote = bookNote;
        LinearLayout list = new LinearLayout(context2);
        list.setOrientation(LinearLayout.VERTICAL);
        // 15dp in pixels. At density 3 this is 45px, so note titles get 45 / 2 = 22px above them.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context2.getResources().getDisplayMetrics());
        list.setPadding(padding, 0, padding, padding);
        if (bookNote != null) {
            for (MpplusDeal.BookNoteCategory category : bookNote) {
                if (category == null) {
                    continue;
                }
                // The category title gets the full padding above it, to separate it from the
                // previous category's notes.
                addText(list, category.getTitle(), 16, true, padding);
                if (category.getContent() == null) {
                    continue;
                }
                for (MpplusDeal.BookNoteDeal note : category.getContent()) {
                    if (note != null) {
                        addText(list, note.getTitle(), 14, true, padding / 2);
                        addText(list, note.getSubTitle(), 14, false, 0);
                    }
                }
            }
        }
        // The old content is replaced, not added to, so a second call shows only the new list.
        scrollView.removeAllViews();
        scrollView.addView(list);
    }

    private void addText(LinearLayout list, String text, int sizeSp, boolean bold, int topMargin) {
        // Null or empty text adds no view, so a category without a title shows only its notes.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView view = new TextView(context2);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        if (bold) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = topMargin;
        list.addView(view, params);
    }
}
