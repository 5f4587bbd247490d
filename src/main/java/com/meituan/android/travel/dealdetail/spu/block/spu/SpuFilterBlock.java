/*
 * Shows a filter block of tags in groups. Each group in the presenter's tag map becomes one row,
 * with a title and a flow layout of tags. The presenter comes from createModel. createView
 * inflates the empty root and keeps the parent container. onViewCreated then either builds the
 * rows, restyles the rows it already built, or hides the whole container when there are no tags. A
 * click on a tag that is not selected sends an SpuAction through the presenter. Every
 * SpuTagAdapter records the TextViews it creates, so later passes can recolour the tags from each
 * tag's selectStatus without rebuilding the rows.
 */
package com.meituan.android.travel.dealdetail.spu.block.spu;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.spu.block.spu.action.SpuAction;
import com.meituan.android.travel.dealdetail.spu.block.spu.viewmodel.SpuBlockPresenter;
import com.meituan.android.travel.dealdetail.spu.block.spu.viewmodel.SpuBlockViewModel;
import com.meituan.android.travel.dealdetail.spu.block.spu.viewmodel.SpuTagStore;
import com.meituan.android.travel.spu.bean.SPUTagSiftBean;
import com.meituan.android.travel.utils.ListUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.flowlayout.FlowLayout;
import com.meituan.android.travel.widgets.flowlayout.TagAdapter;
import com.meituan.android.travel.widgets.flowlayout.TagFlowLayout;
import com.meituan.android.travel.widgets.flowlayout.TagView;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * Each method below runs its own body only when PatchProxy.isSupport returns false; otherwise
 * accessDispatch supplies the result and the body is skipped.
 */
public class SpuFilterBlock extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until createView runs, so onViewCreated must come after createView; it shows or
     * hides this whole container, not only rootView.
     */
    private ViewGroup parentContainer;
    /**
     * Later cast to LinearLayout when rows are added, so the root of the block layout must be a
     * LinearLayout.
     */
    private ViewGroup rootView;
    /**
     * Keyed by group title, so a rebuild that meets the same title again replaces the earlier
     * adapter; refreshTagStyles walks only the adapters stored here.
     */
    private HashMap<String, SpuTagAdapter> tagAdapters;

    /**
     * Static bridge that lets the anonymous click listener reach the presenter through the outer
     * instance.
     */
    public static BasePresenter getPresenter(SpuFilterBlock spuFilterBlock) {
        return spuFilterBlock.getPresenter();
    }

    /**
     * Static bridge that lets SpuTagAdapter reuse the private background styling when it creates
     * each tag view.
     */
    public static void applyTagStyle(SpuFilterBlock spuFilterBlock, TextView textView) {
        spuFilterBlock.updateTagBackground(textView);
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final ValueHolder createModel() {
        SpuBlockPresenter spuBlockPresenter;
        // On the normal path, builds a new view model from the current context and wraps it in a
        // SpuBlockPresenter; that presenter is the model that getModel returns later.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "477e86b921b4574de89ebb12e1fb7b28", 4611686018427387904L, new Class[0], SpuBlockPresenter.class)) {
            spuBlockPresenter = (SpuBlockPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "477e86b921b4574de89ebb12e1fb7b28", new Class[0], SpuBlockPresenter.class);
        } else {
            SpuBlockViewModel spuBlockViewModel = new SpuBlockViewModel(getContext2());
            spuBlockPresenter = new SpuBlockPresenter(spuBlockViewModel);
        }
        return spuBlockPresenter;
    }

    public SpuFilterBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6152d2247ca8bf873d18203f182fa878", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6152d2247ca8bf873d18203f182fa878", new Class[]{Context.class}, Void.TYPE);
        } else {
            // tagAdapters is created only on this branch, and refreshTagStyles reads it with no
            // null check.
            this.tagAdapters = new HashMap<>();
        }
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "4a37af1268adb871991a898b323d4ac1", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "4a37af1268adb871991a898b323d4ac1", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Kept so that onViewCreated can toggle the visibility of the container as a whole.
        this.parentContainer = viewGroup;
        // Inflated with a null root, so the layout is not attached here; the view is returned to
        // the caller instead.
        this.rootView = (ViewGroup) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_travel__view_ticket_spu_block, (ViewGroup) null);
        // Binds a tracking tag to the root so that later tracker events can be grouped under it.
        IcebergTracker.bindTag(this.rootView, "filter_spu");
        return this.rootView;
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final void onViewCreated(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "1b4a53026a36395816dac12c1f1f168a", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "1b4a53026a36395816dac12c1f1f168a", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // With no context or view nothing is rendered, and enableSelectable is not called on this
        // path.
        if (getContext2() == null || view == null) {
            return;
        }
        SpuBlockPresenter selectPresenter = (SpuBlockPresenter) getModel();
        boolean selectable;
        if (PatchProxy.isSupport(new Object[0], selectPresenter, SpuBlockPresenter.changeQuickRedirect, false, "2c4494f36c166045e458407a7e9ebe02", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            selectable = ((Boolean) PatchProxy.accessDispatch(new Object[0], selectPresenter, SpuBlockPresenter.changeQuickRedirect, false, "2c4494f36c166045e458407a7e9ebe02", new Class[0], Boolean.TYPE)).booleanValue();
        } else {
            // If the selection manager already reports a selection, the method returns before any
            // rendering and also skips enableSelectable.
            selectable = selectPresenter.getValue().selectionManager.hasSelection;
        }
        if (selectable) {
            return;
        }
        SpuBlockPresenter tagPresenter = (SpuBlockPresenter) getModel();
        boolean hasTags;
        if (PatchProxy.isSupport(new Object[0], tagPresenter, SpuBlockPresenter.changeQuickRedirect, false, "4a21604d9f87698debbb530bf919c9ad", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            hasTags = ((Boolean) PatchProxy.accessDispatch(new Object[0], tagPresenter, SpuBlockPresenter.changeQuickRedirect, false, "4a21604d9f87698debbb530bf919c9ad", new Class[0], Boolean.TYPE)).booleanValue();
        } else {
            SpuTagStore spuTagStore = tagPresenter.getValue().tagStore;
            if (PatchProxy.isSupport(new Object[0], spuTagStore, SpuTagStore.changeQuickRedirect, false, "1e659a81f428bbd615d74c4e328eb6c0", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                hasTags = ((Boolean) PatchProxy.accessDispatch(new Object[0], spuTagStore, SpuTagStore.changeQuickRedirect, false, "1e659a81f428bbd615d74c4e328eb6c0", new Class[0], Boolean.TYPE)).booleanValue();
            } else {
                // There are tags when the store's tagMap holds at least one entry; a map with keys
                // but empty lists still counts as having tags.
                hasTags = !TravelCompatUtils.isMapEmpty(spuTagStore.tagMap);
            }
        }
        if (!hasTags) {
            // The whole parent container is hidden, not just this block's root.
            // enableSelectable is still called after this, so the block leaves the same state as
            // after a normal render.
            this.parentContainer.setVisibility(View.GONE);
            ((SpuBlockPresenter) getModel()).enableSelectable();
            return;
        }
        // This undoes a GONE set by an earlier pass with no tags.
        this.parentContainer.setVisibility(View.VISIBLE);
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ee537f79e05d74b39ed248dd0960d91e", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ee537f79e05d74b39ed248dd0960d91e", new Class[]{View.class}, Void.TYPE);
        } else {
            // Tags already built: only restyle them; otherwise build the tag rows from scratch
            boolean rendered = false;
            // When the root has no children, rendered stays false, so the first pass with tags
            // always builds the rows.
            if (this.rootView.getChildCount() != 0) {
                SpuBlockPresenter spuBlockPresenter = (SpuBlockPresenter) getModel();
                if (PatchProxy.isSupport(new Object[0], spuBlockPresenter, SpuBlockPresenter.changeQuickRedirect, false, "4d5a52ea8051b75caf0ce9c13ba610dd", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                    rendered = ((Boolean) PatchProxy.accessDispatch(new Object[0], spuBlockPresenter, SpuBlockPresenter.changeQuickRedirect, false, "4d5a52ea8051b75caf0ce9c13ba610dd", new Class[0], Boolean.TYPE)).booleanValue();
                } else {
                    // Comes from the changed flag, which is set to true below after each full
                    // build.
                    rendered = spuBlockPresenter.getValue().selectionManager.changed;
                }
            }
            if (!rendered) {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36782c0835baf8e7905484cfd5cdcd70", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36782c0835baf8e7905484cfd5cdcd70", new Class[0], Void.TYPE);
                } else {
                    // A LinkedHashMap keeps insertion order, so the rows appear in the same order
                    // as the keys in tagMap.
                    LinkedHashMap<String, ArrayList<SPUTagSiftBean.SPUSiftTag>> linkedHashMap = ((SpuBlockPresenter) getModel()).getValue().tagStore.tagMap;
                    Set<String> keySet = linkedHashMap.keySet();
                    // Holds the divider of the row built most recently; once the loop ends it
                    // points at the last row's divider.
                    View view2 = null;
                    // Clears rows from an earlier build so that a rebuild does not add them a
                    // second time.
                    this.rootView.removeAllViews();
                    for (String str : keySet) {
                        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__view_ticket_spu_unit, (ViewGroup) null);
                        // The layout params are set by
                        // hand because the row was inflated without a parent.
                        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        // Each row inflated from the unit layout is expected to contain a view
                        // with id divider.
                        view2 = linearLayout.findViewById(R.id.divider);
                        Context context2 = getContext2();
                        List<SPUTagSiftBean.SPUSiftTag> list = linkedHashMap.get(str);
                        if (PatchProxy.isSupport(new Object[]{context2, linearLayout, str, list}, this, changeQuickRedirect, false, "64ee9b1e4047564f68942496be066b68", 4611686018427387904L, new Class[]{Context.class, LinearLayout.class, String.class, List.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{context2, linearLayout, str, list}, this, changeQuickRedirect, false, "64ee9b1e4047564f68942496be066b68", new Class[]{Context.class, LinearLayout.class, String.class, List.class}, Void.TYPE);
                        } else {
                            // An empty title leaves whatever text the unit layout already gives
                            // the title view.
                            if (!TextUtils.isEmpty(str)) {
                                ((TextView) linearLayout.findViewById(R.id.spu_unit_title)).setText(str);
                            }
                            // A group with an empty list still gets its row added, but it gets no
                            // adapter, no click listener and no entry in tagAdapters.
                            if (!ListUtils.isEmpty(list)) {
                                TagFlowLayout tagFlowLayout = (TagFlowLayout) linearLayout.findViewById(R.id.spu_tag_container);
                                SpuTagAdapter spuTagAdapter = new SpuTagAdapter(list);
                                tagFlowLayout.setAdapter(spuTagAdapter);
                                // Tag clicks go only through this listener; the listener does not
                                // change any view itself.
                                tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override // com.meituan.android.travel.widgets.flowlayout.TagFlowLayout.OnTagClickListener
                                    public final boolean onTagClick(View view3, int i, FlowLayout flowLayout) {
                                        if (PatchProxy.isSupport(new Object[]{view3, new Integer(i), flowLayout}, this, changeQuickRedirect, false, "7d7deebae54ddde475e23c98cae5f880", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, FlowLayout.class}, Boolean.TYPE)) {
                                            return ((Boolean) PatchProxy.accessDispatch(new Object[]{view3, new Integer(i), flowLayout}, this, changeQuickRedirect, false, "7d7deebae54ddde475e23c98cae5f880", new Class[]{View.class, Integer.TYPE, FlowLayout.class}, Boolean.TYPE)).booleanValue();
                                        }
                                        // Returning false here, and in the checks below, marks the
                                        // click as not handled.
                                        if (!(view3 instanceof TagView)) {
                                            return false;
                                        }
                                        TagView tagView = (TagView) view3;
                                        // Expects the TagView to wrap exactly one child, the
                                        // TextView built by SpuTagAdapter.getView.
                                        if (tagView.getChildCount() != 1) {
                                            return false;
                                        }
                                        // Reads back the SPUSiftTag that getView stored on the
                                        // TextView with setTag.
                                        SPUTagSiftBean.SPUSiftTag sPUSiftTag = (SPUTagSiftBean.SPUSiftTag) ((TextView) tagView.getChildAt(0)).getTag();
                                        // A missing tag, or a tag that is already selected (status
                                        // 1), sends no event. For example, a tap on a tag with
                                        // status 0 or 2 goes on to dispatch.
                                        if (sPUSiftTag == null || sPUSiftTag.selectStatus == 1) {
                                            return false;
                                        }
                                        // The action carries the group title captured from the
                                        // loop, the tag id and the tag's status as it was before
                                        // the click.
                                        SpuAction.SpuActionParams spuActionParams = new SpuAction.SpuActionParams(str, sPUSiftTag.tagId, sPUSiftTag.selectStatus);
                                        // The event is handed to the presenter, and the presenter
                                        // decides what the selection becomes.
                                        SpuFilterBlock.getPresenter(SpuFilterBlock.this).onEvent(new SpuAction(spuActionParams));
                                        // Records a click event with a fixed business id and
                                        // channel for this tag view.
                                        IcebergTracker.clickEvent(view3).bid("c_v3rp26oy_0105_d").channel("travel");
                                        // Attaches the tag's name and id as extras on the same
                                        // tracked view.
                                        IcebergTracker.extras(view3).put("flag_name", sPUSiftTag.tagName).put("flag_id", String.valueOf(sPUSiftTag.tagId));
                                        return true;
                                    }
                                });
                                // Stored so that a later pass can restyle this group's tags
                                // without inflating them again.
                                this.tagAdapters.put(str, spuTagAdapter);
                            }
                        }
                        ((LinearLayout) this.rootView).addView(linearLayout);
                    }
                    // Only the last row's divider is hidden, as INVISIBLE, so its space is
                    // kept. The loop ran at least once because an empty tagMap returned earlier,
                    // so view2 is set by now.
                    view2.setVisibility(View.INVISIBLE);
                }
                // This runs after the build, whichever way the build was done.
                SpuBlockPresenter spuBlockPresenter2 = (SpuBlockPresenter) getModel();
                if (PatchProxy.isSupport(new Object[0], spuBlockPresenter2, SpuBlockPresenter.changeQuickRedirect, false, "974ebe0abb661f2355c8ce661c09eb86", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], spuBlockPresenter2, SpuBlockPresenter.changeQuickRedirect, false, "974ebe0abb661f2355c8ce661c09eb86", new Class[0], Void.TYPE);
                } else {
                    // Marks the rows as built. A later pass that still finds children in the root
                    // then only restyles them.
                    spuBlockPresenter2.getValue().selectionManager.changed = true;
                }
            } else {
                // Reached only when rows exist and changed is true; text and tag count stay as
                // they were built, and only backgrounds are updated.
                refreshTagStyles();
            }
        }
        ((SpuBlockPresenter) getModel()).enableSelectable();
    }

    /**
     * Walks every stored adapter and every TextView it recorded, and reapplies the background from
     * each tag's current selectStatus.
     */
    private void refreshTagStyles() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4478dfa1e8554fe37cf4f3030a177a81", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4478dfa1e8554fe37cf4f3030a177a81", new Class[0], Void.TYPE);
            return;
        }
        Set<String> keySet = this.tagAdapters.keySet();
        // With no adapters, for example when every group had an empty list, there is nothing to
        // restyle.
        if (TravelCompatUtils.isCollectionEmpty(keySet)) {
            return;
        }
        for (String str : keySet) {
            SpuTagAdapter spuTagAdapter = this.tagAdapters.get(str);
            // A key maps to null only if null was stored, so this check skips such entries.
            if (spuTagAdapter != null) {
                HashMap<Integer, TextView> hashMap = spuTagAdapter.tagViews;
                Set<Integer> keySet2 = hashMap.keySet();
                // An adapter whose getView has not yet run has an empty tagViews map, and that
                // group is skipped.
                if (!TravelCompatUtils.isCollectionEmpty(keySet2)) {
                    for (Integer num : keySet2) {
                        updateTagBackground(hashMap.get(num));
                    }
                }
            }
        }
    }

    /**
     * Picks the background from the selectStatus of the SPUSiftTag stored as the view's tag; a
     * null TextView is ignored.
     */
    private void updateTagBackground(TextView textView) {
        if (PatchProxy.isSupport(new Object[]{textView}, this, changeQuickRedirect, false, "ee1b3d1d86769e29f1b348eb40da5811", 4611686018427387904L, new Class[]{TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textView}, this, changeQuickRedirect, false, "ee1b3d1d86769e29f1b348eb40da5811", new Class[]{TextView.class}, Void.TYPE);
        } else if (textView == null) {
        } else {
            SPUTagSiftBean.SPUSiftTag sPUSiftTag = (SPUTagSiftBean.SPUSiftTag) textView.getTag();
            // For example, status 1 gives the selected background and status 2 the disabled one;
            // any value other than 0, 1 or 2 leaves the current background as it is.
            switch (sPUSiftTag.selectStatus) {
                case 0:
                    textView.setBackgroundResource(R.drawable.trip_travel__lion_option_bg_normal);
                    return;
                case 1:
                    textView.setBackgroundResource(R.drawable.trip_travel__lion_option_bg_selected);
                    return;
                case 2:
                    textView.setBackgroundResource(R.drawable.trip_travel__ticket_spu_tag_bg_disable);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Feeds one group's tags to a TagFlowLayout and keeps the TextViews it creates, so the outer
     * block can recolour them later.
     */
    private final class SpuTagAdapter extends TagAdapter<SPUTagSiftBean.SPUSiftTag> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Maps position to the TextView made for it; when getView runs again for the same
         * position, the newer view replaces the older one.
         */
        HashMap<Integer, TextView> tagViews;

        @Override // com.meituan.android.travel.widgets.flowlayout.TagAdapter
        public final boolean isSelected(int i, SPUTagSiftBean.SPUSiftTag sPUSiftTag) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i), sPUSiftTag}, this, changeQuickRedirect, false, "fa106e043b9c4c2023ca87ab45c29458", 4611686018427387904L, new Class[]{Integer.TYPE, SPUTagSiftBean.SPUSiftTag.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(i), sPUSiftTag}, this, changeQuickRedirect, false, "fa106e043b9c4c2023ca87ab45c29458", new Class[]{Integer.TYPE, SPUTagSiftBean.SPUSiftTag.class}, Boolean.TYPE)).booleanValue();
            }
            // Only status 1 counts as selected; a null tag or any other status counts as not
            // selected.
            if (sPUSiftTag == null || sPUSiftTag.selectStatus != 1) {
                return false;
            }
            return true;
        }

        public SpuTagAdapter(List<SPUTagSiftBean.SPUSiftTag> list) {
            super(list);
            if (PatchProxy.isSupport(new Object[]{SpuFilterBlock.this, list}, this, changeQuickRedirect, false, "ce88047c15191bd2507fafda991914b1", 6917529027641081856L, new Class[]{SpuFilterBlock.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{SpuFilterBlock.this, list}, this, changeQuickRedirect, false, "ce88047c15191bd2507fafda991914b1", new Class[]{SpuFilterBlock.class, List.class}, Void.TYPE);
            } else {
                // tagViews is created only on this branch, and getView writes into it with no null
                // check.
                this.tagViews = new HashMap<>();
            }
        }

        @Override // com.meituan.android.travel.widgets.flowlayout.TagAdapter
        public final View getView(FlowLayout flowLayout, int i, SPUTagSiftBean.SPUSiftTag sPUSiftTag) {
            if (PatchProxy.isSupport(new Object[]{flowLayout, new Integer(i), sPUSiftTag}, this, changeQuickRedirect, false, "6f85f9a0fea24ce9393e61e2d202f6ac", 4611686018427387904L, new Class[]{FlowLayout.class, Integer.TYPE, SPUTagSiftBean.SPUSiftTag.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{flowLayout, new Integer(i), sPUSiftTag}, this, changeQuickRedirect, false, "6f85f9a0fea24ce9393e61e2d202f6ac", new Class[]{FlowLayout.class, Integer.TYPE, SPUTagSiftBean.SPUSiftTag.class}, View.class);
            } else if (SpuFilterBlock.this.getContext2() == null) {
                return null;
            } else {
                // The tag is fetched again by position with getItem instead of using the passed
                // item, and a null entry gives no view.
                SPUTagSiftBean.SPUSiftTag sPUSiftTag2 = getItem(i);
                if (sPUSiftTag2 == null) {
                    return null;
                }
                // Passing flowLayout with attachToRoot false applies its layout params without
                // adding the view; the flow layout does the adding.
                TextView textView = (TextView) LayoutInflater.from(SpuFilterBlock.this.getContext2()).inflate(R.layout.trip_travel__view_ticket_spu_tag_item, (ViewGroup) flowLayout, false);
                textView.setText(sPUSiftTag2.tagName);
                // The tag object stored here is what the click listener and updateTagBackground
                // read back later.
                textView.setTag(sPUSiftTag2);
                // The background is set right away, so a new tag view already matches its
                // selectStatus before it is shown.
                SpuFilterBlock.applyTagStyle(SpuFilterBlock.this, textView);
                // Recorded so that refreshTagStyles can reach this view without going back through
                // the flow layout.
                this.tagViews.put(Integer.valueOf(i), textView);
                return textView;
            }
        }

        /**
         * Selection callbacks do nothing; the tag's look comes only from updateTagBackground.
         */
        @Override // com.meituan.android.travel.widgets.flowlayout.TagAdapter
        public final void onSelected(int i, View view) {
        }

        /**
         * Left empty for the same reason as onSelected.
         */
        @Override // com.meituan.android.travel.widgets.flowlayout.TagAdapter
        public final void onUnselected(int i, View view) {
        }
    }
}
