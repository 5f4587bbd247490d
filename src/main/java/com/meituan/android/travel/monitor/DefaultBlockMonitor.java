/*
 * Checks which blocks of a page are not shown and reports two integrity events to a lazily created
 * TravelMonitor. The class wraps a delegate BlockMonitor. monitorBlocks takes the block iterator,
 * the shown and core tests, the entry matching and both report steps from that delegate, and
 * getState and blockIterator simply forward to it. reportResponseModules relies on monitorCore,
 * which only monitorBlocks sets. Each method first checks PatchProxy and, when a dispatch is
 * reported, runs that dispatch instead of its own body.
 */
package com.meituan.android.travel.monitor;

import android.app.Activity;
import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.base.ripper.TravelWhiteBoard;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.trace.LoganTracer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DefaultBlockMonitor implements BlockMonitor {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on first use inside monitorBlocks and reused afterwards; reportResponseModules reads
     * this field instead of taking a monitor argument.
     */
    private TravelMonitor monitorCore;
    private Context context;
    /**
     * Delegate consulted for the blocks, the state, the per-block tests and the reporting.
     */
    private BlockMonitor blockMonitor;

    public DefaultBlockMonitor(Context context, BlockMonitor blockMonitor) {
        if (PatchProxy.isSupport(new Object[]{context, blockMonitor}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class, BlockMonitor.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, blockMonitor}, this, changeQuickRedirect, false, "", new Class[]{Context.class, BlockMonitor.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.blockMonitor = blockMonitor;
    }

    @Override
    public final void monitorBlocks(Map<String, TravelWhiteBoard.ValueHolder> targetEntries) {
        if (PatchProxy.isSupport(new Object[]{targetEntries}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{targetEntries}, this, changeQuickRedirect, false, "", new Class[]{Map.class}, Void.TYPE);
            return;
        }
        // Does nothing when the context is an Activity that is finishing, or when the delegate
        // reports no state; a context that is not an Activity never stops the check.
        if ((!(this.context instanceof Activity) || !((Activity) this.context).isFinishing()) && blockMonitor.isStateReady()) {
            // 懒加载监控实例
            TravelMonitor travelMonitor;
            // The monitor comes from a PatchProxy dispatch when one is reported; otherwise it is
            // created once from the state's session and duration and kept in monitorCore.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], TravelMonitor.class)) {
                travelMonitor = (TravelMonitor) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], TravelMonitor.class);
            } else {
                if (monitorCore == null) {
                    MonitorState state = getState();
                    MonitorPage session = state.getSession();
                    long duration = state.getDuration();
                    monitorCore = TravelMonitor.create(context, session, duration);
                }
                travelMonitor = monitorCore;
            }
            // Stores the monitor in either case, so a dispatched monitor is also the one later
            // reports use.
            monitorCore = travelMonitor;
            int selectedCount = 0;
            int notShownCoreCount = 0;
            List<RipperBlock2> notShownCoreBlocks = new ArrayList<>();
            Iterator<RipperBlock2> iterator = blockMonitor.blockIterator();
            StringBuilder builder = new StringBuilder();
            while (iterator.hasNext()) {
                RipperBlock2 block = iterator.next();
                // A block counts as not shown when the delegate's isBlockShown is false; the loop
                // asks the delegate, not this class's own isBlockShown.
                boolean notShown = !blockMonitor.isBlockShown(block);
                LoganTracer.writeLog("", "", block.getPresenterLayer().toString() + "" + notShown);
                if (notShown) {
                    // Blocks for which the delegate's isExcluded is true are counted and collected
                    // as core blocks; this class's own isExcluded always returns false.
                    if (blockMonitor.isExcluded(block)) {
                        //核心模块加载未展示
                        notShownCoreCount++;
                        notShownCoreBlocks.add(block);
                        builder.append("\t" + block.getPresenterLayer());
                    }
                    // Only not-shown blocks are matched, so selectedCount is the number of
                    // not-shown blocks that match at least one entry; a block matching several
                    // entries still adds one.
                    if (blockMonitor.matchesAnyEntry(block, targetEntries)) {
                        selectedCount++;
                    }
                }
            }
            LoganTracer.writeLog("", "", notShownCoreCount + "" + notShownCoreBlocks + "" + builder);
            // Example: if blocks A, B and C are all not shown, only A is core, and B and C each
            // match an entry, then reportCoreModules gets 1 with [A] and reportResponseModules
            // gets 2.
            blockMonitor.reportCoreModules(monitorCore, notShownCoreCount, notShownCoreBlocks);
            blockMonitor.reportResponseModules(selectedCount);
        }
    }

    /**
     * Treats a block as shown exactly when its view layer reports isCacheable.
     */
    @Override
    public boolean isBlockShown(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue();
        }
        return block.getViewLayer().isCacheable();
    }

    @Override
    public final boolean isStateReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Ready means the delegate's state is non-null.
        return getState() != null;
    }

    @Override
    public final MonitorState getState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], MonitorState.class)) {
            return (MonitorState) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], MonitorState.class);
        }
        return blockMonitor.getState();
    }

    /**
     * Reports MONITOR_CORE_MODULES_SHOW_INTEGRITY on the given monitor. The flag is true only when
     * the not-shown core count is 0, and the filter comes from getCoreFilter with that same count.
     * Nothing is reported while the delegate has no state.
     */
    @Override
    public final void reportCoreModules(TravelMonitor monitor, int notShownCoreCount, List<RipperBlock2> notShownCoreBlocks) {
        if (PatchProxy.isSupport(new Object[]{monitor, new Integer(notShownCoreCount), notShownCoreBlocks}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{TravelMonitor.class, Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{monitor, new Integer(notShownCoreCount), notShownCoreBlocks}, this, changeQuickRedirect, false, "", new Class[]{TravelMonitor.class, Integer.TYPE, List.class}, Void.TYPE);
        } else if (blockMonitor.isStateReady()) {
            boolean notShownCoreIntegrity = notShownCoreCount == 0;
            Filter2 coreFilter = getState().getCoreFilter(notShownCoreCount);
            // A PatchProxy check against the monitor's own changeQuickRedirect decides whether the
            // report goes to a dispatch or to reportEventWithTarget; for that check the flag is
            // passed as byte 1 or 0.
            if (PatchProxy.isSupport(new Object[]{new Byte(notShownCoreIntegrity ? (byte) 1 : (byte) 0), coreFilter}, monitor, TravelMonitor.changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Boolean.TYPE, Filter2.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(notShownCoreIntegrity ? (byte) 1 : (byte) 0), coreFilter}, monitor, TravelMonitor.changeQuickRedirect, false, "", new Class[]{Boolean.TYPE, Filter2.class}, Void.TYPE);
            } else {
                monitor.reportEventWithTarget(BaseMonitor.EventType.MONITOR_CORE_MODULES_SHOW_INTEGRITY, notShownCoreIntegrity, coreFilter);
            }
        }
    }

    /**
     * Follows the pattern of reportCoreModules for MONITOR_RESPONSE_MODULES_SHOW_INTEGRITY, using
     * the filter from getResponseFilter. The monitor is taken from monitorCore, so monitorBlocks
     * must have set it first. A count of 0 reports true, and any positive count reports false.
     */
    @Override
    public final void reportResponseModules(int notShownCount) {
        if (PatchProxy.isSupport(new Object[]{new Integer(notShownCount)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(notShownCount)}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (blockMonitor.isStateReady()) {
            boolean notShownCoreIntegrity = notShownCount == 0;
            Filter2 responseFilter = getState().getResponseFilter(notShownCount);
            TravelMonitor travelMonitor = monitorCore;
            if (PatchProxy.isSupport(new Object[]{new Byte(notShownCoreIntegrity ? (byte) 1 : (byte) 0), responseFilter}, travelMonitor, TravelMonitor.changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Boolean.TYPE, Filter2.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(notShownCoreIntegrity ? (byte) 1 : (byte) 0), responseFilter}, travelMonitor, TravelMonitor.changeQuickRedirect, false, "", new Class[]{Boolean.TYPE, Filter2.class}, Void.TYPE);
            } else {
                travelMonitor.reportEventWithTarget(BaseMonitor.EventType.MONITOR_RESPONSE_MODULES_SHOW_INTEGRITY, notShownCoreIntegrity, responseFilter);
            }
        }
    }

    /**
     * Always false, so this implementation marks no block as core; monitorBlocks reads the
     * delegate's answer, not this one.
     */
    @Override
    public final boolean isExcluded(RipperBlock2 block) {
        return false;
    }

    /**
     * Returns true at the first map value whose held value the delegate's matchesTarget accepts.
     * Keys are ignored, and an empty map gives false.
     */
    @Override
    public final boolean matchesAnyEntry(RipperBlock2 block, Map<String, TravelWhiteBoard.ValueHolder> map) {
        if (PatchProxy.isSupport(new Object[]{block, map}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{RipperBlock2.class, Map.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{block, map}, this, changeQuickRedirect, false, "", new Class[]{RipperBlock2.class, Map.class}, Boolean.TYPE)).booleanValue();
        }
        for (TravelWhiteBoard.ValueHolder entry : map.values()) {
            if (blockMonitor.matchesTarget(block, entry.value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null target never matches. Otherwise, any matchPriority result other than -1 decides on
     * its own and matches only on 0, so a result of 1 rejects without consulting the validator; at
     * -1, checkValidator decides.
     */
    @Override
    public final boolean matchesTarget(RipperBlock2 block, Object target) {
        if (PatchProxy.isSupport(new Object[]{block, target}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{RipperBlock2.class, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{block, target}, this, changeQuickRedirect, false, "", new Class[]{RipperBlock2.class, Object.class}, Boolean.TYPE)).booleanValue();
        }
        if (target != null) {
            int priority = matchPriority(target, block);
            if (priority != -1) {
                return priority == 0;
            }
            return checkValidator(target, block);
        }
        return false;
    }

    /**
     * Always -1 here, which sends every target to checkValidator; the method is public and not
     * final, so a subclass can return 0 or another value to decide first.
     */
    public int matchPriority(Object target, RipperBlock2 block) {
        //-1 表示不做判断，交给校验器；0 表示匹配
        return -1;
    }

    /**
     * A Validator target decides through its own isValid. Any other target gives false, except
     * that in a debug build a non-null target that is not a Throwable makes this throw a
     * RuntimeException instead.
     */
    public static boolean checkValidator(Object target, RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{target, block}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{Object.class, RipperBlock2.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{target, block}, null, changeQuickRedirect, true, "", new Class[]{Object.class, RipperBlock2.class}, Boolean.TYPE)).booleanValue();
        }
        if (target != null) {
            if (target instanceof Validator) {
                return ((Validator) target).isValid(block);
            }

            // 开发调试环境，校验坐标可以自动忽略 Exception 或 Throwable
            if (!(target instanceof Throwable) && CollectionUtils2.isDebug()) {
                throw new RuntimeException("" + target + "");
            }
        }
        return false;
    }

    /**
     * Forwards to the delegate; monitorBlocks calls the delegate's iterator directly rather than
     * this method.
     */
    @Override
    public final Iterator<RipperBlock2> blockIterator() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Iterator.class)) {
            return (Iterator) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Iterator.class);
        }
        return blockMonitor.blockIterator();
    }
}
