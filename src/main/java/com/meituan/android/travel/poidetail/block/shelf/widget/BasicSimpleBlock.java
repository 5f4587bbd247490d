/*
 * Builds a vertical block from a TabItemProvider. setAdapter clears the block and adds the
 * provider's header. For a PoiDealAdapter it also adds a divider and a tag bar. It then adds a
 * content column, which fillItems fills with rows and perhaps a footer. Later calls find that
 * column by ID_CONTENT_VIEW, so hiding, showing, expanding and getContentView depend on setAdapter
 * having built it. Many methods first ask PatchProxy whether changeQuickRedirect holds a
 * replacement and, if so, hand the call to it and skip their own body.
 */
package com.meituan.android.travel.poidetail.block.shelf.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.block.shelf.bean.PoiTravelDeal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BasicSimpleBlock extends LinearLayout {

    /**
     * Fixed ids set on the header and the content column so findViewById can find them later; a
     * provider view carrying the same id could be found instead.
     */
    public static final int ID_HEADER_VIEW = 28674;
    public static final int ID_CONTENT_VIEW = 28673;
    /**
     * Passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected RedirectListener redirectListener;
    protected OnBlockEventListener blockEventListener;
    protected OnDealClickListener dealClickListener;
    /**
     * Set by setAdapter and read back through getAdapter by the show, hide and expand paths.
     */
    public TabItemProvider adapter;
    /**
     * False until onBlockClick runs; setAdapter passes it to fillItems, so after one footer tap a
     * later setAdapter shows every row.
     */
    private boolean allItemsShown;
    /**
     * Must be set before setAdapter; while false, an empty provider makes the whole block GONE
     * with no header or content column.
     */
    private boolean showHeaderWhenNoData;
    /**
     * When set before rows are built, it replaces the per-position listener on every row; the
     * footer keeps its own listener.
     */
    private OnClickListener itemClickListener;

    /**
     * Told of a tap on the block's footer (its link and the block's product type, "" when the
     * block has none) and on a deal row (its position, stid and deal id).
     */
    public interface OnBlockEventListener {
        void onFooterClick(View view, String uri, String productType);

        void onDealItemClick(View view, int position, String stid, String dealId);
    }

    /**
     * Told which deal a tapped row shows.
     */
    public interface OnDealClickListener {
        void onDealClick(PoiTravelDeal deal);
    }

    public interface RedirectListener {
    }

    protected BasicSimpleBlock() {
        super(null);
    }

    public BasicSimpleBlock(Context context) {
        super(context);
        // Header, tag bar and content column are stacked top to bottom.
        setOrientation(VERTICAL);
    }

    public void setRedirectListener(RedirectListener redirectListener) {
        this.redirectListener = redirectListener;
    }

    public void setNeedShowHeaderWhenNoData(boolean showHeaderWhenNoData){
        this.showHeaderWhenNoData = showHeaderWhenNoData;
    }

    /**
     * Rebuilds the block from scratch for the given provider; a null provider fails at the isEmpty
     * check.
     */
    public void setAdapter(TabItemProvider adapter) {
        if (PatchProxy.isSupport(new Object[]{adapter}, this, changeQuickRedirect, false, "9a6045c2f1b86df630f656bad900adb1", 4611686018427387904L, new Class[]{TabItemProvider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapter}, this, changeQuickRedirect, false, "9a6045c2f1b86df630f656bad900adb1", new Class[]{TabItemProvider.class}, Void.TYPE);
            return;
        }
        this.adapter = adapter;
        // Clears views from any earlier call so a repeated setAdapter replaces the block rather
        // than appending to it.
        removeAllViews();
        if (!showHeaderWhenNoData && adapter.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        View headerView = adapter.getHeaderView();
        headerView.setId(ID_HEADER_VIEW);
        addView(headerView);
        if (adapter instanceof PoiDealAdapter) {
            View tagBarView = ((PoiDealAdapter)adapter).getTagBarView();
            if (tagBarView != null) {
                View divider = new View(getContext());
                divider.setBackgroundResource(R.drawable.trip_travel__poi_detail_ticket_divider);
                addView(divider);
                addView(tagBarView);
                // The explicit divider view stands in for drawable dividers on the outer block.
                setShowDividers(SHOW_DIVIDER_NONE);
            }
        }
        LinearLayout contentView = new LinearLayout(getContext());
        contentView.setId(ID_CONTENT_VIEW);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setDividerDrawable(getResources().getDrawable(R.drawable.trip_travel__poi_detail_ticket_divider));
        // The divider drawable is drawn only between rows, not above the first or below the last.
        contentView.setShowDividers(SHOW_DIVIDER_MIDDLE);
        addView(contentView);
        // Rows are built even when the column is about to be hidden, so a later showContent needs
        // no refill.
        fillItems(contentView, adapter, allItemsShown);
        // An empty provider, or one whose loaded flag is false, starts with its content GONE.
        if (adapter.isEmpty() || !adapter.loaded) {
            hideContent();
        } else {
            showContent();
        }
        // The header is clickable only when the provider's expanded flag is set; otherwise it gets
        // no listener here.
        if (adapter.expanded) {
            headerView.setOnClickListener(BlockViewClickListener.create(this, headerView));
        }
    }

    /**
     * Flips the content column: visible goes to GONE, and GONE becomes visible only when the
     * provider has items.
     */
    public static void toggleContentVisibility(BasicSimpleBlock block, View originView, View anchor) {
        if (PatchProxy.isSupport(new Object[]{block, originView, anchor}, null, changeQuickRedirect, true, "68f7ca4a765dd50c19bd362552932409", 4611686018427387904L, new Class[]{BasicSimpleBlock.class, View.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block, originView, anchor}, null, changeQuickRedirect, true, "68f7ca4a765dd50c19bd362552932409", new Class[]{BasicSimpleBlock.class, View.class, View.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[]{originView}, block, changeQuickRedirect, false, "be23a4c0e766cda9292be41d7f9d0149", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{originView}, block, changeQuickRedirect, false, "be23a4c0e766cda9292be41d7f9d0149", new Class[]{View.class}, Void.TYPE);
        } else {
            View contentView = block.findViewById(ID_CONTENT_VIEW);
            contentView.getVisibility();
            TabItemProvider adapter = block.getAdapter();
            if (contentView.getVisibility() == View.VISIBLE) {
                block.hideContent();
            } else if (!adapter.isEmpty()) {
                if (contentView.getVisibility() == View.VISIBLE) {
                    block.hideContent();
                } else {
                    block.showContent();
                }
            }
        }
    }

    /**
     * Works even on an empty provider, but needs the content column, which does not exist when
     * setAdapter returned early for an empty provider.
     */
    public final void hideContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c7d2c3a4e6df3bc8f1f4f8b6077ffa33", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c7d2c3a4e6df3bc8f1f4f8b6077ffa33", new Class[0], Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[]{null}, this, changeQuickRedirect, false, "eb49fd585869da151af1f3fa466530dd", 4611686018427387904L, new Class[]{Animation.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{null}, this, changeQuickRedirect, false, "eb49fd585869da151af1f3fa466530dd", new Class[]{Animation.class}, Void.TYPE);
        } else {
            findViewById(ID_CONTENT_VIEW).setVisibility(View.GONE);
        }
    }

    public final void showContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "589695c02c5cc5651fc359d112f9af10", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "589695c02c5cc5651fc359d112f9af10", new Class[0], Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[]{null}, this, changeQuickRedirect, false, "1e284a0f102398256fc9c04baf6bd400", 4611686018427387904L, new Class[]{Animation.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{null}, this, changeQuickRedirect, false, "1e284a0f102398256fc9c04baf6bd400", new Class[]{Animation.class}, Void.TYPE);
        } else if (getAdapter() != null && !getAdapter().isEmpty()) {
            findViewById(ID_CONTENT_VIEW).setVisibility(View.VISIBLE);
        }
    }

    public TabItemProvider getAdapter() {
        return this.adapter;
    }

    public void setOnItemClickListener(OnClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    /**
     * Puts row views into viewGroup, capped unless showAll, then maybe a footer. Example: getCount
     * 5, getCurrentIndex 3, showAll false gives rows 0 to 2.
     */
    private void fillItems(ViewGroup viewGroup, TabItemProvider adapter, boolean showAll) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, adapter, new Byte(showAll ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0a6fc7e3ba30af57f090675dc5060e78", 4611686018427387904L, new Class[]{ViewGroup.class, TabItemProvider.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewGroup, adapter, new Byte(showAll ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0a6fc7e3ba30af57f090675dc5060e78", new Class[]{ViewGroup.class, TabItemProvider.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Clears the column first so the refill from onBlockClick replaces rows instead of adding
        // them twice.
        viewGroup.removeAllViews();
        int count = showAll ? adapter.getCount() : Math.min(adapter.getCount(), adapter.getCurrentIndex());
        for (int i = 0; i < count; i++) {
            View view = adapter.getViewAt(i);
            // Each row's tag is its item, so a shared itemClickListener can tell which item was
            // tapped.
            view.setTag(adapter.getItemAt(i));
            if (this.itemClickListener != null) {
                view.setOnClickListener(this.itemClickListener);
            } else {
                // Without a shared listener, each row gets one built from this block and its own
                // position.
                view.setOnClickListener(BlockPositionClickListener.create(this, i));
            }
            viewGroup.addView(view);
        }
        // The footer is added only in capped mode, when fewer rows were placed than
        // getViewTypeCount. Example: 3 rows and getViewTypeCount 4 adds the footer; 4 rows would
        // not.
        if (!showAll && viewGroup.getChildCount() < adapter.getViewTypeCount() && adapter.getFooterView() != null) {
            View footerView = adapter.getFooterView();
            footerView.setOnClickListener(BlockItemClickListener.create(this, footerView));
            viewGroup.addView(footerView);
        }
    }

    /**
     * Static entry that forwards to the instance method, so a subclass override of onItemClick
     * takes effect.
     */
    public static void onItemClick(BasicSimpleBlock block, int position, View v) {
        if (PatchProxy.isSupport(new Object[]{block, new Integer(position), v}, null, changeQuickRedirect, true, "71ad8ed147e3fdded99273477023fffe", 4611686018427387904L, new Class[]{BasicSimpleBlock.class, Integer.TYPE, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block, new Integer(position), v}, null, changeQuickRedirect, true, "71ad8ed147e3fdded99273477023fffe", new Class[]{BasicSimpleBlock.class, Integer.TYPE, View.class}, Void.TYPE);
        } else {
            block.onItemClick(position, v);
        }
    }

    /**
     * A tap on the item at position. Nothing happens here; the shelf blocks add their reports.
     */
    public void onItemClick(int position, View v) {
    }

    /**
     * Static entry that forwards to onBlockClick, so a subclass override takes effect.
     */
    public static void expandAllItems(BasicSimpleBlock block, View originView, View anchor) {
        if (PatchProxy.isSupport(new Object[]{block, originView, anchor}, null, changeQuickRedirect, true, "8a773fe01163ad9f28c9a62173068edf", 4611686018427387904L, new Class[]{BasicSimpleBlock.class, View.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block, originView, anchor}, null, changeQuickRedirect, true, "8a773fe01163ad9f28c9a62173068edf", new Class[]{BasicSimpleBlock.class, View.class, View.class}, Void.TYPE);
        } else {
            block.onBlockClick(originView);
        }
    }

    /**
     * A tap on the footer: every item is shown.
     */
    public void onBlockClick(View originView) {
        BasicSimpleBlock block = this;
        if (PatchProxy.isSupport(new Object[]{originView}, block, changeQuickRedirect, false, "74121c345e0ff1ebe6145076bf9ba5b7", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{originView}, block, changeQuickRedirect, false, "74121c345e0ff1ebe6145076bf9ba5b7", new Class[]{View.class}, Void.TYPE);
        } else {
            // The flag is kept even when no refill follows. Example: getCount 2 and
            // getViewTypeCount 3 skip the refill here, yet the next setAdapter shows all rows.
            block.allItemsShown = true;
            if (block.getAdapter().getCount() >= block.getAdapter().getViewTypeCount()) {
                // Refills in showAll mode, which lists every item and never adds the footer.
                block.fillItems((ViewGroup) block.findViewById(ID_CONTENT_VIEW), block.getAdapter(), true);
            }
        }
    }

    /**
     * Returns null until setAdapter has built the content column.
     */
    public View getContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "468a2121df083ef104d1647940e99063", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "468a2121df083ef104d1647940e99063", new Class[0], View.class);
        }
        return findViewById(ID_CONTENT_VIEW);
    }

    /**
     * Stored for subclasses; nothing in this class calls it.
     */
    public void setOnBlockEventListener(OnBlockEventListener onBlockEventListener) {
        this.blockEventListener = onBlockEventListener;
    }

    /**
     * Stored for subclasses; nothing in this class calls it.
     */
    public void setOnDealClickListener(OnDealClickListener dealClickListener) {
        this.dealClickListener = dealClickListener;
    }
}
