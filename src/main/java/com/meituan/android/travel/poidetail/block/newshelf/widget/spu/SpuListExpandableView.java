/*
 * Lays out a shelf of SPU cells that shows a limited number at first and grows to the full list
 * through a fold button. currentCount is the shared state: isShownWhenCollapsed,
 * updateChildVisibility, updateFoldButton and getFooterStr all compare it with
 * config.collapsedCount. onExpandAnimationEnd moves currentCount to collapsedCount or totalCount,
 * then refreshes the button, the default-expanded flag and the layout, in that order. Removed
 * SpuExpandableView children are pooled in ShelfViewCache for reuse. SpuCellItem wraps one cell
 * bean as an ExpandableItem and builds its header data. config must be assigned before
 * onExpandAnimationEnd, updateChildVisibility, updateFoldButton or getFooterStr run, since they
 * read it without a null check.
 */
package com.meituan.android.travel.poidetail.block.newshelf.widget.spu;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.PoiDetailTracker2;
import com.meituan.android.travel.poidetail.block.newshelf.ShelfViewCache;
import com.meituan.android.travel.poidetail.block.newshelf.bean.DealBuriedData;
import com.meituan.android.travel.poidetail.block.newshelf.bean.ShelfDataBean;
import com.meituan.android.travel.poidetail.block.newshelf.bean.ShelfHeaderBean;
import com.meituan.android.travel.poidetail.block.newshelf.widget.base.ExpandableItem;
import com.meituan.android.travel.poidetail.block.newshelf.widget.base.ExpandableLinearLayout;
import com.meituan.android.travel.poidetail.block.newshelf.widget.deal.DealExpandableView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 折叠控件包装类
 */

public class SpuListExpandableView extends ExpandableLinearLayout implements ExpandableLinearLayout.ExpandAnimationListener {
    /**
     * changeQuickRedirect is read by every PatchProxy guard below. When a patch covers a method,
     * isSupport returns true, the call goes to accessDispatch, and the method's own body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts at 0. Once it reaches config.collapsedCount, the shelf is treated as opened: the
     * button shows the unfold text and the upward arrow.
     */
    public int currentCount;  // 当前展示数量
    /**
     * May be null. Only isShownWhenCollapsed, onItemToggled and getExpandableContainerShowCount
     * check for that.
     */
    public SpuListConfig config;
    /**
     * Read by SpuCellItem.getTitle through getBuriedData to supply the poiId.
     */
    public DealBuriedData buriedData;
    public DealExpandableView.DealClickListener dealClickListener;
    public DealExpandableView.FooterClickListener footerClickListener;
    /**
     * Optional. It is called from onExpandAnimationEnd only when currentCount has already reached
     * collapsedCount.
     */
    private OnCollapseScrollAnchorListener collapseScrollAnchorListener;   //折叠后scroll到锚点回调



    /**
     * Holds the cell list and the counts that drive folding. The constructor does not set
     * expanded, so it starts false.
     */
    public static class SpuListConfig {
        public boolean expanded;
        public List<ShelfDataBean.SpuCellBean> spuCells; // spu数据
        /**
         * Number of cells shown while folded. It is also the container show count and the
         * threshold that currentCount is compared against.
         */
        public int collapsedCount;
        /**
         * Upper index bound for shown cells once currentCount reaches collapsedCount, and the
         * value currentCount takes after a later animation end.
         */
        public int totalCount;
        public int extraCount;
        public String title;
        public String subtitle;                          // 作为埋点参数
        public ShelfDataBean.FootMore footMore;          // 底部按钮


        /**
         * Stores each argument as given; no count is checked against the size of spuCells.
         */
        public SpuListConfig(List<ShelfDataBean.SpuCellBean> spuCells, int collapsedCount, int totalCount, int extraCount, String title, String subtitle, ShelfDataBean.FootMore footMore) {
            this.spuCells = spuCells;
            this.collapsedCount = collapsedCount;
            this.totalCount = totalCount;
            this.extraCount = extraCount;
            this.title = title;
            this.subtitle = subtitle;
            this.footMore = footMore;
        }


    }


    public interface OnCollapseScrollAnchorListener{
        void onCollapseScrollAnchor();
    }

    /**
     * super runs before the patch check, so a patched constructor still gets the base layout set
     * up.
     */
    public SpuListExpandableView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f3ac3be663fee8b6199b57e085be710f", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f3ac3be663fee8b6199b57e085be710f", new Class[]{Context.class}, Void.TYPE);
            return;
        }
    }

    public void setOnDealClickListener(DealExpandableView.DealClickListener listener) {
        dealClickListener = listener;
    }

    public void setFooterClickListener(DealExpandableView.FooterClickListener listener) {
        footerClickListener = listener;
    }

    public void setOnCollapseScrollAnchorListener(OnCollapseScrollAnchorListener listener) {
        collapseScrollAnchorListener = listener;
    }

    @Override
    public final boolean isContentFirst() {
        return true;
    }

    /**
     * A null config hides every index. Example with collapsedCount 3 and totalCount 8: if
     * currentCount is 2, only indices 0 and 1 are shown; if currentCount is 3 or more, indices 0
     * through 7 are shown.
     */
    @Override
    public final boolean isShownWhenCollapsed(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "8a032e4b38b6b969d16d2c6826d6318d", 4611686018427387904L, new Class[]{int.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "8a032e4b38b6b969d16d2c6826d6318d", new Class[]{int.class}, Boolean.TYPE)).booleanValue();
        } else if (config == null) {
            return false;
        } else {
            //未达到额定展示个数，只取达到显示个数对应的个数
            if (currentCount < config.collapsedCount) {
                if (index < currentCount) {
                    return true;
                }
            } else if (index < config.totalCount) {
                return true;
            }

            return false;
        }
    }

    /**
     * Passing this as root gives the button this layout's params, while attachToRoot false leaves
     * attaching it to the base class.
     */
    @Override
    public final View createExpandCollapseView() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5478ed525e6416e470ba1151d52be2b5", 4611686018427387904L, new Class[0], View.class) ? (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5478ed525e6416e470ba1151d52be2b5", new Class[0], View.class) : LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__shelf_folding_container_btn, SpuListExpandableView.this, false);
    }

    /**
     * The base toggle runs first. The click is then tracked with config.subtitle, and tracking is
     * skipped when config is null.
     */
    @Override
    public final void onItemToggled(View expandCollapseView, boolean expanded) {
        if (PatchProxy.isSupport(new Object[]{expandCollapseView, new Byte(expanded ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "fac5d620bc12fee0ea11e344b677a02b", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{expandCollapseView, new Byte(expanded ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "fac5d620bc12fee0ea11e344b677a02b", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.onItemToggled(expandCollapseView, expanded);
        if (config != null) {
            PoiDetailTracker2.trackPoiClick(config.subtitle);
        }
    }


    /**
     * Example with collapsedCount 3 and totalCount 8: from currentCount 0 the first call sets it
     * to 3. A later call, with 3 >= 3, fires the anchor listener and sets it to 8.
     */
    @Override
    public final void onExpandAnimationEnd(ExpandableLinearLayout view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "0aa7dadcf41b368ae8eb42ae2a1d63c7", 4611686018427387904L, new Class[]{ExpandableLinearLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0aa7dadcf41b368ae8eb42ae2a1d63c7", new Class[]{ExpandableLinearLayout.class}, Void.TYPE);
            return;
        }
        if (currentCount >= config.collapsedCount) {
            // This nested guard lets a patch replace only the listener call; the currentCount
            // update after it still runs.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ca6d95f4c41caac5c5655d5b646a1efc", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ca6d95f4c41caac5c5655d5b646a1efc", new Class[0], Void.TYPE);
            } else if(collapseScrollAnchorListener!=null){
                collapseScrollAnchorListener.onCollapseScrollAnchor();
            }
            currentCount = config.totalCount;
        } else {
            currentCount = config.collapsedCount;
        }
        // These steps must follow the currentCount update, because the button text, the arrow and
        // the default-expanded flag are all derived from the new value. requestLayout then
        // re-measures the container.
        updateFoldButton();
        setDefaultExpanded(currentCount >= config.collapsedCount);
        getExpandableContainer().requestLayout();
    }

    /**
     * Only the first min(collapsedCount, childCount) children are touched, and any later child
     * keeps its visibility. Example with collapsedCount 3, five children, currentCount 1 and the
     * layout not expanded: child 0 becomes VISIBLE, children 1 and 2 become INVISIBLE, and
     * children 3 and 4 are left alone. INVISIBLE keeps each slot's space in the layout, unlike
     * GONE.
     */
    @Override
    public final void updateChildVisibility() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd65cfb4b61df4258e85bf4417c5845d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd65cfb4b61df4258e85bf4417c5845d", new Class[0], Void.TYPE);
            return;
        }
        int count = Math.min(config.collapsedCount, getExpandableContainer().getChildCount());
        for (int i = 0; i < count; i++) {
            View child = getExpandableContainer().getChildAt(i);
            // Cells below currentCount are shown regardless of the layout's expanded flag.
            if (i < currentCount) {
                //当前展示，一定展示
                child.setVisibility(VISIBLE);
            }else if ( i < getExpandableContainerShowCount()){
                //默认展示的展开前让invisible，展开后visible
                if (expanded) {
                    child.setVisibility(VISIBLE);
                } else {
                    child.setVisibility(INVISIBLE);
                }
            }  else {
                child.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    public int getExpandableContainerShowCount() {
        // Returns 0 while config is null, so nothing counts as shown by default before
        // configuration.
        return config != null ? config.collapsedCount : 0;
    }

    /**
     * Does nothing visible if the inflated footer has no shelf_fold_btn. Otherwise it sets the
     * footer text and puts an up arrow (when currentCount >= collapsedCount) or a down arrow in
     * the right-hand drawable slot.
     */
    public void updateFoldButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ceb6624a8c522d1ccdac622ccd278636", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ceb6624a8c522d1ccdac622ccd278636", new Class[0], Void.TYPE);
        } else {
            int toFolder = currentCount >= config.collapsedCount ? 1 : 0;
            TextView foldButton = (TextView) getExpandCollapseView().findViewById(R.id.shelf_fold_btn);
            if (foldButton != null) {
                foldButton.setText(getFooterStr());
                foldButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, (toFolder != 0) ? R.drawable.trip_travel__poi_shelf_grey_arrow_top : R.drawable.trip_travel__poi_shelf_grey_arrow_bottom, 0);
            }
        }
    }

    /**
     * Picks the label in priority order. The unfold string wins once currentCount reaches
     * collapsedCount; otherwise the server's footMore text is used when present and non-empty;
     * otherwise the look-all string.
     */
    public String getFooterStr() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d5d4def8b0207598031923b08599d540", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d5d4def8b0207598031923b08599d540", new Class[0], String.class);
        }
        boolean toFolder = currentCount >= config.collapsedCount;
        String footer = "";
        if (toFolder) {
            footer = getContext().getString(R.string.trip_travel__shelf_unfold);
        } else if (config.footMore != null && !TextUtils.isEmpty(config.footMore.getText())) {
            footer = config.footMore.getText();
        } else {
            footer = getContext().getString(R.string.trip_travel__look_all);
        }
        return footer;
    }




    /**
     * Only SpuExpandableView children are pooled; any other removed view is ignored.
     */
    @Override
    public final void onItemRemoved(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a676ddc4e72e534ab82aa19b294ff78e", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a676ddc4e72e534ab82aa19b294ff78e", new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (view instanceof SpuExpandableView) {
            // The view's bounds are reset to zero size before it enters the shared pool, so the
            // next owner starts from a fresh layout.
            view.layout(0, 0, 0, 0);
            ShelfViewCache cache = ShelfViewCache.getInstance();
            SpuExpandableView spuView = (SpuExpandableView) view;
            // 回收视图，缓存最多20个
            if (PatchProxy.isSupport(new Object[]{spuView}, cache, ShelfViewCache.changeQuickRedirect, false, "fb750a3295b9c8eb388940d4c80ccaf4", 4611686018427387904L, new Class[]{SpuExpandableView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{spuView}, cache, ShelfViewCache.changeQuickRedirect, false, "fb750a3295b9c8eb388940d4c80ccaf4", new Class[]{SpuExpandableView.class}, Void.TYPE);
            } else if (spuView != null && cache.spuExpandableViews.size() < 20) {
                cache.spuExpandableViews.offer(spuView);
            }
        }
    }

    /**
     * Static accessor used by SpuCellItem. view must be non-null.
     */
    public static DealBuriedData getBuriedData(SpuListExpandableView view) {
        return view.buriedData;
    }

    /**
     * Adapts one SpuCellBean to ExpandableItem. It keeps the owning list view for buried data, and
     * first/last to place dividers.
     */
    public static final class SpuCellItem implements ExpandableItem {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final SpuListExpandableView view;
        public final ShelfDataBean.SpuCellBean bean;
        public final boolean first;
        public final boolean last;
        /**
         * Returned unchanged by getCount.
         */
        public final int count;

        public SpuCellItem(SpuListExpandableView view, ShelfDataBean.SpuCellBean bean, boolean first, boolean last, int count) {
            this.view =view;
            this.bean=bean;
            this.first=first;
            this.last=last;
            this.count=count;
        }


        @Override
        public final Object getData() {
            return bean;
        }

        /**
         * Builds a new header from the bean on every call. needDivider is false only for an item
         * that is last but not first. A single item (first and last) gets a divider, and so does
         * every non-last item.
         */
        @Override
        public final Object getItem() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e21b9d016b2024e8c76e2ee26acce87", 4611686018427387904L, new Class[0], ShelfHeaderBean.class)) {
                return (ShelfHeaderBean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e21b9d016b2024e8c76e2ee26acce87", new Class[0], ShelfHeaderBean.class);
            } else {
                ShelfHeaderBean headerBean = bean.generateHeaderData();
                if (first || !last) {
                    headerBean.needDivider = true;
                } else {
                    headerBean.needDivider = false;
                }
                return headerBean;
            }
        }

        @Override
        public final boolean isVisible() {
            // Visibility follows the bean's default-open flag.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "101afeab5d923699edd06b0a0ab9cfa8", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "101afeab5d923699edd06b0a0ab9cfa8", new Class[0], Boolean.TYPE)).booleanValue() : bean.isDefaultOpen();
        }

        @Override
        public final boolean isExpanded() {
            return true;
        }

        @Override
        public final String getTitle() {
            // Uses the owning view's poiId when buried data is set, and otherwise an empty string.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd518cf87509b54387e93efb01f8b012", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd518cf87509b54387e93efb01f8b012", new Class[0], String.class) : SpuListExpandableView.getBuriedData(view) != null ? SpuListExpandableView.getBuriedData(view).poiId : "";
        }

        @Override
        public final int getCount() {
            return count;
        }
    }
}
