/*
 * Shows one page of search hot words as rows that are each four width units wide. newInstance
 * packs HotWordsParams into the fragment arguments, onCreate reads the page counters back, and
 * onAttach takes the click listener from a TravelSearchActivity host. onCreateView reorders the
 * words with arrangeWords and then walks them. Each word gets a layout weight equal to its width
 * level, plus one unit when shouldAddPaddingWords says the following word will not fit. On the
 * last page, a short final row is filled with empty placeholder cells. Tapping a word passes that
 * HotWord to the listener.
 */
package com.meituan.android.travel.search.search;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.travel.R;
import com.meituan.android.travel.model.request.TravelSearchHotWordResponseData.HotWord;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.HotWordUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseFragment;
import com.sankuai.model.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TravelHotWordsFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null unless the host activity is a TravelSearchActivity; clicks are then ignored.
     */
    private HotWordClickListener hotWordListener;
    /**
     * Together with searchPage, marks the last page through searchPage == pagesCount - 1. When the
     * list's final word leaves its row short, other pages widen that word by one unit, while the
     * last page adds placeholder cells instead.
     */
    private long pagesCount;
    private long searchPage;
    private long cateId;
    private long cityId;
    private boolean fromDestination;

    public interface HotWordClickListener {
        void onHotWordClick(HotWord hotWord);
    }

    /**
     * Input for newInstance; the hot words are stored as a parcelable list, so HotWord must be
     * Parcelable.
     */
    public static class HotWordsParams {
        public List<HotWord> hotWords;
        public long cityId;
        public long searchPage;
        public long pagesCount;
        public long cateId;
        public String categoryName;
        public boolean fromDestination;

    }

    public TravelHotWordsFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d262821d28063cfb0c2c4f76c21ff15a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d262821d28063cfb0c2c4f76c21ff15a", new Class[0], Void.TYPE);
        }
    }

    public static TravelHotWordsFragment newInstance(HotWordsParams params) {
        if (PatchProxy.isSupport(new Object[]{params}, null, changeQuickRedirect, true, "cb5db22ef100239d47abec2866de47ca", 4611686018427387904L, new Class[]{HotWordsParams.class}, TravelHotWordsFragment.class)) {
            return (TravelHotWordsFragment) PatchProxy.accessDispatch(new Object[]{params}, null, changeQuickRedirect, true, "cb5db22ef100239d47abec2866de47ca", new Class[]{HotWordsParams.class}, TravelHotWordsFragment.class);
        }
        final TravelHotWordsFragment fragment = new TravelHotWordsFragment();
        final Bundle args = new Bundle();
        // The cast throws ClassCastException if hotWords is any List other than an ArrayList.
        args.putParcelableArrayList("hot_words", (ArrayList) params.hotWords);
        args.putLong("search_cityid", params.cityId);
        args.putLong("hot_words_pages_count", params.pagesCount);
        args.putLong("search_page", params.searchPage);
        args.putLong("search_cate", params.cateId);
        args.putString("category_name", params.categoryName);
        args.putBoolean("isFromDestination", params.fromDestination);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(final Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "0676433431b8acca623c30dbb7cc03b3", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "0676433431b8acca623c30dbb7cc03b3", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
        if (activity instanceof TravelSearchActivity) {
            // The listener is taken once, at attach time.
            hotWordListener = ((TravelSearchActivity) activity).getHotWordClickListener();
        }

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "de424bcb98d8b0bc18f5c65b0b299e93", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "de424bcb98d8b0bc18f5c65b0b299e93", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        pagesCount = args.getLong("hot_words_pages_count");
        searchPage = args.getLong("search_page");
        cateId = args.getLong("search_cate");
        cityId = args.getLong("search_cityid");
        if (args.containsKey("isFromDestination")) {
            fromDestination = args.getBoolean("isFromDestination");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "33cfbfb15f201f525bc6204630b75821", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "33cfbfb15f201f525bc6204630b75821", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        final LinearLayout rootContainer = new LinearLayout(getActivity());
        rootContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootContainer.setOrientation(LinearLayout.VERTICAL);

        // arrangeWords swaps elements of this list in place and returns the same list.
        final ArrayList<HotWord> hotWords = getArguments().getParcelableArrayList("hot_words");
        final List<HotWord> arrangedHotWords = arrangeWords(hotWords);
        // Null or empty input gives the empty vertical container with no rows.
        if (CollectionUtils.isEmpty(arrangedHotWords)) {
            return rootContainer;
        }

        // Counts the units used in the current row; a row is full at 4.
        int rowCount = 0;
        int rawCurrentTotalWidthLevel = 0;
        // Each outer pass builds one row. The word that brings the row to 4 or more is added, but
        // i is not advanced inside the while, so the for loop's own i++ steps past it. If the
        // words run out first, the while has already moved i to size, and the for increment ends
        // the loop.
        for (int i = 0; i < arrangedHotWords.size(); i++) {
            final LinearLayout row = new LinearLayout(getActivity());

            while (rawCurrentTotalWidthLevel < 4 && i < arrangedHotWords.size()) {
                final HotWord hotWord = arrangedHotWords.get(i);
                // Null entries are skipped without using any width.
                if (hotWord == null) {
                    i++;
                    continue;
                }
                int hotWordWidthLevel = HotWordUtils.getWordWidthLevel(hotWord.text);
                rawCurrentTotalWidthLevel += hotWordWidthLevel;
                // Example on the last page with levels 1, 2, 2. Row one takes the 1, since the
                // next word fits (1+2=3). The first 2 brings the total to 3, and the next 2 would
                // make 5, so that word widens to weight 3 and the row totals 4. Row two takes the
                // last 2; it is not widened because it is the final word on the last page, and it
                // gets two placeholder cells.
                if (rawCurrentTotalWidthLevel < 4 && shouldAddPaddingWords(rawCurrentTotalWidthLevel, arrangedHotWords, i + 1)) {
                    rawCurrentTotalWidthLevel += 1;
                    hotWordWidthLevel += 1;
                }

                if (hotWord != null) {
                    // Inflated with a null parent, so the LayoutParams built below are the ones
                    // that apply when the view is added to the row.
                    final TextView hotWordTextView = (TextView) inflater.inflate(R.layout.trip_travel__search_hot_word, null);
                    // Registers click reporting for this view under a fixed bid on the travel
                    // channel.
                    IcebergTracker.clickEvent(hotWordTextView).bid("b_gjkq9mj7").channel("travel");
                    // A width of 0 with weight hotWordWidthLevel makes the word's share of the row
                    // proportional to its units. For example, weights 1 and 3 split the row a
                    // quarter to three quarters, less the divider pixels.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, hotWordWidthLevel);
                    hotWordTextView.setText(hotWord.text);
                    // Text and background colors are overridden only when the word supplies a
                    // non-empty value; otherwise the inflated layout's colors remain.
                    if (!TextUtils.isEmpty(hotWord.color)) {
                        hotWordTextView.setTextColor(hotWord.parseColor(hotWord.color));
                    }
                    if (!TextUtils.isEmpty(hotWord.bgColor)) {
                        hotWordTextView.setBackgroundColor(hotWord.parseColor(hotWord.bgColor));
                    }
                    hotWordTextView.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "58b629bf527cebea51687bda44a014c9", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "58b629bf527cebea51687bda44a014c9", new Class[]{View.class}, Void.TYPE);
                            } else if (hotWordListener != null) {
                                // hotWord is the final local from this iteration, so each view
                                // reports its own word; the listener field is read at click time.
                                hotWordListener.onHotWordClick(hotWord);
                            }
                        }
                    });
                    row.addView(hotWordTextView, params);
                    // A visible divider follows every real word, including the last one in the
                    // row.
                    addVerticalDivider(row, true);
                }
                if (rawCurrentTotalWidthLevel < 4) {
                    i++;
                }
            }

            int placeHolderWidthLevel = 4 - rawCurrentTotalWidthLevel;
            // Placeholders are added only on the last page, once i has reached the final index or
            // beyond, and only when the row is short. placeHolderWidthLevel cells of one unit each
            // fill the gap; a row at 2 gets two.
            if (searchPage == pagesCount - 1 && i >= arrangedHotWords.size() - 1 && rawCurrentTotalWidthLevel < 4) {
                addPlaceholderWords(row, placeHolderWidthLevel, 1);
            }

            ++rowCount;
            rootContainer.addView(row);
            // dividers only below the first two rows
            if (rowCount < 3) {
                addHorizontalDivider(rootContainer);
            }
            // Reset so the next row starts empty.
            rawCurrentTotalWidthLevel = 0;

        }

        return rootContainer;
    }

    private void addPlaceholderWords(LinearLayout row, int placeHolderWidth, int placeHolderGroup) {
        if (PatchProxy.isSupport(new Object[]{row, Integer.valueOf(placeHolderWidth), Integer.valueOf(placeHolderGroup)}, this, changeQuickRedirect, false, "65974402d1b485c543313fd42a31ec2c", 4611686018427387904L, new Class[]{LinearLayout.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{row, Integer.valueOf(placeHolderWidth), Integer.valueOf(placeHolderGroup)}, this, changeQuickRedirect, false, "65974402d1b485c543313fd42a31ec2c", new Class[]{LinearLayout.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }

        // A zero or negative width adds nothing.
        if (placeHolderWidth <= 0) {
            return;
        }

        // fill the rest of the row with empty words of one width unit each
        LinearLayout.LayoutParams params;
        for (int i = 0; i < placeHolderWidth; i++) {
            // Each placeholder uses the same layout as a real word but gets no text and no click
            // listener.
            TextView hotWordTextView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__search_hot_word, null);
            params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            row.addView(hotWordTextView, params);
            addVerticalDivider(row, false);
        }
    }

    // reorders the words so that each row fills up its total width where possible
    private List<HotWord> arrangeWords(ArrayList<HotWord> hotWords) {
        if (PatchProxy.isSupport(new Object[]{hotWords}, this, changeQuickRedirect, false, "e35af61c80f8ddc33720bf659d233994", 4611686018427387904L, new Class[]{ArrayList.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{hotWords}, this, changeQuickRedirect, false, "e35af61c80f8ddc33720bf659d233994", new Class[]{ArrayList.class}, List.class);
        }
        // Returns null for empty input; otherwise swaps elements of the given list in place and
        // returns that same list.
        if (CollectionUtils.isEmpty(hotWords)) {
            return null;
        }

        // Tracks the units of the row being formed. When a word would push it past 4, that word's
        // units are taken back off, and later words that still fit are swapped into its position.
        int totalWidth = 0;

        for (int i = 0; i < hotWords.size(); i++) {
            HotWord hotword = hotWords.get(i);
            totalWidth += HotWordUtils.getWordWidthLevel(hotword.text);
            if (totalWidth > 4) {
                totalWidth = totalWidth - HotWordUtils.getWordWidthLevel(hotword.text);

                for (int j = i + 1; j < hotWords.size(); j++) {
                    if (totalWidth + HotWordUtils.getWordWidthLevel(hotWords.get(j).text) <= 4) {
                        totalWidth += HotWordUtils.getWordWidthLevel(hotWords.get(j).text);
                        Collections.swap(hotWords, i, j);
                    }
                }
            }
            // Only an exact total of 4 starts a new row here. Example with levels 3, 2, 1, 1: at
            // index 1 the total would be 5, so it drops back to 3. The 1 at index 2 fits (3+1=4)
            // and is swapped in, giving 3, 1, 2, 1, and the total resets. The remaining 2 and 1
            // then form a row of 3.
            if (totalWidth == 4) {
                totalWidth = 0;
            }

        }

        return hotWords;
    }

    // whether the current word takes one more width unit because the next word does not fit into the row
    private boolean shouldAddPaddingWords(final int totalWidth, final List<HotWord> hotWords, final int nextIndex) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(totalWidth), hotWords, Integer.valueOf(nextIndex)}, this, changeQuickRedirect, false, "681918719ca77c4917ff0b8a27af409b", 4611686018427387904L, new Class[]{Integer.TYPE, List.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(totalWidth), hotWords, Integer.valueOf(nextIndex)}, this, changeQuickRedirect, false, "681918719ca77c4917ff0b8a27af409b", new Class[]{Integer.TYPE, List.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // A null or empty list never widens the word.
        if (CollectionUtils2.isCollectionEmpty(hotWords)) {
            return false;
        }
        // With a following entry, the current word widens when that entry is null or its units
        // would push the row past 4; for example, a total of 2 with a next word of 3 gives 5 > 4,
        // so the result is true.
        if (nextIndex < hotWords.size()) {
            final HotWord nextHotWord = hotWords.get(nextIndex);
            if (nextHotWord == null) {
                return true;
            }
            return totalWidth + HotWordUtils.getWordWidthLevel(nextHotWord.text) > 4;
        } else {
            // At the end of the list, the word widens only on pages other than the last, since
            // placeholders handle the last page, and only while the row is short.
            return !(searchPage == pagesCount - 1) && totalWidth < 4;
        }
    }

    private void addVerticalDivider(LinearLayout row, boolean show) {
        if (PatchProxy.isSupport(new Object[]{row, Byte.valueOf(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ca2d81d6b716df696005863275a5f8b7", 4611686018427387904L, new Class[]{LinearLayout.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{row, Byte.valueOf(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ca2d81d6b716df696005863275a5f8b7", new Class[]{LinearLayout.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        final View gap = new View(getActivity());
        // The divider is 1px wide and spans the row height minus 8dp margins above and below.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
        params.topMargin = BaseConfig.dp2px(8);
        params.bottomMargin = BaseConfig.dp2px(8);
        gap.setBackgroundResource(R.color.gray_light);
        // INVISIBLE rather than GONE keeps the 1px width in the layout, so placeholder cells line
        // up with real ones.
        if (!show) {
            gap.setVisibility(View.INVISIBLE);
        }
        row.addView(gap, params);
    }

    private void addHorizontalDivider(LinearLayout container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, "68417217fcc8fd53cf577c407ca8aba5", 4611686018427387904L, new Class[]{LinearLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, "68417217fcc8fd53cf577c407ca8aba5", new Class[]{LinearLayout.class}, Void.TYPE);
            return;
        }
        final View hline = new View(getActivity());
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        layoutParams.leftMargin = BaseConfig.dp2px(10);
        layoutParams.rightMargin = BaseConfig.dp2px(10);
        // The negative top margin pulls the 1px line up by 1dp so it overlaps the bottom of the
        // row above; the 10dp side margins inset it from both edges.
        layoutParams.topMargin = BaseConfig.dp2px(-1);
        hline.setBackgroundResource(R.color.gray_light);
        container.addView(hline, layoutParams);
    }
}
