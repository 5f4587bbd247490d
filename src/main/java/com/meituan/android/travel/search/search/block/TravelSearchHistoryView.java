/*
 * Shows past search words as tags in a TagCloudView, together with a title and a delete view. The
 * words are backed by a HistoryWordStore whose preferences hold them under the key travel_history.
 * The shorter constructors chain into the three-argument one, which creates the store, inflates
 * the layout into this view and looks up its children. setData replaces the words that are shown,
 * and hide collapses the block. The static clearHistory empties the stored string and then removes
 * the tag views.
 */
package com.meituan.android.travel.search.search.block;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.search.search.controlloer.HistoryWord;
import com.meituan.android.travel.search.search.controlloer.HistoryWordStore;
import com.meituan.android.travel.search.search.ui.TagCloudView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class TravelSearchHistoryView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is what inflate returns with this view as root, which is this view itself, so changing
     * its visibility hides the whole block.
     */
    public View rootView;
    public TextView deleteView;
    public TextView titleView;
    public TagCloudView tagCloud;
    /**
     * Holds the words last passed to setData; it starts as an empty list.
     */
    private List<HistoryWord> historyWords;
    /**
     * Created from the context in the constructor; clearHistory writes to its preferences field
     * directly.
     */
    public HistoryWordStore historyStore;

    /**
     * Works on the view passed in rather than on this, so that view must be non-null because its
     * fields are read without a check.
     */
    public static void clearHistory(TravelSearchHistoryView view) {
        if (PatchProxy.isSupport(new Object[0], view, changeQuickRedirect, false, "019bdce7cf2d9da925a61150b570629f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], view, changeQuickRedirect, false, "019bdce7cf2d9da925a61150b570629f", new Class[0], Void.TYPE);
            return;
        }
        // empties the stored history, then the shown tags
        HistoryWordStore historyWordStore = view.historyStore;
        // The store's own redirect check wraps the clear step, using the HistoryWordStore field
        // and instance as the target.
        if (PatchProxy.isSupport(new Object[0], historyWordStore, HistoryWordStore.changeQuickRedirect, false, "345007d3d2fc04f309492762be16a633", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], historyWordStore, HistoryWordStore.changeQuickRedirect, false, "345007d3d2fc04f309492762be16a633", new Class[0], Void.TYPE);
        } else if (!TextUtils.isEmpty("travel_history")) {
            historyWordStore.preferences.edit().putString("travel_history", "").apply();
        }
        if (PatchProxy.isSupport(new Object[0], view, changeQuickRedirect, false, "088b90e73285d723a0fd6af8d1080a2f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], view, changeQuickRedirect, false, "088b90e73285d723a0fd6af8d1080a2f", new Class[0], Void.TYPE);
        } else if (view.tagCloud != null) {
            view.tagCloud.removeAllViews();
        }
    }

    public TravelSearchHistoryView(Context context) {
        // Chains to the two-argument constructor, which in turn reaches the three-argument one
        // where all setup happens.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5d9464f33566493c1dc810bf09708e9b", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5d9464f33566493c1dc810bf09708e9b", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TravelSearchHistoryView(Context context, @Nullable AttributeSet attrs) {
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "d0651ac38c149230f45cbf99f94ed546", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "d0651ac38c149230f45cbf99f94ed546", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public TravelSearchHistoryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "f5b24feff4ded0e4f3a115b87bbd68b5", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "f5b24feff4ded0e4f3a115b87bbd68b5", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            // Returning here leaves historyWords, historyStore and every child view unset.
            return;
        }
        // The list and the store are created before the layout step, so returning at the next
        // check still leaves them set.
        this.historyWords = new ArrayList();
        this.historyStore = new HistoryWordStore(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8630f77205e03c18f7ca02df635b106c", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8630f77205e03c18f7ca02df635b106c", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Inflating with this view as root attaches the layout's children to this LinearLayout.
        this.rootView = LayoutInflater.from(context).inflate(R.layout.trip_travel__layout_search_tag_cloud, this);
        this.titleView = (TextView) this.rootView.findViewById(R.id.tag_title);
        this.deleteView = (TextView) this.rootView.findViewById(R.id.delete);
        this.tagCloud = (TagCloudView) this.rootView.findViewById(R.id.tags_layout);
    }

    /**
     * Does nothing while rootView is null.
     */
    public final void hide() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f6c42274045223112cf5848bb0e2ae6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f6c42274045223112cf5848bb0e2ae6", new Class[0], Void.TYPE);
        } else if (this.rootView != null) {
            this.rootView.setVisibility(View.GONE);
        }
    }

    public void setData(List<HistoryWord> words) {
        if (PatchProxy.isSupport(new Object[]{words}, this, changeQuickRedirect, false, "4208566b63f63de03be97eb8ac4360cd", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{words}, this, changeQuickRedirect, false, "4208566b63f63de03be97eb8ac4360cd", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The list is kept by reference rather than copied, and the same reference is passed to
        // the tag cloud.
        this.historyWords = words;
        // tagCloud must be set, so this needs the constructor to have finished its lookups.
        this.tagCloud.setHistoryData(this.historyWords);
    }
}
