/*
 * Drives a multi-level option picker for one session. A SessionEvent builds the list of level
 * entries, a chosen date starts a stock request keyed by LevelStockEvent, and the stock response
 * stores the options, expands the picker and resets the selections. User events reach onEvent:
 * picking an option updates that level and clears every later one, and each update that reaches a
 * level posts the full selection as a SelectedOptionsEvent. The LevelModel held by the view is the
 * state every step reads and writes. setBlock must run before any of these events arrive, because
 * it makes the subscriptions.
 */
package com.meituan.android.travel.buy.lion.session.level;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.lion.LionPicActivity;
import com.meituan.android.travel.buy.lion.session.SessionEvent;
import com.meituan.android.travel.buy.lion.session.bean.BookExt;
import com.meituan.android.travel.buy.lion.session.bean.LevelStock;
import com.meituan.android.travel.buy.lion.session.date.DateAdapter;
import com.meituan.android.travel.buy.lion.session.date.DateInfo;
import com.meituan.android.travel.buy.lion.session.net.LevelStockModel;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.android.travel.utils.DialogUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LevelPresenter extends BasePresenter<LevelSessionView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sent with each LevelStockModel built in fetchLevelStock; it is assigned only in the
     * constructor.
     */
    private long stockId;
    /**
     * Set by fetchLevelStock, and stays null when the context is not an Activity. applyLevelStock
     * dismisses it and clears it.
     */
    private ProgressDialog loadingDialog;

    public LevelPresenter(Context context, LevelSessionView view, long stockId) {
        super(context, view);
        // Methods here open with the same PatchProxy check: when isSupport reports a redirect,
        // accessDispatch handles the call and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{context, view, new Long(stockId)}, this, changeQuickRedirect, false, "efc6905f81abda9d0a5bb362a02cdd79", 6917529027641081856L, new Class[]{Context.class, LevelSessionView.class, long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, view, new Long(stockId)}, this, changeQuickRedirect, false, "efc6905f81abda9d0a5bb362a02cdd79", new Class[]{Context.class, LevelSessionView.class, long.class}, void.class);
        } else {
            this.stockId = stockId;
        }
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "ccd1f3ecbc30743237155910f7c1f496", 4611686018427387904L, new Class[]{RipperBlock2.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "ccd1f3ecbc30743237155910f7c1f496", new Class[]{RipperBlock2.class}, void.class);
        } else {
            super.setBlock(block);
            // These three subscriptions wire the whole flow: a DateInfo starts a stock fetch, a
            // SessionEvent rebuilds the levels, and a stock result applies the options.
            subscribeKey(Event.getKey(DateInfo.class), DateInfo.class, DateEventAction.create(this, block));
            subscribeType(SessionEvent.class, SessionEventAction.create(this));
            // The key comes from LevelStockEvent but the payload type is LevelStock. This matches
            // the key fetchLevelStock gives to LevelStockModel and to requestData.
            subscribeKey(Event.getKey(LevelStockEvent.class), LevelStock.class, LevelStockAction.create(this));
        }
    }

    @Override
    public final void onEvent(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "ab3170f518eff86f0ab1283bbe136878", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "ab3170f518eff86f0ab1283bbe136878", new Class[]{Object.class}, void.class);
        } else if (event == null) {
        } else {
            // Only three event types are handled; null and any other type leave the model
            // unchanged.
            if (event instanceof LevelSelection) {
                final LevelSelection selection = (LevelSelection) event;
                final List<LevelModel.LevelEntry> levelEntries = getView().getModel().levelEntries;
                // Out-of-range indexes are dropped, because updateOption does not check for a
                // negative one.
                if (selection.index >= 0 && selection.index < levelEntries.size()) {
                    // changed=true marks the picked level checked and, for a non-null option,
                    // makes the next level checkable. Example: with 2 levels, index 0 and option X
                    // posts [X, null].
                    updateOption(selection.index, selection.option, true);
                }
            } else if (event instanceof SelectionCheckEvent) {
                final List<LevelModel.LevelEntry> levelEntries = getView().getModel().levelEntries;
                // expanded becomes true only after a non-null stock response and false after a
                // null one. While it is false, a DateAdapterTag is posted instead of inspecting
                // the levels.
                if (!getView().getModel().expanded) {
                    postKeyedEvent(Event.getKey(DateAdapter.DateAdapterTag.class), new DateAdapter.DateAdapterTag());
                    return;
                }
                // show the label of the first level that has no selection yet
                for (final LevelModel.LevelEntry entry : levelEntries) {
                    if (entry.selectedOption == null) {
                        // The context must be an Activity here; otherwise the cast throws.
                        TravelCompatUtils.showToast((Activity) getContext(), entry.levels.getLabel(), true);
                        return;
                    }
                }
            } else if (event instanceof LevelSpec) {
                final LevelSpec spec = (LevelSpec) event;
                // A spec with an empty or null label opens nothing.
                if (!TextUtils.isEmpty(spec.label)) {
                    LionPicActivity.start(getContext(), spec.key, spec.label);
                }
            }
        }
    }

    /**
     * Sets the option at position, resets all later levels, then publishes the whole selection.
     * Example: with 3 levels, picking X at 0 clears levels 1 and 2, makes only level 1 checkable,
     * and posts [X, null, null]. A position past the last level (any position when there are no
     * levels) changes and posts nothing.
     */
    private void updateOption(int position, LevelStock.OptionDetailsBean option, boolean changed) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), option, new Byte(changed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "760529a2b2dfa2a6f7f3df64a48a1ef5", 4611686018427387904L, new Class[]{int.class, LevelStock.OptionDetailsBean.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), option, new Byte(changed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "760529a2b2dfa2a6f7f3df64a48a1ef5", new Class[]{int.class, LevelStock.OptionDetailsBean.class, boolean.class}, void.class);
            return;
        }
        final List<LevelModel.LevelEntry> levelEntries = getView().getModel().levelEntries;
        // Only the upper bound is guarded. Callers here pass 0, or an index that onEvent has
        // already range-checked.
        if (position >= levelEntries.size()) {
            return;
        }
        // 设置选择的 option
        levelEntries.get(position).selectedOption = option;
        // 设置 checked
        levelEntries.get(position).checked = changed;
        // 清空下一个 option, 并设置 checkable
        for (int i = position + 1; i < levelEntries.size(); i++) {
            final LevelModel.LevelEntry entry = levelEntries.get(i);
            entry.selectedOption = null;
            // Only the level right after the changed one becomes checkable, and only when an
            // option was picked; passing null leaves every later level unchecked.
            entry.checked = option != null && i == position + 1;
        }
        // One slot per level, in level order, with null for levels that have no selection. The
        // list is new, so later reassignments of selectedOption do not alter what was posted.
        final List<LevelStock.OptionDetailsBean> options = new ArrayList<>();
        for (int i = 0; i < levelEntries.size(); i++) {
            options.add(levelEntries.get(i).selectedOption);
        }
        final SelectedOptionsEvent e = new SelectedOptionsEvent();
        e.options = options;
        postKeyedEvent(Event.getKey(SelectedOptionsEvent.class), e);
    }

    /**
     * Rebuilds the entries from a successful SessionEvent, one LevelEntry per levels bean, in
     * order. A null or unsuccessful event returns before the model is touched.
     */
    public static void applyBookExtLevels(LevelPresenter presenter, SessionEvent event) {
        if (PatchProxy.isSupport(new Object[]{presenter, event}, null, changeQuickRedirect, true, "2d6254c997a7b7ad908af35271d9c887", 4611686018427387904L, new Class[]{LevelPresenter.class, SessionEvent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{presenter, event}, null, changeQuickRedirect, true, "2d6254c997a7b7ad908af35271d9c887", new Class[]{LevelPresenter.class, SessionEvent.class}, void.class);
            return;
        }
        if (event == null || !event.isSuccess()) {
            return;
        }

        final BookExt bookExt = event.bookExt;
        final LevelModel model = presenter.getView().getModel();
        final List<BookExt.DealExtendInfoBean.LevelsBean> levelBeanList = bookExt.getDealExtendInfo().getLevels();
        // 根据 Session book ext 设置票种信息
        if (PatchProxy.isSupport(new Object[]{levelBeanList}, model, LevelModel.changeQuickRedirect, false, "0cf4da8132636351987c3f5f11799753", 4611686018427387904L, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{levelBeanList}, model, LevelModel.changeQuickRedirect, false, "0cf4da8132636351987c3f5f11799753", new Class[]{List.class}, void.class);
        } else {
            if (TravelCompatUtils.isCollectionEmpty(levelBeanList)) {
                // The list is immutable, but nothing adds to it afterwards: updateOption returns
                // before touching it, because every position is past the end.
                model.levelEntries = Collections.emptyList();
            } else {
                model.levelEntries = new ArrayList<>(levelBeanList.size());
                for (final BookExt.DealExtendInfoBean.LevelsBean bean : levelBeanList) {
                    model.levelEntries.add(new LevelModel.LevelEntry(bean));
                }
            }
            // Loading is marked finished only after the new list is assigned, on both the empty
            // and the filled path.
            model.levelsLoading = false;
        }
    }

    /**
     * Handles a stock response. A null result shows a data error and collapses the levels;
     * otherwise the options are stored and the levels expand. Both paths call updateOption(0,
     * ...), which does nothing when there are no levels.
     */
    public static void applyLevelStock(LevelPresenter presenter, LevelStock levelStock) {
        if (PatchProxy.isSupport(new Object[]{presenter, levelStock}, null, changeQuickRedirect, true, "07ae8a6fd8164683f3eb15589d32c9d4", 4611686018427387904L, new Class[]{LevelPresenter.class, LevelStock.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{presenter, levelStock}, null, changeQuickRedirect, true, "07ae8a6fd8164683f3eb15589d32c9d4", new Class[]{LevelPresenter.class, LevelStock.class}, void.class);
            return;
        }
        // The dialog is dismissed first, whether or not the response is null.
        if (presenter.loadingDialog != null) {
            presenter.loadingDialog.dismiss();
            presenter.loadingDialog = null;
        }
        // A null response also clears the stored options, so the picker has nothing to offer until
        // a later date succeeds.
        if (levelStock == null) {
            TravelCompatUtils.showToast((Activity) presenter.getContext(), presenter.getContext().getString(R.string.trip_travel__data_error), true);

            presenter.getView().getModel().selectedOptions = null;
            presenter.getView().getModel().expanded = false;
            // clear all selections; the first level stays unchecked
            presenter.updateOption(0, null, false);
        } else {
            presenter.getView().getModel().selectedOptions = levelStock.getOptionDetails();
            presenter.getView().getModel().expanded = true;
            // clear all selections; only the first level is checked
            presenter.updateOption(0, null, true);
        }
    }

    /**
     * Formats info.date with ymdFormatter and posts a LevelStockModel that carries the stockId and
     * that date under the LevelStockEvent key. It then removes any stored value for the key and
     * requests fresh data. The response returns through LevelStockAction to applyLevelStock.
     */
    public static void fetchLevelStock(LevelPresenter presenter, RipperBlock2 block, DateInfo info) {
        if (PatchProxy.isSupport(new Object[]{presenter, block, info}, null, changeQuickRedirect, true, "3fa0e20a8844323846eda3b8291e744d", 4611686018427387904L, new Class[]{LevelPresenter.class, RipperBlock2.class, DateInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{presenter, block, info}, null, changeQuickRedirect, true, "3fa0e20a8844323846eda3b8291e744d", new Class[]{LevelPresenter.class, RipperBlock2.class, DateInfo.class}, void.class);
            return;
        }
        final String date = DateUtils.ymdFormatter.format(info.date);
        presenter.postModel(new LevelStockModel(presenter.getContext(), Event.getKey(LevelStockEvent.class), block, presenter.stockId, date));
        // The same LevelStockEvent key links the posted model, this removal, the request below and
        // the subscription made in setBlock.
        presenter.resolveWhiteBoard().remove(Event.getKey(LevelStockEvent.class));
        presenter.resolveWhiteBoard().requestData(Event.getKey(LevelStockEvent.class));
        final Context context = presenter.getContext();
        ProgressDialog dialog;
        // Two PatchProxy checks against DialogUtils2's redirect, for the five- and six-argument
        // forms, can supply the dialog; if neither applies, the dialog is built below.
        if (PatchProxy.isSupport(new Object[]{context, null, "加载中", new Byte((byte) 1), new Byte((byte) 0)}, null, DialogUtils2.changeQuickRedirect, true, "077603fcb78f9fcdba2ddcfaeece377e", 4611686018427387904L, new Class[]{Context.class, CharSequence.class, CharSequence.class, boolean.class, boolean.class}, ProgressDialog.class)) {
            dialog = (ProgressDialog) PatchProxy.accessDispatch(new Object[]{context, null, "加载中", new Byte((byte) 1), new Byte((byte) 0)}, null, DialogUtils2.changeQuickRedirect, true, "077603fcb78f9fcdba2ddcfaeece377e", new Class[]{Context.class, CharSequence.class, CharSequence.class, boolean.class, boolean.class}, ProgressDialog.class);
        } else if (PatchProxy.isSupport(new Object[]{context, null, "加载中", new Byte((byte) 1), new Byte((byte) 0), null}, null, DialogUtils2.changeQuickRedirect, true, "7f4b518844db96b7b93990a3de125d77", 4611686018427387904L, new Class[]{Context.class, CharSequence.class, CharSequence.class, boolean.class, boolean.class, DialogInterface.OnCancelListener.class}, ProgressDialog.class)) {
            dialog = (ProgressDialog) PatchProxy.accessDispatch(new Object[]{context, null, "加载中", new Byte((byte) 1), new Byte((byte) 0), null}, null, DialogUtils2.changeQuickRedirect, true, "7f4b518844db96b7b93990a3de125d77", new Class[]{Context.class, CharSequence.class, CharSequence.class, boolean.class, boolean.class, DialogInterface.OnCancelListener.class}, ProgressDialog.class);
        } else {
            // indeterminate, non-cancelable loading dialog; only shown on a live activity
            dialog = null;
            // With a non-Activity context the dialog stays null, so applyLevelStock has nothing to
            // dismiss.
            if (context instanceof Activity) {
                final Activity activity = (Activity) context;
                dialog = new ProgressDialog(activity);
                dialog.setTitle(null);
                dialog.setMessage("加载中");
                dialog.setIndeterminate(true);
                dialog.setCancelable(false);
                // For a finishing activity the dialog is created and stored but not shown; dismiss
                // is still called on it later.
                if (!activity.isFinishing()) {
                    dialog.show();
                }
            }
        }
        // The field is overwritten whether or not a dialog was created.
        presenter.loadingDialog = dialog;
    }
}
