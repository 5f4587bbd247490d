/*
 * Vertical LinearLayout that renders purchase notes as headed groups of sub-items. setData clears
 * the view, then for each non-null note inflates a group row holding a title and a list container.
 * For each sub-item it inflates a secondary row and fills its content area with an optional tag
 * row plus one TextView per non-empty text line. A sub-item whose content area stays empty is
 * dropped, and a group with no remaining sub-items is dropped, so only notes with visible body
 * text or tags appear. Dividers show only between the groups that remain.
 */
package com.meituan.android.travel.dealdetail.weak.block.booknotes;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.weak.TagLayout;
import com.meituan.android.travel.dealdetail.weak.bean.WeakDeal;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;

import java.util.List;

public class BookNotesLayout extends LinearLayout {

    private LayoutInflater inflater;

    public BookNotesLayout(Context context) {
        super(context);
        // Sets its own match-parent width and wrap-content height; a parent's addView with other
        // params replaces these.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.trip_travel__lion_divider));
        setDividerPadding(DisplayUtils.dp2px(getContext(), 12.0f));
        // 2 is LinearLayout.SHOW_DIVIDER_MIDDLE, so the 12dp-padded divider appears between groups
        // and not above the first or below the last.
        setShowDividers(2);
        this.inflater = LayoutInflater.from(getContext());
    }

    /**
     * Replaces the whole content on each call; when TravelCompatUtils.isCollectionEmpty reports
     * the list empty, the layout is left with no children.
     */
    public void setData(List<WeakDeal.BookNote> bookNotes) {
        View view;
        // Clearing first keeps repeated calls from stacking old groups under new ones.
        removeAllViews();
        if (!TravelCompatUtils.isCollectionEmpty(bookNotes)) {
            for (WeakDeal.BookNote bookNote : bookNotes) {
                if (bookNote != null) {
                    // Inflated with attachToRoot false so it gets this layout's params but joins
                    // the view tree only at the end, once it is known to have content.
                    view = inflater.inflate(R.layout.trip_travel__weak_deal_detail_buy_note_item, this, false);
                    TextView tvTitle = (TextView) view.findViewById(R.id.title);
                    LinearLayout llList = (LinearLayout) view.findViewById(R.id.list);
                    tvTitle.setText(bookNote.firstName);
                    llList.removeAllViews();
                    List<WeakDeal.BookNote.ListDataBean> listDataBeans = bookNote.listData;
                    if (!TravelCompatUtils.isCollectionEmpty(listDataBeans)) {

                        for (WeakDeal.BookNote.ListDataBean lb : listDataBeans) {
                            View itemView = inflater.inflate(R.layout.trip_travel__weak_deal_detail_buy_note_secondary_item, llList, false);
                            TextView second_title = (TextView) itemView.findViewById(R.id.title);
                            LinearLayout ll = (LinearLayout) itemView.findViewById(R.id.content);
                            second_title.setText(lb.title);
                            if (!TravelCompatUtils.isCollectionEmpty(lb.tags)) {
                                // The tag row goes in before the text lines, so tags sit above the
                                // content, with a 2dp top margin.
                                TagLayout.TagRowRenderer renderer = new TagLayout.TagRowRenderer(ll.getContext());
                                TagLayout tagLayout = renderer.renderTags(lb.tags, new TagLayout(renderer.context));
                                LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                lp.topMargin = DisplayUtils.dp2px(ll.getContext(), 2.0f);
                                ll.addView(tagLayout, lp);
                            }

                            if (!TravelCompatUtils.isCollectionEmpty(lb.content)) {
                                for (String line : lb.content) {
                                    // Null or empty lines add nothing; a sub-item with no tags and
                                    // content such as ["", null] ends with zero children here.
                                    if (!TextUtils.isEmpty(line)) {
                                        TextView textView = new TextView(ll.getContext());
                                        textView.setTextSize(14f);
                                        textView.setTextColor(ResourcesCompat.getColor(ll.getResources(), R.color.trip_travel__black6, ll.getContext().getTheme()));
                                        // Raw newlines would be collapsed by HTML parsing, so each
                                        // one becomes a <br /> tag; any other markup in the line
                                        // is rendered as HTML.
                                        textView.setText(Html.fromHtml(line.replace("\n", "<br />")));
                                        ll.addView(textView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    }

                                }
                            }

                            // Drops a sub-item that gained neither tags nor text, so a title with
                            // nothing under it is not shown.
                            if (ll.getChildCount() <= 0) {
                                itemView = null;
                            }

                            if (itemView != null) {
                                llList.addView(itemView);
                            }
                        }
                    }

                    // Drops the whole group when none of its sub-items survived, so a heading
                    // without visible body is hidden too.
                    if (llList.getChildCount() <= 0) {
                        view = null;
                    }

                } else {
                    view = null;
                }
                // Groups are attached only here, after both emptiness checks have had a chance to
                // null the view out.
                if (view != null) {
                    addView(view);
                }
            }
        }
    }
}
