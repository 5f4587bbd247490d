/*
 * Fills a tag layout with either search-history words or hot words, reusing the child views
 * already present and inflating only the shortfall. setHistoryData and setHotData trim or grow the
 * children to match the list size, then hand each child, its item and its position to
 * bindHistoryWord or bindHotWord. Those bind methods set the text, hide items that have no text,
 * and attach a click handler. The handlers read the matching listener field only when a click
 * happens, so a listener set after the data is bound is still used. The data and bind methods
 * first call PatchProxy.isSupport; when it returns true, they run accessDispatch instead of their
 * own body.
 */
package com.meituan.android.travel.search.search.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.base.ui.widget.TagsLayout;
import com.meituan.android.travel.R;
import com.meituan.android.travel.model.request.TravelSearchHotWordResponseData.HotWord;
import com.meituan.android.travel.search.search.controlloer.HistoryWord;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class TagCloudView extends TagsLayout {
    /**
     * Passed to the PatchProxy checks in the outer class's methods; nothing in this class assigns
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read at click time by history-word items; while it is null, tapping a history item does
     * nothing.
     */
    private HistoryWordClickListener historyClickListener;
    /**
     * Read at click time by hot-word items; while it is null, tapping a hot item does nothing.
     */
    private HotWordClickListener hotClickListener;

    /**
     * Receives the clicked history entry and its index in the list given to setHistoryData.
     */
    public interface HistoryWordClickListener {
        void onHistoryWordClick(HistoryWord historyWord, int i);
    }

    /**
     * The index is the position within the list after setHotData has capped it at ten items.
     */
    public interface HotWordClickListener {
        void onHotWordClick(HotWord hotWord, int i);
    }

    /**
     * Looks up the text and icon views of one history item; bindHistoryWord always hides the icon.
     */
    private static final class HistoryWordHolder {
        public TextView tagText;
        public ImageView tagIcon;

        public HistoryWordHolder(View view) {
            this.tagText = (TextView) view.findViewById(R.id.trip_tower_search_tag_text);
            this.tagIcon = (ImageView) view.findViewById(R.id.trip_tower_search_tag_icon);
        }
    }

    /**
     * Views of one hot-word item. iconText shows a rank number and tagIcon a loaded image, and
     * bindHotWord makes only one of the two visible.
     */
    private static final class HotWordHolder {
        public TextView iconText;
        public TextView tagText;
        public ImageView tagIcon;

        public HotWordHolder(View view) {
            this.iconText = (TextView) view.findViewById(R.id.trip_tower_search_icon_text);
            this.tagText = (TextView) view.findViewById(R.id.trip_tower_search_tag_text);
            this.tagIcon = (ImageView) view.findViewById(R.id.trip_tower_search_tag_icon);
        }
    }

    public TagCloudView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "cd8e82f28edc20b1b30c41c4742e0842", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "cd8e82f28edc20b1b30c41c4742e0842", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TagCloudView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "b374838abe0f81dd919e71482770d8d4", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "b374838abe0f81dd919e71482770d8d4", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public TagCloudView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "cc7060452f8fa0bd8dafa5d9f6eabe3e", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "cc7060452f8fa0bd8dafa5d9f6eabe3e", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * Overloaded with the hot-word setter below, so a literal null argument needs a cast to pick
     * one. Each call replaces the previous history listener.
     */
    public void setOnTagClickListener(HistoryWordClickListener historyWordClickListener) {
        this.historyClickListener = historyWordClickListener;
    }

    public void setOnTagClickListener(HotWordClickListener hotWordClickListener) {
        this.hotClickListener = hotWordClickListener;
    }

    /**
     * A null or empty list removes every child and hides the whole view. Otherwise
     * children are matched to the list by index.
     */
    public void setHistoryData(List<HistoryWord> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "6080064190d15d8e3ff20be4446c9b45", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "6080064190d15d8e3ff20be4446c9b45", new Class[]{List.class}, Void.TYPE);
        } else if (list == null || list.size() == 0) {
            // Drops every child, so the next non-empty call inflates all items afresh.
            removeAllViews();
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            int size = list.size();
            int childCount = getChildCount();
            // Positive when there are surplus children, zero when the counts match, and negative
            // when items must be inflated. For example, 5 children and 3 words give 2, so the
            // first two children are removed and the remaining three are rebound to indexes 0 to
            // 2.
            int i = childCount - size;
            if (i > 0) {
                // Removes from the front of the child list, not the end.
                removeViews(0, i);
                for (int i2 = 0; i2 < size; i2++) {
                    bindHistoryWord(getChildAt(i2), list.get(i2), i2);
                }
            } else if (i == 0) {
                for (int i3 = 0; i3 < childCount; i3++) {
                    bindHistoryWord(getChildAt(i3), list.get(i3), i3);
                }
            } else {
                // Existing children are rebound first, covering indexes 0 to childCount-1; the
                // next loop covers childCount to size-1.
                for (int i4 = 0; i4 < childCount; i4++) {
                    bindHistoryWord(getChildAt(i4), list.get(i4), i4);
                }
                for (int i5 = childCount; i5 < size; i5++) {
                    // attachToRoot is false, so the view is returned unattached and is added
                    // explicitly after binding.
                    View inflate = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__item_search_history_word, this, false);
                    // Click tracking is registered only here, when a view is inflated; reused
                    // children are not registered again.
                    IcebergTracker.clickEvent(inflate).bid("b_b5jo4rgt").channel("travel");
                    bindHistoryWord(inflate, list.get(i5), i5);
                    addView(inflate);
                }
            }
        }
    }

    public void setHotData(List<HotWord> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "174c50922aa217a41a20fead42476875", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "174c50922aa217a41a20fead42476875", new Class[]{List.class}, Void.TYPE);
        } else if (list == null || list.size() == 0) {
            removeAllViews();
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // subList gives a view of the caller's list, cut to ten items; for example, a list of
            // 14 hot words shows only the first 10.
            if (list.size() > 10) {
                list = list.subList(0, 10);
            }
            int size = list.size();
            int childCount = getChildCount();
            int i = childCount - size;
            if (i > 0) {
                // As with history words, surplus children are removed from the front.
                removeViews(0, i);
                for (int i2 = 0; i2 < size; i2++) {
                    bindHotWord(getChildAt(i2), list.get(i2), i2);
                }
            } else if (i == 0) {
                for (int i3 = 0; i3 < childCount; i3++) {
                    bindHotWord(getChildAt(i3), list.get(i3), i3);
                }
            } else {
                for (int i4 = 0; i4 < childCount; i4++) {
                    bindHotWord(getChildAt(i4), list.get(i4), i4);
                }
                for (int i5 = childCount; i5 < size; i5++) {
                    View inflate = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__item_search_hot_word, this, false);
                    // The cast relies on the inflate call above passing this layout as root, so
                    // the view carries TagsLayout.LayoutParams.
                    TagsLayout.LayoutParams layoutParams = (TagsLayout.LayoutParams) inflate.getLayoutParams();
                    // Half of the screen width minus 31dp, using integer division. For example, a
                    // 1080px screen at 3x density gives (1080 - 93) / 2 = 493px. Only newly
                    // inflated views get this width; reused ones keep theirs.
                    layoutParams.width = (CollectionUtils2.getScreenWidth() - CollectionUtils2.dp2px(31)) / 2;
                    inflate.setLayoutParams(layoutParams);
                    bindHotWord(inflate, list.get(i5), i5);
                    addView(inflate);
                }
            }
        }
    }

    /**
     * The item and index i are captured by the click handler, so a click reports the values from
     * the latest bind.
     */
    private void bindHistoryWord(View view, HistoryWord historyWord, int i) {
        if (PatchProxy.isSupport(new Object[]{view, historyWord, new Integer(i)}, this, changeQuickRedirect, false, "fa70d2329f7964a1bdb1329cbe2d9bb1", 4611686018427387904L, new Class[]{View.class, HistoryWord.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, historyWord, new Integer(i)}, this, changeQuickRedirect, false, "fa70d2329f7964a1bdb1329cbe2d9bb1", new Class[]{View.class, HistoryWord.class, Integer.TYPE}, Void.TYPE);
        } else if (historyWord == null || TextUtils.isEmpty(historyWord.word)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            // The holder comes from the view's tag when one is set; otherwise the views are looked
            // up again with findViewById.
            HistoryWordHolder historyWordHolder = (HistoryWordHolder) view.getTag();
            if (historyWordHolder == null) {
                historyWordHolder = new HistoryWordHolder(view);
            }
            // Caps the text at the screen width minus 51dp, recomputed on each bind.
            historyWordHolder.tagText.setMaxWidth(CollectionUtils2.getScreenWidth() - CollectionUtils2.dp2px(51));
            historyWordHolder.tagText.setText(historyWord.word);
            historyWordHolder.tagIcon.setVisibility(View.GONE);
            // Each bind replaces the view's previous listener, so a reused child reports its new
            // word and index.
            view.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View clickedView) {
                    if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, "3ddde4b13c8b48626d84c419abe58099", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{clickedView}, this, changeQuickRedirect, false, "3ddde4b13c8b48626d84c419abe58099", new Class[]{View.class}, Void.TYPE);
                    } else if (TagCloudView.this.historyClickListener != null) {
                        TagCloudView.this.historyClickListener.onHistoryWordClick(historyWord, i);
                    }
                }
            });
        }
    }

    private void bindHotWord(View view, HotWord hotWord, int i) {
        if (PatchProxy.isSupport(new Object[]{view, hotWord, new Integer(i)}, this, changeQuickRedirect, false, "4e1df8df5a06d53f94aa522935e5127e", 4611686018427387904L, new Class[]{View.class, HotWord.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, hotWord, new Integer(i)}, this, changeQuickRedirect, false, "4e1df8df5a06d53f94aa522935e5127e", new Class[]{View.class, HotWord.class, Integer.TYPE}, Void.TYPE);
        } else if (hotWord == null || TextUtils.isEmpty(hotWord.text)) {
            // Hot words without text are hidden in place, the same way as history words.
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            HotWordHolder hotWordHolder = (HotWordHolder) view.getTag();
            if (hotWordHolder == null) {
                hotWordHolder = new HotWordHolder(view);
            }
            hotWordHolder.tagText.setText(hotWord.text);
            // With no icon URL, the item shows its 1-based rank instead: index 0 displays "1" and
            // index 9 displays "10".
            if (TextUtils.isEmpty(hotWord.icon)) {
                hotWordHolder.tagIcon.setVisibility(View.GONE);
                hotWordHolder.iconText.setVisibility(View.VISIBLE);
                hotWordHolder.iconText.setText(String.valueOf(i + 1));
            } else {
                hotWordHolder.tagIcon.setVisibility(View.VISIBLE);
                hotWordHolder.iconText.setVisibility(View.GONE);
                // The icon string is passed through ImageUrlBuilder before being loaded into
                // tagIcon.
                CollectionUtils2.loadImage(getContext(), new ImageUrlUtils2.ImageUrlBuilder(hotWord.icon).buildUrl(), hotWordHolder.tagIcon);
            }
            view.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View clickedView) {
                    if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, "16d4cef9cdf99b4272758cb792daa924", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{clickedView}, this, changeQuickRedirect, false, "16d4cef9cdf99b4272758cb792daa924", new Class[]{View.class}, Void.TYPE);
                    } else if (TagCloudView.this.hotClickListener != null) {
                        TagCloudView.this.hotClickListener.onHotWordClick(hotWord, i);
                    }
                }
            });
        }
    }
}
