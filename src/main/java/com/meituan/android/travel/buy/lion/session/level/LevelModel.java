/*
 * Holds the per-screen state of the level selector that LevelSessionView reads. It records whether
 * the group views were already built, the ordered level entries (one per group, in display order)
 * and the option tree used to restore selections.
 */
package com.meituan.android.travel.buy.lion.session.level;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.buy.lion.session.bean.BookExt;
import com.meituan.android.travel.buy.lion.session.bean.LevelStock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class LevelModel extends ValueHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by onViewReady after buildView, so later calls only rebind options through
     * restoreSelections.
     */
    boolean built;
    /** True until the levels of a book ext are applied. */
    boolean levelsLoading = true;
    boolean expanded;
    List<LevelEntry> levelEntries;
    /**
     * Root of the option tree. restoreSelections walks it one level per group through each
     * selected option's children.
     */
    List<LevelStock.OptionDetailsBean> selectedOptions;

    public LevelModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cea6ab79ebe57b09586fa907c2d75bfb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cea6ab79ebe57b09586fa907c2d75bfb", new Class[0], Void.TYPE);
        }
    }

    /**
     * One group's level data plus its check flag and chosen option. A new entry starts unchecked
     * with no option chosen.
     */
    public static final class LevelEntry {
        public BookExt.DealExtendInfoBean.LevelsBean levels;
        public boolean checked;
        public LevelStock.OptionDetailsBean selectedOption;

        public LevelEntry(BookExt.DealExtendInfoBean.LevelsBean levels) {
            this.levels = levels;
            this.checked = false;
            this.selectedOption = null;
        }
    }
}
