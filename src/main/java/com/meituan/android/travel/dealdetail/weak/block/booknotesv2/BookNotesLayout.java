/*
 * Builds a vertical list of booking-note cards from a list of WeakDealV2.BookNote values. setData
 * clears the layout and, for each note, inflates a card with its title and a nested list of items;
 * each item shows a plain or tag-styled title over its HTML content lines. Items with no non-empty
 * content line are dropped, and so are notes with no item left, so empty data leaves the layout
 * blank. createFoldingBackground supplies the rounded background used by tag-styled titles.
 */
package com.meituan.android.travel.dealdetail.weak.block.booknotesv2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.utils.DensityUtils;

import java.util.Collection;
import java.util.List;

public class BookNotesLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Inflater created once in the constructor and reused for every card and item that setData
     * builds.
     */
    private LayoutInflater inflater;

    public BookNotesLayout(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c130bf65d28eb11cfbf53a8bc0011b47", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c130bf65d28eb11cfbf53a8bc0011b47", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // This second guard covers the setup steps that follow; if a patch takes it, none of the
        // layout setup below runs.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e14c36738d1819449b8ae609db6cd792", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e14c36738d1819449b8ae609db6cd792", new Class[0], Void.TYPE);
            return;
        }
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.trip_travel__lion_divider));
        setDividerPadding(DisplayUtils.dp2px(getContext(), 20.0f));
        // Value 2 is LinearLayout.SHOW_DIVIDER_MIDDLE, so dividers appear only between cards, not
        // above the first card or below the last.
        setShowDividers(2);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        Transformer.collectInflater("com.meituan.android.travel.dealdetail.weak.block.booknotesv2.BookNotesLayout", layoutInflater);
        this.inflater = layoutInflater;
    }

    public void setData(List<WeakDealV2.BookNote> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "f243e6207ef883b63eaa51eebffbb1c6", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "f243e6207ef883b63eaa51eebffbb1c6", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Clearing first makes each call replace the previous cards instead of appending to them;
        // a null or empty list therefore leaves the layout empty.
        removeAllViews();
        if (!TravelCompatUtils.isCollectionEmpty((Collection) list)) {
            for (WeakDealV2.BookNote bookNote : list) {
                View view = null;
                // Each note, and below each item, is built inline under its own patch guard, so a
                // patch can take over the building of a single card or a single item.
                if (PatchProxy.isSupport(new Object[]{bookNote}, this, changeQuickRedirect, false, "e40088fdfd03d394cdc98e41d4ce8e47", 4611686018427387904L, new Class[]{WeakDealV2.BookNote.class}, View.class)) {
                    view = (View) PatchProxy.accessDispatch(new Object[]{bookNote}, this, changeQuickRedirect, false, "e40088fdfd03d394cdc98e41d4ce8e47", new Class[]{WeakDealV2.BookNote.class}, View.class);
                } else if (bookNote != null) {
                    // attachToRoot is false so the card gets layout params from this layout but is
                    // added only later, once it is known to hold at least one item.
                    View inflate = this.inflater.inflate(R.layout.trip_travel__weak_deal_detail_buy_note_item_v2, (ViewGroup) this, false);
                    ((TextView) inflate.findViewById(R.id.title)).setText(bookNote.title);
                    LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.list);
                    // Starts from an empty item list so only the items built below appear in the
                    // card.
                    linearLayout.removeAllViews();
                    List<WeakDealV2.BookNote.NoteItem> list2 = bookNote.noteItems;
                    if (!TravelCompatUtils.isCollectionEmpty((Collection) list2)) {
                        for (WeakDealV2.BookNote.NoteItem noteItem : list2) {
                            if (noteItem != null) {
                                View view2;
                                if (PatchProxy.isSupport(new Object[]{noteItem, linearLayout}, this, changeQuickRedirect, false, "e680c513dea15575e400a1d1c3b66988", 4611686018427387904L, new Class[]{WeakDealV2.BookNote.NoteItem.class, ViewGroup.class}, View.class)) {
                                    view2 = (View) PatchProxy.accessDispatch(new Object[]{noteItem, linearLayout}, this, changeQuickRedirect, false, "e680c513dea15575e400a1d1c3b66988", new Class[]{WeakDealV2.BookNote.NoteItem.class, ViewGroup.class}, View.class);
                                } else if (noteItem != null) {
                                    View itemView = this.inflater.inflate(R.layout.trip_travel__weak_deal_detail_buy_note_secondary_item_v2, linearLayout, false);
                                    TextView textView = (TextView) itemView.findViewById(R.id.title);
                                    LinearLayout linearLayout2 = (LinearLayout) itemView.findViewById(R.id.content);
                                    // The rich title is used only when it exists and its text is
                                    // non-empty; otherwise the plain title is shown with none of
                                    // the tag styling.
                                    if (noteItem.richTitle == null || TextUtils.isEmpty(noteItem.richTitle.title)) {
                                        textView.setText(noteItem.title);
                                    } else {
                                        textView.setText(noteItem.richTitle.title);
                                        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                                        textView.setTextSize(12.0f);
                                        // Shrink the tag text when it does not fit the tag width
                                        if (textView.getPaint().measureText(noteItem.richTitle.title) > DisplayUtils.dp2px(getContext(), 50.0f)) {
                                            // The width is measured with the paint already at
                                            // 12sp; for example, at density 3 the limit is 150 px,
                                            // so a title measuring 160 px drops to 10sp.
                                            textView.setTextSize(10.0f);
                                        }
                                        textView.setTextColor(DensityUtils.parseColor(noteItem.richTitle.textColor, Color.parseColor("#6D6E6F")));
                                        textView.setBackground(createFoldingBackground(noteItem.richTitle));
                                        // The fixed 19 dp height applies in both the 12sp and the
                                        // 10sp case.
                                        textView.setHeight(DisplayUtils.dp2px(getContext(), 19.0f));
                                    }
                                    if (!TravelCompatUtils.isCollectionEmpty((Collection) noteItem.contents)) {
                                        for (String str : noteItem.contents) {
                                            // Null or empty content strings are skipped, so they
                                            // count toward neither the item's visibility nor the
                                            // note's.
                                            if (!TextUtils.isEmpty(str)) {
                                                TextView textView2 = new TextView(linearLayout2.getContext());
                                                textView2.setTextSize(14.0f);
                                                // Adds 5 dp of extra spacing between lines, with the
                                                // normal 1.0 multiplier.
                                                textView2.setLineSpacing(DensityUtils.dpToPx(getContext(), 5.0f), 1.0f);
                                                textView2.setTextColor(Color.parseColor("#0B0D0F"));
                                                // Newlines become <br /> because Html.fromHtml
                                                // treats a raw newline as ordinary whitespace; for
                                                // example "a\nb" renders on two lines instead of as
                                                // "a b".
                                                textView2.setText(Html.fromHtml(str.replace("\n", "<br />")));
                                                linearLayout2.addView(textView2, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                            }
                                        }
                                    }
                                    // Items without any content line are not shown
                                    if (linearLayout2.getChildCount() > 0) {
                                        view2 = itemView;
                                    } else {
                                        view2 = null;
                                    }
                                } else {
                                    view2 = null;
                                }
                                // A null result, from a patch or from an item with no content
                                // line, adds nothing to the card.
                                if (view2 != null) {
                                    linearLayout.addView(view2);
                                }
                            }
                        }
                    }
                    // Notes without any visible item are not shown
                    if (linearLayout.getChildCount() > 0) {
                        view = inflate;
                    }
                }
                // view stays null when the note is null or when none of its items was kept, so
                // such notes add no card.
                if (view != null) {
                    addView(view);
                }
            }
        }
    }

    /**
     * Builds the background for a tag-styled title: 3 dp rounded corners, a fill from
     * backGroundColor and a 1 px border from borderColor, each color string parsed by
     * DensityUtils.parseColor with a fixed color passed beside it. tagModel must not be null;
     * setData calls this only after checking that richTitle is present.
     */
    private GradientDrawable createFoldingBackground(WeakDealV2.BookNote.NoteItem.TagModel tagModel) {
        if (PatchProxy.isSupport(new Object[]{tagModel}, this, changeQuickRedirect, false, "f54d420e3b747efd65ce8da8c31c275a", 4611686018427387904L, new Class[]{WeakDealV2.BookNote.NoteItem.TagModel.class}, GradientDrawable.class)) {
            return (GradientDrawable) PatchProxy.accessDispatch(new Object[]{tagModel}, this, changeQuickRedirect, false, "f54d420e3b747efd65ce8da8c31c275a", new Class[]{WeakDealV2.BookNote.NoteItem.TagModel.class}, GradientDrawable.class);
        }
        float radius = DisplayUtils.dp2px(getContext(), 3.0f);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(DensityUtils.parseColor(tagModel.backGroundColor, Color.parseColor("#FFF7EF")));
        gradientDrawable.setCornerRadius(radius);
        gradientDrawable.setStroke(1, DensityUtils.parseColor(tagModel.borderColor, Color.parseColor("#FFE6CE")));
        return gradientDrawable;
    }
}
