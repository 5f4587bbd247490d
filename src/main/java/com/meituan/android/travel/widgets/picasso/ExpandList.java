/*
 * A collapsible list block made of a title row, a RecyclerView of cells that cannot scroll
 * vertically, filled by CellAdapter, and a footer that switches the adapter between collapsed and
 * expanded. The constructor creates an empty ExpandListBean and inflates the views; setData then
 * pushes the bean's cell list into the adapter, sets the title and decides whether the footer
 * shows. A tap on the footer flips adapter.expanded, swaps the expand and collapse labels and
 * reports "-1" to the click listener, which setClickActionListenr also hands to the adapter. Most
 * methods first offer the call to PatchProxy and skip their own body when a patch takes it.
 */
package com.meituan.android.travel.widgets.picasso;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.blocks.expand.ExpandView;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;

public class ExpandList extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CellAdapter adapter;
    private ExpandView.ClickActionListener clickActionListener;
    /**
     * Held weakly; if the context is already gone, initViews builds nothing and every view field
     * and the adapter stay null.
     */
    private WeakReference<Context> contextRef;
    /**
     * Only sets the adapter's starting state; after that, the footer toggle reads and writes
     * adapter.expanded, not this field.
     */
    private boolean expanded;
    /**
     * Empty placeholder so that initViews can give the adapter a starting cell list before setData
     * runs; setData never replaces this field.
     */
    private ExpandListBean expandListBean;
    private FrameLayout footerContainer;
    private IconTitleArrowView iconTitleView;
    private RecyclerView recyclerView;
    private View rootView;
    private TextView tvFooterView;
    private TextView tvTailView;

    public ExpandList(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f31e906cc768c2dd5366c2114edb2737", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f31e906cc768c2dd5366c2114edb2737", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.expandListBean = new ExpandListBean();
        this.expanded = false;
        this.contextRef = new WeakReference<>(context);
        initViews();
    }

    /**
     * Linear layout manager whose vertical scrolling is turned off, so the list cannot scroll
     * vertically by itself.
     */
    private static class RecyclerViewLayoutManager extends LinearLayoutManager {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean canScrollVertically() {
            return false;
        }

        public RecyclerViewLayoutManager(Context context, int i, boolean z) {
            super(context, i, z);
            if (PatchProxy.isSupport(new Object[]{context, new Integer(i), new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "1e18a3f13f8b1f81db30443067f811ec", 6917529027641081856L, new Class[]{Context.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, new Integer(i), new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "1e18a3f13f8b1f81db30443067f811ec", new Class[]{Context.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            }
        }
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e2aeb89d119b94a310ad2eccbd28dae", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e2aeb89d119b94a310ad2eccbd28dae", new Class[0], Void.TYPE);
        } else if (this.contextRef != null && this.contextRef.get() != null) {
            Context context = this.contextRef.get();
            // With attachToRoot true, the layout is added under this FrameLayout and inflate
            // returns this FrameLayout, so rootView is this view.
            this.rootView = LayoutInflater.from(context).inflate(R.layout.trip_travel__trip_biz_list, this, true);
            this.iconTitleView = (IconTitleArrowView) this.rootView.findViewById(R.id.title_view);
            this.iconTitleView.setTitleColor(-14671067);
            this.iconTitleView.setTitleBold(true);
            this.iconTitleView.setTitleMaxLines(1);
            this.iconTitleView.setIconVisible(false);
            this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.trip_biz_recyclerview);
            this.tvFooterView = (TextView) this.rootView.findViewById(R.id.tailExpand);
            this.tvTailView = (TextView) this.rootView.findViewById(R.id.tailCollapse);
            // Replaced further down by RecyclerViewLayoutManager once the adapter is set; that
            // later manager is the one in effect.
            this.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            this.recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
            // The adapter starts with the placeholder's cell list and collapsed; setData later
            // swaps in the real list.
            this.adapter = new CellAdapter(context, this.expandListBean.getCellData(), this.expanded);
            this.recyclerView.setAdapter(this.adapter);
            this.recyclerView.setLayoutManager(new RecyclerViewLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            // Looked up on this view instead of rootView, which gives the same result because
            // rootView is this view.
            this.footerContainer = (FrameLayout) findViewById(R.id.tail_container);
            this.footerContainer.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "eeddfd04d0308439d756b1b70e3bf43f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "eeddfd04d0308439d756b1b70e3bf43f", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The toggle follows the adapter's flag. Example: from collapsed, the first
                    // tap sets expanded to true, hides the expand label and shows the collapse
                    // label; a second tap reverses all three.
                    if (!ExpandList.this.adapter.expanded) {
                        ExpandList.this.adapter.setExpanded(true);
                        // Exactly one of the expand and collapse
                        // labels shows after each tap.
                        ExpandList.this.tvFooterView.setVisibility(View.GONE);
                        ExpandList.this.tvTailView.setVisibility(View.VISIBLE);
                    } else {
                        ExpandList.this.adapter.setExpanded(false);
                        ExpandList.this.tvFooterView.setVisibility(View.VISIBLE);
                        ExpandList.this.tvTailView.setVisibility(View.GONE);
                    }
                    if (ExpandList.this.clickActionListener != null) {
                        // The footer tap is reported as "-1", whether it expanded or collapsed the
                        // list.
                        ExpandList.this.clickActionListener.onItemClick("-1");
                    }
                }
            });
        }
    }

    /**
     * Ignores a null bean and a bean whose picasso data is null. Otherwise it updates the cells
     * first, then the title and footer; that second step has its own PatchProxy check and can be
     * handed to a patch separately.
     */
    public void setData(ExpandListBean expandListBean2) {
        if (PatchProxy.isSupport(new Object[]{expandListBean2}, this, changeQuickRedirect, false, "d0c0f479f564d6118171dad012ec7513", 4611686018427387904L, new Class[]{ExpandListBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{expandListBean2}, this, changeQuickRedirect, false, "d0c0f479f564d6118171dad012ec7513", new Class[]{ExpandListBean.class}, Void.TYPE);
        } else if (expandListBean2 != null && expandListBean2.getPicassoData() != null) {
            updateExpandData(expandListBean2);
            if (PatchProxy.isSupport(new Object[]{expandListBean2}, this, changeQuickRedirect, false, "2f6a6a01ceb0e41481c0163f3a9039be", 4611686018427387904L, new Class[]{ExpandListBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{expandListBean2}, this, changeQuickRedirect, false, "2f6a6a01ceb0e41481c0163f3a9039be", new Class[]{ExpandListBean.class}, Void.TYPE);
            } else if (expandListBean2 != null && this.iconTitleView != null) {
                this.iconTitleView.setData(expandListBean2.getTitle());
                if (this.tvFooterView != null && this.tvTailView != null) {
                    // The footer is hidden when there is no tail, or when the tail has a non-empty
                    // URI; TextUtils.isEmpty treats a null URI as empty, so a tail whose URI is
                    // null or "" shows its text. Example: a tail with URI "" and 3 picasso entries
                    // shows the footer, and the same tail with 2 entries hides it.
                    if (expandListBean2.getTail() == null || !TextUtils.isEmpty(expandListBean2.getTail().getUri())) {
                        this.footerContainer.setVisibility(View.GONE);
                    } else {
                        this.tvFooterView.setText(expandListBean2.getTail().getText());
                        // Only the expand label is made visible here; the collapse label keeps
                        // whatever visibility the last footer tap gave it.
                        if (expandListBean2.getPicassoData().size() > 2) {
                            this.tvFooterView.setVisibility(View.VISIBLE);
                            this.footerContainer.setVisibility(View.VISIBLE);
                        } else {
                            this.footerContainer.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Swaps in the adapter's cell list and refreshes every row; adapter.expanded is left as it is,
     * so an expanded list stays expanded after new data arrives.
     */
    private void updateExpandData(ExpandListBean expandListBean2) {
        if (PatchProxy.isSupport(new Object[]{expandListBean2}, this, changeQuickRedirect, false, "42ec88c11657164a10ee6c891cc33882", 4611686018427387904L, new Class[]{ExpandListBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{expandListBean2}, this, changeQuickRedirect, false, "42ec88c11657164a10ee6c891cc33882", new Class[]{ExpandListBean.class}, Void.TYPE);
            return;
        }
        expandListBean2.setPicassoData(expandListBean2.getPicassoData());
        if (this.adapter != null) {
            CellAdapter cellAdapter = this.adapter;
            List<ExpandListBean.CellData> list = expandListBean2.getCellData();
            // Same patch check as in a CellAdapter method; when a patch handles it, the list is
            // not assigned here and this method returns.
            if (PatchProxy.isSupport(new Object[]{list}, cellAdapter, CellAdapter.changeQuickRedirect, false, "7cd967ce7b632f86236b7b30a525e23b", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list}, cellAdapter, CellAdapter.changeQuickRedirect, false, "7cd967ce7b632f86236b7b30a525e23b", new Class[]{List.class}, Void.TYPE);
                return;
            }
            cellAdapter.cellData = list;
            cellAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Requires the adapter to exist, which means initViews must have had a live context. The same
     * listener receives footer taps here and is shared with the adapter.
     */
    public void setClickActionListenr(ExpandView.ClickActionListener clickActionListener2) {
        if (PatchProxy.isSupport(new Object[]{clickActionListener2}, this, changeQuickRedirect, false, "829301bdeeedccf847c1ebf731ee5e1c", 4611686018427387904L, new Class[]{ExpandView.ClickActionListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{clickActionListener2}, this, changeQuickRedirect, false, "829301bdeeedccf847c1ebf731ee5e1c", new Class[]{ExpandView.ClickActionListener.class}, Void.TYPE);
            return;
        }
        this.clickActionListener = clickActionListener2;
        this.adapter.listener = clickActionListener2;
    }
}
