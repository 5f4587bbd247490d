/*
 * Builds a white vertical panel with a single-select, scrollable tag strip for the tabs above a
 * three-column grid of recommendable cells driven by RecommendBeeCellAdapter. setData fills both
 * parts from TravelRecommendBeeData and hides the panel for null data and the strip for fewer than
 * two tabs. It also hands the poi id and listener on to the adapter. A tag click is logged only
 * when selectTag finds a new or changed tag, tracked in selectedTags. Every non-empty tag click is
 * reported through DataStatusListener.onTagChanged, and cell toggles reach the same listener from
 * the adapter.
 */
package com.meituan.android.travel.bee.block;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.MgeEventBuilder;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.cloudtagview.CloudTagView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TravelRecommendBeeView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CloudTagView tagView;
    private RecyclerView recyclerView;
    /**
     * The last object passed to setData, compared by identity so that the same instance is never
     * applied twice.
     */
    private TravelRecommendBeeData data;
    /**
     * Read at click time by the tag listener through getListener; the adapter gets its own copy of
     * it.
     */
    private DataStatusListener listener;
    private RecommendBeeCellAdapter cellAdapter;
    /**
     * Holds the last value seen for each tag in the strip's click map; entries are added or
     * overwritten but never removed, even when new data arrives.
     */
    private Map<CloudTagView.TagItem, Integer> selectedTags;

    public interface DataStatusListener {
        //点赞数量发生变化
        void onTagChanged(Map<CloudTagView.TagItem, Integer> map);

        //点赞项目发生变化
        void onCellChanged(TravelRecommendBeeData.RecommendBeeCell cell);
    }

    // Returns the first tag whose count differs from the last recorded one, and records it
    public static CloudTagView.TagItem selectTag(TravelRecommendBeeView travelRecommendBeeView, Map<CloudTagView.TagItem, Integer> map) {
        // Walks the keys in the map's own iteration order and returns at the first match, so at
        // most one entry is recorded per call.
        if (PatchProxy.isSupport(new Object[]{map}, travelRecommendBeeView, changeQuickRedirect, false, "0939b2cd9a11bd78ee1ce247d737dcfb", 4611686018427387904L, new Class[]{Map.class}, CloudTagView.TagItem.class)) {
            return (CloudTagView.TagItem) PatchProxy.accessDispatch(new Object[]{map}, travelRecommendBeeView, changeQuickRedirect, false, "0939b2cd9a11bd78ee1ce247d737dcfb", new Class[]{Map.class}, CloudTagView.TagItem.class);
        }
        for (CloudTagView.TagItem tag : map.keySet()) {
            // With nothing recorded yet, the first key is taken without comparing values. After
            // that, a key counts as new if it was never seen or its value is not the recorded one.
            // If every key matches, null is returned and the caller skips logging.
            if (CollectionUtils2.isEmpty(travelRecommendBeeView.selectedTags)) {
                travelRecommendBeeView.selectedTags.put(tag, map.get(tag));
                return tag;
            } else if (!travelRecommendBeeView.selectedTags.containsKey(tag) || travelRecommendBeeView.selectedTags.get(tag) != map.get(tag)) {
                travelRecommendBeeView.selectedTags.put(tag, map.get(tag));
                return tag;
            }
        }
        return null;
    }

    public TravelRecommendBeeView(Context context, @Nullable AttributeSet attributeSet, int i) {
        // The style argument i is not used; 0 is passed to the super constructor instead.
        super(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "fdca3a0af84b63090e023f23f7d7ac40", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "fdca3a0af84b63090e023f23f7d7ac40", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Created before the second PatchProxy check, so selectedTags exists even if the view
        // building below is dispatched away.
        this.selectedTags = new HashMap<>();
        // This second check guards the view-building steps that follow; when it dispatches, the
        // constructor returns and those steps are skipped.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ba8f57e454510be5310aa2a0fe97c273", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ba8f57e454510be5310aa2a0fe97c273", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        setBackgroundColor(Color.WHITE);
        setOrientation(VERTICAL);
        FrameLayout frameLayout = new FrameLayout(context);
        // The frame only hosts the tag strip and its
        // bottom line.
        frameLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(frameLayout);
        this.tagView = new CloudTagView(context);
        this.tagView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(context, 42.0f)));
        CloudTagView.ConfigBuilder cloudTagConfigBuilder = new CloudTagView.ConfigBuilder();
        // Single selection on one scrollable line, not cancelable, with the first tag preselected,
        // using the bee tag cell layout with tag padding 10 and spacing 8.
        cloudTagConfigBuilder.setMultiSelectable(false).setScrollable(true).setMultiLine(false).setCancelable(false).setSelectFirst(true).setItemLayout(R.layout.trip_travel__recommend_bee_tag_cell).setTagPadding(10).setTagGravity(16).setHorizontalSpacing(8);
        this.tagView.setCornerRadius(100);
        this.tagView.setImageIconForceGone(true);
        this.tagView.setConfigBuilder(cloudTagConfigBuilder);
        this.tagView.setBackgroundColor(Color.WHITE);
        frameLayout.addView(this.tagView);
        View view = new View(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(context, 1.0f));
        // Bottom gravity puts a 1dp white line over the lower edge of the tag strip.
        layoutParams.gravity = Gravity.BOTTOM;
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(Color.WHITE);
        frameLayout.addView(view);
        // The grid fills the rest of the panel, with three columns, 10dp side padding and 4dp top
        // and bottom padding.
        this.recyclerView = new RecyclerView(getContext());
        this.recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.recyclerView.setPadding(DisplayUtils.dp2px(context, 10.0f), DisplayUtils.dp2px(context, 4.0f), DisplayUtils.dp2px(context, 10.0f), DisplayUtils.dp2px(context, 4.0f));
        this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The adapter is created once here and reused for every data set; setData only swaps its
        // cells and fields.
        this.cellAdapter = new RecommendBeeCellAdapter(getContext());
        this.recyclerView.setAdapter(this.cellAdapter);
        addView(this.recyclerView);
    }

    public TravelRecommendBeeView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "68769eda55c48bd8f75af8128c526fd0", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "68769eda55c48bd8f75af8128c526fd0", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TravelRecommendBeeView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "b0ebe5fa822a48b763eee6cb123ed299", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "b0ebe5fa822a48b763eee6cb123ed299", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public void setData(final TravelRecommendBeeData travelRecommendBeeData) {
        if (PatchProxy.isSupport(new Object[]{travelRecommendBeeData}, this, changeQuickRedirect, false, "08f562125209a4cd316d0634fdb67be7", 4611686018427387904L, new Class[]{TravelRecommendBeeData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelRecommendBeeData}, this, changeQuickRedirect, false, "08f562125209a4cd316d0634fdb67be7", new Class[]{TravelRecommendBeeData.class}, Void.TYPE);
            return;
        }
        // Identity check: passing the same object again, even after its lists have changed, does
        // nothing.
        if (this.data != travelRecommendBeeData) {
            this.data = travelRecommendBeeData;
            if (travelRecommendBeeData == null) {
                setVisibility(View.GONE);
                return;
            }
            setVisibility(View.VISIBLE);
            List<TravelRecommendBeeData.RecommendBeeTab> tabList = travelRecommendBeeData.getTabList();
            // A single tab leaves nothing to switch between, so the strip is hidden for zero or
            // one tab and shown for two or more.
            if (CollectionUtils2.isEmpty(tabList) || tabList.size() == 1) {
                this.tagView.setVisibility(View.GONE);
            } else {
                this.tagView.setVisibility(View.VISIBLE);
                CloudTagView cloudTagView = this.tagView;
                List arrayList = new ArrayList();
                if (PatchProxy.isSupport(new Object[]{tabList}, this, changeQuickRedirect, false, "062e362576d48c23c69d9df56ceccd0c", 4611686018427387904L, new Class[]{List.class}, List.class)) {
                    arrayList = (List) PatchProxy.accessDispatch(new Object[]{tabList}, this, changeQuickRedirect, false, "062e362576d48c23c69d9df56ceccd0c", new Class[]{List.class}, List.class);
                } else {
                    // Each tab becomes a tag whose id is the tab's typeId as a string and whose
                    // text is its title, with fixed normal and selected colors.
                    for (TravelRecommendBeeData.RecommendBeeTab recommendBeeTab : tabList) {
                        CloudTagView.TagItem tag = new CloudTagView.TagItem();
                        tag.id = String.valueOf(recommendBeeTab.getTypeId());
                        tag.text = recommendBeeTab.getTitle();
                        tag.backgroundColor = "#FFF6F6F6";
                        tag.borderColor = "#ffffff";
                        tag.textColor = "#FF0B0D0F";
                        tag.selectedBackgroundColor = "#F1F9FE";
                        tag.selectedTextColor = "#FF168AE6";
                        tag.selectedBorderColor = "#ffffff";
                        arrayList.add(tag);
                    }
                }
                // The click listener is set again for each new data object and captures that
                // object for the poi_id label.
                cloudTagView.setTagItems(arrayList, true);
                this.tagView.setOnTagClickListener(new CloudTagView.OnTagClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onTagClick(Map<CloudTagView.TagItem, Integer> map) {
                        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "237cc4aee96262f0363f3e2d0ba2413d", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "237cc4aee96262f0363f3e2d0ba2413d", new Class[]{Map.class}, Void.TYPE);
                        } else if (!CollectionUtils2.isEmpty(map)) {
                            CloudTagView.TagItem selectTag = TravelRecommendBeeView.selectTag(TravelRecommendBeeView.this, map);
                            // Logging happens only for a tag that selectTag reports as new, but
                            // the listener below gets the full map on every non-empty click.
                            if (selectTag != null) {
                                MgeEventBuilder mgeEventBuilder = new MgeEventBuilder();
                                mgeEventBuilder.valBid = "b_p4hq6x8t";
                                mgeEventBuilder.valCid = "c_1piijzic";
                                mgeEventBuilder.eventName = EventName.CLICK;
                                mgeEventBuilder.addLabel("poi_id", travelRecommendBeeData.getPoiId()).addLabel("tab_title", selectTag.text).send();
                            }
                            if (TravelRecommendBeeView.getListener(TravelRecommendBeeView.this) != null) {
                                TravelRecommendBeeView.getListener(TravelRecommendBeeView.this).onTagChanged(map);
                            }
                        }
                    }
                });
            }
            // An empty cell list leaves the adapter's previous cells on screen rather than
            // clearing them.
            if (!CollectionUtils2.isEmpty(travelRecommendBeeData.getCellList())) {
                this.cellAdapter.setCells(travelRecommendBeeData.getCellList());
            }
            // These are plain field writes, so the adapter uses them from the next click on, and
            // no redraw is needed.
            this.cellAdapter.poiId = travelRecommendBeeData.getPoiId();
            this.cellAdapter.listener = this.listener;
        }
    }

    /**
     * Takes effect for tag clicks at once, since the tag listener reads it on each click. The cell
     * adapter keeps the value copied at the last effective setData, so set this before setData.
     */
    public void setOnChangeDataStatusListener(DataStatusListener dataStatusListener) {
        this.listener = dataStatusListener;
    }

    public RecommendBeeCellAdapter getRecommendBeeCellAdapter() {
        return this.cellAdapter;
    }

    /**
     * Returned as a plain View, so callers do not see the CloudTagView type.
     */
    public View getCloudTagView() {
        return this.tagView;
    }

    /**
     * Static accessor the anonymous tag listener uses to read the current listener.
     */
    public static DataStatusListener getListener(TravelRecommendBeeView travelRecommendBeeView) {
        return travelRecommendBeeView.listener;
    }
}
