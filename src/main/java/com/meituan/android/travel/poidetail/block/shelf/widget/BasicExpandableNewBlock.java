/*
 * Renders a vertical list of ticket groups, one BasicSimpleBlock per group, with a foot view that
 * reveals groups beyond a default count. setAdapter pulls groups and children from a BlockAdapter,
 * reuses a group's block when one already carries its ticket-name tag, and wraps each group in an
 * ExpandableItemAdapter. The open group positions live in openedPositions: header toggles write to
 * it and header views read it to set their arrow. Clicking the foot calls expandAll, which sets
 * the sticky expanded flag, and later setAdapter passes then keep every group visible. onExpanded
 * and onChildToggled are empty hooks for subclasses.
 */
package com.meituan.android.travel.poidetail.block.shelf.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.block.shelf.bean.FullPoiDetail;
import com.meituan.android.travel.poidetail.block.shelf.bean.PoiTravelDeal;
import com.meituan.android.travel.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class BasicExpandableNewBlock extends LinearLayout {
    /**
     * Patch hook read by PatchProxy.isSupport in the methods that check it; when that reports
     * support, PatchProxy.accessDispatch runs instead and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private BlockAdapter adapter;
    /**
     * Holds one child block per group, kept apart from the foot view that setAdapter appends to
     * this outer layout.
     */
    private LinearLayout expandContent;
    /**
     * Becomes true only in expandAll and is never reset here, so every later setAdapter pass shows
     * all groups and hides the foot.
     */
    private boolean expanded;
    private OnChildItemClickListener onChildItemClickListener;
    /**
     * Group positions whose header is open; getHeaderView checks membership to set the arrow state
     * and setAdapter uses it to seed each item adapter's opened flag.
     */
    private List<Integer> openedPositions;
    /**
     * Only reaches the group blocks inside setAdapter, so it has to be set before setAdapter for
     * it to apply.
     */
    private boolean showHeaderWhenNoData;

    public interface OnChildItemClickListener {
        void onChildClick(int groupPosition, int childPosition, View view);
    }

    /**
     * Static accessors that the anonymous blocks and item adapters built in setAdapter use to read
     * this block's private state.
     */
    public static BlockAdapter adapterOf(BasicExpandableNewBlock basicExpandableNewBlock) {
        return basicExpandableNewBlock.adapter;
    }

    public static OnChildItemClickListener listenerOf(BasicExpandableNewBlock basicExpandableNewBlock) {
        return basicExpandableNewBlock.onChildItemClickListener;
    }

    public static List openedPositionsOf(BasicExpandableNewBlock basicExpandableNewBlock) {
        return basicExpandableNewBlock.openedPositions;
    }

    public BasicExpandableNewBlock(Context context) {
        // Delegates through the two-argument constructor to the three-argument one, where all
        // setup happens.
        this(context, (AttributeSet) null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e9cb8f1d3f1841bbacb01147189aabc8", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e9cb8f1d3f1841bbacb01147189aabc8", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public BasicExpandableNewBlock(Context context, AttributeSet attributeSet) {
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "f1a7633c77dbea92652f00c68197506d", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "f1a7633c77dbea92652f00c68197506d", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * Builds the fixed skeleton: a vertical outer layout with the group container as its first
     * child.
     */
    public BasicExpandableNewBlock(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, 0);
        if (!PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "56639d48a092f82fc89a36123721cf01", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            this.expanded = false;
            this.showHeaderWhenNoData = false;
            this.openedPositions = new ArrayList();
            // 1 is LinearLayout.VERTICAL and 2 is SHOW_DIVIDER_MIDDLE, so the ticket divider is
            // drawn only between stacked children and not at the edges.
            setOrientation(1);
            setDividerDrawable(getResources().getDrawable(R.drawable.trip_travel__poi_detail_ticket_divider));
            setShowDividers(2);
            this.expandContent = new LinearLayout(context);
            this.expandContent.setOrientation(1);
            this.expandContent.setShowDividers(2);
            this.expandContent.setDividerDrawable(getResources().getDrawable(R.drawable.trip_travel__poi_detail_ticket_divider));
            // setAdapter finds this container again by this tag rather than through the field.
            this.expandContent.setTag("EXPAND_CONTENT");
            // Added first, so the foot view that setAdapter appends later always sits below the
            // groups.
            addView(this.expandContent);
        } else {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "56639d48a092f82fc89a36123721cf01", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    public void setShowHeaderWhenNoData(boolean showHeaderWhenNoData) {
        this.showHeaderWhenNoData = showHeaderWhenNoData;
    }

    public BlockAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * Records one group's open state in openedPositions, adding a position only if it is absent
     * and removing it only if present. The anonymous block's header toggle calls this through
     * virtual dispatch, so a subclass override receives every toggle.
     */
    public void setChildExpanded(int position, boolean opened) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(position), new Byte(opened ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5be0c2465c7e013aeb9b57896bee896c", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            if (opened) {
                if (!this.openedPositions.contains(Integer.valueOf(position))) {
                    this.openedPositions.add(Integer.valueOf(position));
                }
            } else if (this.openedPositions.contains(Integer.valueOf(position))) {
                this.openedPositions.remove(Integer.valueOf(position));
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), new Byte(opened ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5be0c2465c7e013aeb9b57896bee896c", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
        }
    }

    /**
     * Empty hook; expandAll calls it after every group has been made visible.
     */
    public void onExpanded() {
    }

    /**
     * Empty hook; a group block calls it with its group position when that block's own expand
     * control is clicked.
     */
    public void onChildToggled(int position) {
    }

    public void setOnChildItemClickListener(OnChildItemClickListener onChildItemClickListener) {
        this.onChildItemClickListener = onChildItemClickListener;
    }

    /**
     * Builds or refreshes one block per group and then decides foot visibility. It can run again
     * on the same view: blocks and the foot are found by tag and reused, while a new item adapter
     * is attached to each block on every pass. blockAdapter must not be null.
     */
    public void setAdapter(BlockAdapter blockAdapter) {
        int i = 0;
        if (!PatchProxy.isSupport(new Object[]{blockAdapter}, this, changeQuickRedirect, false, "c6f7cf1d6f33ede61ecadd9927378789", 4611686018427387904L, new Class[]{BlockAdapter.class}, Void.TYPE)) {
            this.adapter = blockAdapter;
            int groupCount = blockAdapter.getGroupCount();
            // Budget of groups left to show before collapsing; it goes below zero once more groups
            // are visible than getDefaultShowCount allows.
            int remaining = blockAdapter.getDefaultShowCount();
            LinearLayout linearLayout = (LinearLayout) findViewWithTag("EXPAND_CONTENT");
            for (int groupPosition = 0; groupPosition < groupCount; groupPosition++) {
                // Every group the adapter returns must be a SecondTicketModelsBean, otherwise this
                // cast throws ClassCastException.
                FullPoiDetail.DataBean.ProductModelsBean.FirstTicketModelsBean.SecondTicketModelsBean secondTicketModelsBean = (FullPoiDetail.DataBean.ProductModelsBean.FirstTicketModelsBean.SecondTicketModelsBean) blockAdapter.getGroup(groupPosition);
                String ticketName = secondTicketModelsBean.secondTicketName;
                BasicSimpleBlock basicSimpleBlock;
                // findViewWithTag searches this view and all its descendants, so groups that share
                // a secondTicketName end up on the same block.
                if (findViewWithTag(ticketName) != null && findViewWithTag(ticketName) instanceof BasicSimpleBlock) {
                    basicSimpleBlock = (BasicSimpleBlock) findViewWithTag(ticketName);
                } else {
                    // Captured once when the block is created; a reused block keeps reporting the
                    // position it was created with.
                    int blockPosition = groupPosition;
                    basicSimpleBlock = new BasicSimpleBlock(getContext()) {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        // Lets the base block handle the click first, then forwards it to the
                        // listener, if one is set, with the group position added.
                        @Override
                        public final void onItemClick(int childPosition, View view) {
                            if (!PatchProxy.isSupport(new Object[]{new Integer(childPosition), view}, this, changeQuickRedirect, false, "38ce755b01e644e291a97e1973dfef5c", 4611686018427387904L, new Class[]{Integer.TYPE, View.class}, Void.TYPE)) {
                                super.onItemClick(childPosition, view);
                                if (BasicExpandableNewBlock.listenerOf(BasicExpandableNewBlock.this) != null) {
                                    BasicExpandableNewBlock.listenerOf(BasicExpandableNewBlock.this).onChildClick(blockPosition, childPosition, view);
                                }
                            } else {
                                PatchProxy.accessDispatch(new Object[]{new Integer(childPosition), view}, this, changeQuickRedirect, false, "38ce755b01e644e291a97e1973dfef5c", new Class[]{Integer.TYPE, View.class}, Void.TYPE);
                            }
                        }

                        @Override
                        public final void refresh() {
                            if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a15a91edbf42e1411ff01c96520cc8f3", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                super.refresh();
                            } else {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a15a91edbf42e1411ff01c96520cc8f3", new Class[0], Void.TYPE);
                            }
                        }

                        // After the base handling, notifies the onChildToggled hook with this
                        // block's group position.
                        @Override
                        public final void onExpandClick(View view) {
                            if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "7677a02d85bcc1d3555f746c56b28d69", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                                super.onExpandClick(view);
                                BasicExpandableNewBlock.this.onChildToggled(blockPosition);
                            } else {
                                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "7677a02d85bcc1d3555f746c56b28d69", new Class[]{View.class}, Void.TYPE);
                            }
                        }

                        // Stores the new state in openedPositions. It updates the arrow only when
                        // the group has children, and the header view must then contain a
                        // Checkable with id text_arrow.
                        @Override
                        public final void onHeaderToggled(View view, boolean checked) {
                            if (!PatchProxy.isSupport(new Object[]{view, new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cb2b5f5855babd67acb33147ca83a9ef", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                                BasicExpandableNewBlock.this.setChildExpanded(blockPosition, checked);
                                if (BasicExpandableNewBlock.adapterOf(BasicExpandableNewBlock.this).getChildCount(blockPosition) > 0) {
                                    ((Checkable) view.findViewById(R.id.text_arrow)).setChecked(checked);
                                }
                            } else {
                                PatchProxy.accessDispatch(new Object[]{view, new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cb2b5f5855babd67acb33147ca83a9ef", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                            }
                        }
                    };
                    // 0 is SHOW_DIVIDER_NONE; the shared container already draws the dividers
                    // between groups.
                    basicSimpleBlock.setShowDividers(0);
                    // The ticket-name tag is what lets a later setAdapter pass find and reuse this
                    // block.
                    basicSimpleBlock.setTag(ticketName);
                    linearLayout.addView(basicSimpleBlock);
                }
                basicSimpleBlock.setNeedShowHeaderWhenNoData(this.showHeaderWhenNoData);
                int itemPosition = groupPosition;
                // Adapts one group into the child rows, header, total count and expand view that
                // the group block renders, reading each of these from blockAdapter or the group
                // bean.
                ExpandableItemAdapter itemAdapter = new ExpandableItemAdapter(getContext()) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final int getItemCount() {
                        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f3639d4304671e916ef1d033712209b2", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f3639d4304671e916ef1d033712209b2", new Class[0], Integer.TYPE)).intValue() : blockAdapter.getChildCount(itemPosition);
                    }

                    @Override
                    public final Object getItem(int childPosition) {
                        return PatchProxy.isSupport(new Object[]{new Integer(childPosition)}, this, changeQuickRedirect, false, "d96e6ff03190f86a87769e45049d051f", 4611686018427387904L, new Class[]{Integer.TYPE}, PoiTravelDeal.class) ? (PoiTravelDeal) PatchProxy.accessDispatch(new Object[]{new Integer(childPosition)}, this, changeQuickRedirect, false, "d96e6ff03190f86a87769e45049d051f", new Class[]{Integer.TYPE}, PoiTravelDeal.class) : (PoiTravelDeal) blockAdapter.getChild(itemPosition, childPosition);
                    }

                    @Override
                    public final View getItemView(int childPosition) {
                        return PatchProxy.isSupport(new Object[]{new Integer(childPosition)}, this, changeQuickRedirect, false, "cb5819ea65cc3fdddbfb577ad84c25ca", 4611686018427387904L, new Class[]{Integer.TYPE}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{new Integer(childPosition)}, this, changeQuickRedirect, false, "cb5819ea65cc3fdddbfb577ad84c25ca", new Class[]{Integer.TYPE}, View.class) : blockAdapter.getChildView(itemPosition, childPosition);
                    }

                    @Override
                    public final View getHeaderView() {
                        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "213120ed6908461ee7d86a5da86ea6b2", 4611686018427387904L, new Class[0], View.class)) {
                            // The arrow reflects openedPositions at the moment the header is
                            // built, so the header has to be rebuilt for a later toggle to show
                            // here.
                            View headerView = blockAdapter.getGroupView(itemPosition);
                            ((Checkable) headerView.findViewById(R.id.text_arrow)).setChecked(BasicExpandableNewBlock.openedPositionsOf(BasicExpandableNewBlock.this).contains(Integer.valueOf(itemPosition)));
                            return headerView;
                        }
                        return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "213120ed6908461ee7d86a5da86ea6b2", new Class[0], View.class);
                    }

                    @Override
                    public final int getTotalCount() {
                        // Taken from the bean's secondTicketCount, not from getChildCount, so the
                        // two can differ.
                        return secondTicketModelsBean.secondTicketCount;
                    }

                    @Override
                    public final View getExpandView() {
                        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc1c41b4c38db0c34de48e95255750af", 4611686018427387904L, new Class[0], View.class)) {
                            View inflate = View.inflate(this.context, R.layout.trip_travel__click2expand_new_layout, null);
                            inflate.setBackgroundColor(Color.parseColor("#F9F9FA"));
                            // The label is built once per bean and cached in more, so later
                            // changes to the shown count do not alter it.
                            if (secondTicketModelsBean.more == null) {
                                secondTicketModelsBean.more = FullPoiDetail.DataBean.ProductModelsBean.FirstTicketModelsBean.SecondTicketModelsBean.FootMore.newInstance();
                                // With secondTicketCount 5 and 2 rows shown, hiddenCount is 3 and
                                // the formatted text carries 3; zero or negative gives the text
                                // without a number.
                                int hiddenCount = secondTicketModelsBean.secondTicketCount - getShownCount();
                                if (hiddenCount <= 0) {
                                    secondTicketModelsBean.more.text = String.format("查看其它门票", new Object[0]);
                                } else {
                                    secondTicketModelsBean.more.text = String.format("查看其它%d个门票", new Object[]{Integer.valueOf(hiddenCount)});
                                }
                            }
                            // The expand view carries the bean's FootMore as its tag.
                            inflate.setTag(secondTicketModelsBean.more);
                            TextView textView = (TextView) inflate.findViewById(R.id.click2expand_text);
                            textView.setText(secondTicketModelsBean.more.text);
                            return inflate;
                        }
                        return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc1c41b4c38db0c34de48e95255750af", new Class[0], View.class);
                    }
                };
                // Added without the presence check that setChildExpanded uses, and openedPositions
                // is not cleared between passes.
                if (secondTicketModelsBean.defaultOpen) {
                    this.openedPositions.add(Integer.valueOf(groupPosition));
                }
                // The group starts opened exactly when its position is in openedPositions; the
                // isEmpty test only short-circuits the contains lookup.
                itemAdapter.opened = !CollectionUtils.isEmpty(this.openedPositions) && this.openedPositions.contains(Integer.valueOf(groupPosition));
                itemAdapter.expandable = true;
                // Passes the bean's defaultOpenCount through to the item adapter.
                itemAdapter.defaultOpenCount = secondTicketModelsBean.defaultOpenCount;
                basicSimpleBlock.setAdapter(itemAdapter);
                // Groups past the default show count stay hidden until the foot view is clicked.
                if (basicSimpleBlock.getVisibility() == View.VISIBLE) {
                    // Only a block that is visible after receiving its adapter uses up the budget;
                    // a block hidden by an earlier pass is not counted.
                    remaining--;
                }
                // With defaultShowCount 2 and three new groups, remaining goes 1, 0, -1, so only
                // the third group becomes GONE.
                basicSimpleBlock.setVisibility((!this.expanded && remaining < 0) ? View.GONE : View.VISIBLE);
                if (basicSimpleBlock.getContentView() != null) {
                    basicSimpleBlock.getContentView().setBackgroundResource(R.drawable.trip_travel__item_shadow);
                }
            }
            // The foot is needed only while collapsed and only if at least one group went past the
            // budget.
            boolean showFoot = !this.expanded && remaining < 0;
            View footView = findViewWithTag("EXPAND_FOOT");
            // The foot is created at most once; later passes find it by its tag and only change
            // its visibility.
            if (footView == null && showFoot) {
                footView = blockAdapter.getFootView();
                View foot = footView;
                // The listener captures this pass's container and foot, which are the same views
                // on every later pass.
                footView.setOnClickListener(clicked -> expandAll(this, linearLayout, foot, clicked));
                footView.setTag("EXPAND_FOOT");
                addView(footView);
            }
            if (footView != null) {
                if (!showFoot) {
                    // 8 is View.GONE; i keeps 0, View.VISIBLE, when the foot is needed.
                    i = 8;
                }
                footView.setVisibility(i);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{blockAdapter}, this, changeQuickRedirect, false, "c6f7cf1d6f33ede61ecadd9927378789", new Class[]{BlockAdapter.class}, Void.TYPE);
        }
    }

    // Shows every group and hides the foot view.
    public static void expandAll(BasicExpandableNewBlock basicExpandableNewBlock, LinearLayout linearLayout, View footView, View clickedView) {
        if (!PatchProxy.isSupport(new Object[]{basicExpandableNewBlock, linearLayout, footView, clickedView}, null, changeQuickRedirect, true, "50f528b46b91b4496142e07db59c1130", 4611686018427387904L, new Class[]{BasicExpandableNewBlock.class, LinearLayout.class, View.class, View.class}, Void.TYPE)) {
            // Setting expanded first makes any later setAdapter keep all groups visible and the
            // foot hidden.
            basicExpandableNewBlock.expanded = true;
            // Walks only the group container, so a header or foot in the outer layout is
            // untouched.
            int childCount = linearLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                linearLayout.getChildAt(i).setVisibility(View.VISIBLE);
            }
            footView.setVisibility(View.GONE);
            // Runs last, so an override sees every group already visible.
            basicExpandableNewBlock.onExpanded();
        } else {
            PatchProxy.accessDispatch(new Object[]{basicExpandableNewBlock, linearLayout, footView, clickedView}, null, changeQuickRedirect, true, "50f528b46b91b4496142e07db59c1130", new Class[]{BasicExpandableNewBlock.class, LinearLayout.class, View.class, View.class}, Void.TYPE);
        }
    }
}
