/*
 * Base ripper that lazily creates a TravelWhiteBoard as its block helper, listens for its ready
 * signal, and hands the resulting value map to a DefaultBlockMonitor subclass. That subclass
 * changes two decisions. A block counts as shown when its Gate view says it is ready. A BannerBean
 * or Long value is matched against a block by checking whether the view's model already holds
 * data: 0 means filled, 1 means not. blockIterator flattens every BlockManager in blockMap into
 * one sequence of RipperBlock2. getState, getViewGroups and getBlocks return null here.
 */
package com.meituan.android.travel.base.ripper;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.base.BaseRipper;
import com.meituan.android.travel.monitor.BlockMonitor;
import com.meituan.android.travel.monitor.DefaultBlockMonitor;
import com.meituan.android.travel.monitor.Gate;
import com.meituan.android.travel.monitor.TravelMonitor;
import com.meituan.android.travel.poidetail.block.banner.BannerView;
import com.meituan.android.travel.poidetail.block.banner.BannerViewModel;
import com.meituan.android.travel.poidetail.blocks.consult.ConsultChatModel;
import com.meituan.android.travel.poidetail.blocks.consult.ConsultView;
import com.meituan.android.travel.poidetail.blocks.expand.ExpandState;
import com.meituan.android.travel.poidetail.blocks.expand.ExpandView;
import com.meituan.android.travel.poidetail.blocks.feed.FeedBlockModel;
import com.meituan.android.travel.poidetail.blocks.feed.FeedBlockView;
import com.meituan.android.travel.poidetail.blocks.qa.QaBlockView;
import com.meituan.android.travel.poidetail.blocks.qa.QaModel;
import com.meituan.android.travel.poidetail.retrofit.bean.BannerBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.CollectionUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Base ripper that is its own BlockMonitor. Every monitor method forwards to the
 * DefaultBlockMonitor built in the constructor, and the TravelWhiteBoard it creates reports
 * completion back through onAllReady.
 */
public abstract class TravelBaseRipper extends BaseRipper implements TravelWhiteBoard.ReadyListener, BlockMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only in the constructor, so if the constructor's redirect runs it stays null and every
     * delegating method below would hit a null reference.
     */
    private DefaultBlockMonitor monitor;

    /**
     * Static accessor for the inherited blockMap, used by the anonymous iterator to reach the
     * outer instance's map.
     */
    public static HashMap getBlockMap(TravelBaseRipper ripper) {
        return ripper.blockMap;
    }

    public TravelBaseRipper(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b8cfb4050ef6906dfd8e2b19805a5699", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b8cfb4050ef6906dfd8e2b19805a5699", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Built with this ripper as its second argument; the two overrides below replace the
        // default shown check and the default priority rule.
        this.monitor = new DefaultBlockMonitor(context, this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            // A block whose view layer implements Gate decides its own visibility through isReady;
            // null blocks and all other views fall back to the superclass rule.
            @Override // com.meituan.android.travel.monitor.DefaultBlockMonitor
            public final boolean isBlockShown(RipperBlock2 block) {
                if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "4bbec299785f35236004a1c39349bcea", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "4bbec299785f35236004a1c39349bcea", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue();
                } else if (block != null && (block.getViewLayer() instanceof Gate)) {
                    return ((Gate) block.getViewLayer()).isReady();
                } else {
                    return super.isBlockShown(block);
                }
            }

            // Returns -1 when there is no block or view layer, 0 when the block's model holds the
            // data the value calls for, and 1 when it does not. Values that are neither BannerBean
            // nor Long get the superclass result. Example: a BannerBean against a BannerView whose
            // model has a non-empty front image gives 0; the same bean against a ConsultView gives
            // 1.
            @Override // com.meituan.android.travel.monitor.DefaultBlockMonitor
            public final int matchPriority(Object obj, RipperBlock2 block) {
                if (PatchProxy.isSupport(new Object[]{obj, block}, this, changeQuickRedirect, false, "bc2e27442c023287527067165d5752cc", 4611686018427387904L, new Class[]{Object.class, RipperBlock2.class}, Integer.TYPE)) {
                    return ((Integer) PatchProxy.accessDispatch(new Object[]{obj, block}, this, changeQuickRedirect, false, "bc2e27442c023287527067165d5752cc", new Class[]{Object.class, RipperBlock2.class}, Integer.TYPE)).intValue();
                } else if (block == null || block.getViewLayer() == null) {
                    return -1;
                } else {
                    // For a BannerBean, only a BannerView can score 0; every other view type falls
                    // through to 1.
                    if (obj instanceof BannerBean) {
                        if (block.getViewLayer() instanceof BannerView) {
                            BannerViewModel bannerModel = (BannerViewModel) ((BannerView) block.getViewLayer()).getModel();
                            if (bannerModel != null && bannerModel.getData() != null && !TextUtils.isEmpty(bannerModel.getData().getFrontImg())) {
                                return 0;
                            }
                        }
                        return 1;
                    } else if (!(obj instanceof Long)) {
                        return super.matchPriority(obj, block);
                    } else {
                        if (block.getViewLayer() instanceof ConsultView) {
                            ConsultChatModel chatModel = (ConsultChatModel) ((ConsultView) block.getViewLayer()).getModel();
                            if (chatModel != null && chatModel.getData() != null && !TextUtils.isEmpty(chatModel.getData().url)) {
                                return 0;
                            }
                        } else if (block.getViewLayer() instanceof ExpandView) {
                            ExpandState expandState = (ExpandState) ((ExpandView) block.getViewLayer()).getModel();
                            if (expandState != null && expandState.getData() != null && expandState.getData().getPicassoData() != null) {
                                return 0;
                            }
                        } else if (block.getViewLayer() instanceof QaBlockView) {
                            QaModel qaModel = (QaModel) ((QaBlockView) block.getViewLayer()).getModel();
                            // The QA block counts as filled only when content is non-empty and
                            // isDisplay is not zero.
                            if (qaModel != null && qaModel.getData() != null && !CollectionUtils.isEmpty(qaModel.getData().content) && qaModel.getData().isDisplay != 0) {
                                return 0;
                            }
                        } else if (block.getViewLayer() instanceof FeedBlockView) {
                            FeedBlockModel feedModel = (FeedBlockModel) ((FeedBlockView) block.getViewLayer()).getModel();
                            if (feedModel != null && feedModel.getData() != null) {
                                return 0;
                            }
                        }
                        return 1;
                    }
                }
            }
        };
    }

    /**
     * Double-checked lazy creation: the first read returns quickly once the board exists, and the
     * second null check inside the lock keeps two threads from each making a board.
     */
    @Override
    public RipperModel getBlockHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "65c29f580eaa7f68f3b0fda02f8518a5", 4611686018427387904L, new Class[0], RipperModel.class)) {
            return (RipperModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "65c29f580eaa7f68f3b0fda02f8518a5", new Class[0], RipperModel.class);
        } else if (this.blockHelper != null) {
            return this.blockHelper;
        } else {
            synchronized (this) {
                if (this.blockHelper == null) {
                    TravelWhiteBoard travelWhiteBoard = new TravelWhiteBoard();
                    // The listener is attached before the board is stored in blockHelper, so its
                    // completion callback reaches onAllReady.
                    travelWhiteBoard.readyListener = this;
                    this.blockHelper = travelWhiteBoard;
                }
                return this.blockHelper;
            }
        }
    }

    @Override
    public BlockMonitor.MonitorState getState() {
        return null;
    }

    @Override
    public List<ViewGroup> getViewGroups() {
        return null;
    }

    /**
     * Entry point of TravelWhiteBoard's ready callback; it passes the value map through
     * monitorBlocks to the monitor unchanged.
     */
    @Override
    public final void onAllReady(Map<String, TravelWhiteBoard.ValueHolder> map) {
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "8d88055adaa3ace849aa74241b09f80e", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "8d88055adaa3ace849aa74241b09f80e", new Class[]{Map.class}, Void.TYPE);
            return;
        }
        monitorBlocks(map);
    }

    @Override
    public List<RipperBlock2> getBlocks(ViewGroup viewGroup) {
        return null;
    }

    /**
     * Returns a fresh iterator each call that walks the live blockMap lazily, in HashMap order,
     * which is unspecified. Changing blockMap while the iterator is in use can throw
     * ConcurrentModificationException.
     */
    @Override
    public final Iterator<RipperBlock2> blockIterator() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1aa85ed600393f070edbb307b7de85bf", 4611686018427387904L, new Class[0], Iterator.class) ? (Iterator) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1aa85ed600393f070edbb307b7de85bf", new Class[0], Iterator.class) : new Iterator() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Iterator over the manager currently being read; it is null before the first hasNext
            // and after a manager whose block list was null.
            private Iterator<RipperBlock2> current;
            // Captured when the iterator is created, from the outer ripper's map.
            private Iterator<BlockManager> groups = TravelBaseRipper.getBlockMap(TravelBaseRipper.this).values().iterator();

            @Override
            public final boolean hasNext() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "abf440cb88457740fe99bca5eccdc8f1", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "abf440cb88457740fe99bca5eccdc8f1", new Class[0], Boolean.TYPE)).booleanValue();
                }
                // Advance through the groups until one yields a non-empty block list.
                while (true) {
                    // Example: for managers whose blocks are [], null and [a], the loop skips the
                    // empty list and the null one, points current at [a]'s iterator and returns
                    // true.
                    if (this.current != null && this.current.hasNext()) {
                        return true;
                    }
                    if (!this.groups.hasNext()) {
                        return false;
                    }
                    List blocks = this.groups.next().getBlocks();
                    if (blocks != null) {
                        this.current = blocks.iterator();
                    } else {
                        this.current = null;
                    }
                }
            }

            // Relies on hasNext having positioned current first. On a fresh iterator current is
            // null, so calling next straight away throws NullPointerException; past the end, the
            // exhausted list iterator's own exception applies.
            @Override
            public final Object next() {
                return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "427bb37eebb257fd209222e445361624", 4611686018427387904L, new Class[0], RipperBlock2.class) ? (RipperBlock2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "427bb37eebb257fd209222e445361624", new Class[0], RipperBlock2.class) : this.current.next();
            }
        };
    }

    /**
     * Used by onAllReady; the map passes unchanged to the monitor's own monitorBlocks.
     */
    @Override
    public final void monitorBlocks(Map<String, TravelWhiteBoard.ValueHolder> map) {
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "083e228c69254e969af8a4077e44a692", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "083e228c69254e969af8a4077e44a692", new Class[]{Map.class}, Void.TYPE);
        } else {
            this.monitor.monitorBlocks(map);
        }
    }

    /**
     * Forwards the monitor, the count and the block list untouched; any filtering happens inside
     * DefaultBlockMonitor.
     */
    @Override
    public final void reportCoreModules(TravelMonitor travelMonitor, int i, List<RipperBlock2> list) {
        if (PatchProxy.isSupport(new Object[]{travelMonitor, new Integer(i), list}, this, changeQuickRedirect, false, "28958652e63b2b754d9d52c951f59c26", 4611686018427387904L, new Class[]{TravelMonitor.class, Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelMonitor, new Integer(i), list}, this, changeQuickRedirect, false, "28958652e63b2b754d9d52c951f59c26", new Class[]{TravelMonitor.class, Integer.TYPE, List.class}, Void.TYPE);
        } else {
            this.monitor.reportCoreModules(travelMonitor, i, list);
        }
    }

    @Override
    public final void reportResponseModules(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "df4c56ff72509a40d08a98c95b2f66fd", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "df4c56ff72509a40d08a98c95b2f66fd", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.monitor.reportResponseModules(i);
        }
    }

    /**
     * Readiness comes wholly from the delegate monitor; this class keeps no state of its own.
     */
    @Override
    public final boolean isStateReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9ac2a7a49ebe6fd88cbb6a5097e19a4", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9ac2a7a49ebe6fd88cbb6a5097e19a4", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return this.monitor.isStateReady();
    }

    /**
     * Goes through the anonymous monitor, so the Gate rule above applies here too.
     */
    @Override
    public final boolean isBlockShown(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "8c8db8d7adf01f8946879694546c64b6", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "8c8db8d7adf01f8946879694546c64b6", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue();
        }
        return this.monitor.isBlockShown(block);
    }

    /**
     * The only delegating method left non-final, so subclasses can change which blocks are
     * excluded without touching the monitor.
     */
    @Override
    public boolean isExcluded(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "863d2b6d84e7123262a78de512a96782", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "863d2b6d84e7123262a78de512a96782", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue();
        }
        return this.monitor.isExcluded(block);
    }

    /**
     * Matching uses the anonymous monitor, whose matchPriority override may shape the outcome for
     * BannerBean and Long values.
     */
    @Override
    public final boolean matchesAnyEntry(RipperBlock2 block, Map<String, TravelWhiteBoard.ValueHolder> map) {
        if (PatchProxy.isSupport(new Object[]{block, map}, this, changeQuickRedirect, false, "fc1cc3b7f4eb55c55b39c9c8eda250d8", 4611686018427387904L, new Class[]{RipperBlock2.class, Map.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{block, map}, this, changeQuickRedirect, false, "fc1cc3b7f4eb55c55b39c9c8eda250d8", new Class[]{RipperBlock2.class, Map.class}, Boolean.TYPE)).booleanValue();
        }
        return this.monitor.matchesAnyEntry(block, map);
    }

    /**
     * Same delegation as above, for a single target value instead of a whole map.
     */
    @Override
    public final boolean matchesTarget(RipperBlock2 block, Object obj) {
        if (PatchProxy.isSupport(new Object[]{block, obj}, this, changeQuickRedirect, false, "30c3bb882be70e288a276d65acd5f99c", 4611686018427387904L, new Class[]{RipperBlock2.class, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{block, obj}, this, changeQuickRedirect, false, "30c3bb882be70e288a276d65acd5f99c", new Class[]{RipperBlock2.class, Object.class}, Boolean.TYPE)).booleanValue();
        }
        return this.monitor.matchesTarget(block, obj);
    }
}
