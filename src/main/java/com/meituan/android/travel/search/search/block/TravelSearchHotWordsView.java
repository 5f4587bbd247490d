/*
 * Shows a titled cloud of hot search words, falling back to words from a string-array resource
 * when the caller passes none. The constructor inflates the layout into this view and finds the
 * title, delete and tag-cloud children. showHotWords routes the list through setData, which picks
 * the words, hands them to the TagCloudView and sets the content visibility from
 * hotWordsVisibility. The lookups must have run before showHotWords or setData is called, because
 * both use the found views without null checks. Every constructor and method first asks PatchProxy
 * whether a patch replaces it and, if so, dispatches there instead.
 */
package com.meituan.android.travel.search.search.block;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.model.request.TravelSearchHotWordResponseData;
import com.meituan.android.travel.search.search.ui.TagCloudView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class TravelSearchHotWordsView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Visibility last chosen for the content: 8 (View.GONE) until setData runs, then 0
     * (View.VISIBLE), or 8 again when there is nothing to show.
     */
    public int hotWordsVisibility;
    public View contentView;
    public TagCloudView tagCloudView;
    public TextView titleView;
    public TextView deleteView;

    public TravelSearchHotWordsView(Context context) {
        this(context, null);
        // The delegated constructors run to completion before this check, so a patch here runs
        // after normal setup rather than in place of it.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "24fcdf3cc3ca5cd62f2e2b60d8c3f7a9", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "24fcdf3cc3ca5cd62f2e2b60d8c3f7a9", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TravelSearchHotWordsView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "eb6a090e6490c557b922b7e991e8fe3b", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "eb6a090e6490c557b922b7e991e8fe3b", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public TravelSearchHotWordsView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "1af072c5d2e5d18a086cef780dfbe39a", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "1af072c5d2e5d18a086cef780dfbe39a", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.hotWordsVisibility = 8;
        // A separate patch point guards the view setup; if it is taken, the children are never
        // looked up and contentView, titleView, deleteView and tagCloudView stay null.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f2b59fa2bde19ca98ecc1c8ccd4cbef6", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f2b59fa2bde19ca98ecc1c8ccd4cbef6", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Because inflate is given this view as root, it attaches the layout and returns the root,
        // so contentView is this view itself and hiding it hides the whole widget.
        this.contentView = LayoutInflater.from(context).inflate(R.layout.trip_travel__layout_search_tag_cloud, this);
        this.titleView = (TextView) this.contentView.findViewById(R.id.tag_title);
        this.deleteView = (TextView) this.contentView.findViewById(R.id.delete);
        this.tagCloudView = (TagCloudView) this.contentView.findViewById(R.id.tags_layout);
    }

    /**
     * Shows the given words, or the resource defaults when the list is null or empty, under the
     * fixed title, and always hides the delete view.
     */
    public final void showHotWords(List<TravelSearchHotWordResponseData.HotWord> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "0f2285073fa1f0aab98c42dff35fa61f", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "0f2285073fa1f0aab98c42dff35fa61f", new Class[]{List.class}, Void.TYPE);
            return;
        }
        setData(list);
        this.titleView.setText("热门搜索");
        this.deleteView.setVisibility(View.GONE);
    }

    /**
     * Does nothing while contentView is null, for example when the constructor's setup was
     * replaced by a patch.
     */
    public final void hide() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4dd990d7d14a3f4d13001b67d40e1f7f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4dd990d7d14a3f4d13001b67d40e1f7f", new Class[0], Void.TYPE);
        } else if (this.contentView != null) {
            this.contentView.setVisibility(View.GONE);
        }
    }

    /**
     * A non-empty list wins; otherwise the default words built below are used; if those are empty
     * too, the widget is hidden. Example: a null list and a default array of 4 entries give a
     * visible cloud of those 4 words, while an empty list and an empty array give visibility 8.
     */
    public void setData(List<TravelSearchHotWordResponseData.HotWord> list) {
        TravelSearchHotWordResponseData travelSearchHotWordResponseData;
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "1ad74b9bfb4e4207d58d0dc2cc91c565", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "1ad74b9bfb4e4207d58d0dc2cc91c565", new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b51d8c5742a9050e9737b368b6e1261", 4611686018427387904L, new Class[0], TravelSearchHotWordResponseData.class)) {
            travelSearchHotWordResponseData = (TravelSearchHotWordResponseData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b51d8c5742a9050e9737b368b6e1261", new Class[0], TravelSearchHotWordResponseData.class);
        } else {
            // The fallback object is rebuilt on every call, so the resources are read again each
            // time setData runs.
            travelSearchHotWordResponseData = new TravelSearchHotWordResponseData();
            travelSearchHotWordResponseData.hintWord = getHintWord();
            // Default hot words bundled in the resources
            List<TravelSearchHotWordResponseData.HotWord> defaultHotWords;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "253fb9c915394c83f969ef453033811b", 4611686018427387904L, new Class[0], List.class)) {
                defaultHotWords = (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "253fb9c915394c83f969ef453033811b", new Class[0], List.class);
            } else {
                defaultHotWords = new ArrayList<>();
                // Each array entry becomes a HotWord with only its text set.
                String[] stringArray = getContext().getResources().getStringArray(R.array.trip_travel__search_hot_word_trip_default);
                if (stringArray != null) {
                    for (int i = 0; i < stringArray.length; i++) {
                        TravelSearchHotWordResponseData.HotWord hotWord = new TravelSearchHotWordResponseData.HotWord();
                        hotWord.text = stringArray[i];
                        defaultHotWords.add(hotWord);
                    }
                }
            }
            travelSearchHotWordResponseData.hotWorlds = defaultHotWords;
        }
        // Starts from visible and drops to 8 only in the branch with no words to show.
        this.hotWordsVisibility = 0;
        if (list != null && list.size() > 0) {
            this.tagCloudView.setHotData(list);
        } else if (travelSearchHotWordResponseData == null || travelSearchHotWordResponseData.hotWorlds == null || travelSearchHotWordResponseData.hotWorlds.size() <= 0) {
            this.hotWordsVisibility = 8;
        } else {
            this.tagCloudView.setHotData(travelSearchHotWordResponseData.hotWorlds);
        }
        // Applies the choice to contentView, which is this view, so any words to show undo an
        // earlier hide().
        this.contentView.setVisibility(this.hotWordsVisibility);
    }

    /**
     * Reads the default search hint from resources; setData stores it on the fallback data.
     */
    public final String getHintWord() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8367be45608a8569fde8ac8ea0a19395", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8367be45608a8569fde8ac8ea0a19395", new Class[0], String.class);
        }
        return getContext().getString(R.string.trip_travel__search_edit_hint_trip_default);
    }
}
