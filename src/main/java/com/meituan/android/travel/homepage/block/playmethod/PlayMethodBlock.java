/*
 * Drives a block that shows a titled list of POIs taken from a PlayMethodModel. createView builds
 * and stores the view, and onViewReady needs that view, so createView must run first. onViewReady
 * rebinds only when the model's needsRefresh flag is set, and it clears the flag as it does so.
 * When the model says to show, it fills the title, the "all" link and the list adapter. It then
 * installs a click listener that reports jumps to JumpMonitor and forwards POI taps to the
 * presenter; otherwise it hides the view. getLayoutId and isCacheable both follow the same
 * isShowInList check.
 */
package com.meituan.android.travel.homepage.block.playmethod;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.jumpmonitoring.JumpMonitor;
import com.meituan.android.travel.jumpmonitoring.JumpMonitorHelper.JumpInfo;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class PlayMethodBlock extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by createView and used by onViewReady, which expects it to be non-null.
     */
    private PlayMethodView playMethodView;
    /**
     * Public and assigned from outside; while it is null, every click callback skips JumpMonitor
     * reporting.
     */
    public JumpInfo jumpData;
    /**
     * Page key from the constructor, passed on to the list adapter whenever the view is bound.
     */
    private String pageKey;

    @Override
    public final ValueHolder createModel() {
        // When a patch is registered for a method, each changeQuickRedirect check hands the call to it
        // and the body below is skipped.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bc76f07b0752bf6eb58d9d595dd0ed0a", 4611686018427387904L, new Class[0], PlayMethodModel.class) ? (PlayMethodModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bc76f07b0752bf6eb58d9d595dd0ed0a", new Class[0], PlayMethodModel.class) : new PlayMethodModel();
    }

    public PlayMethodBlock(Context context, String str) {
        super(context);
        // The patch check runs after super(context), so a patched constructor still gets the base
        // setup and only the pageKey assignment is skipped.
        if (PatchProxy.isSupport(new Object[]{context, str}, this, changeQuickRedirect, false, "3f6a9d70fc8798b52d0e23f777e2d235", 6917529027641081856L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str}, this, changeQuickRedirect, false, "3f6a9d70fc8798b52d0e23f777e2d235", new Class[]{Context.class, String.class}, Void.TYPE);
        } else {
            this.pageKey = str;
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "c4209a84b96dfd00169578cbffdf3fb6", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "c4209a84b96dfd00169578cbffdf3fb6", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // A new view replaces any earlier one, and later binds in onViewReady target only this
        // latest instance.
        this.playMethodView = new PlayMethodView(getContext());
        return this.playMethodView;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "7cb038ea527ece3a30ec40a462d6080a", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "7cb038ea527ece3a30ec40a462d6080a", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        // Binding happens only when needsRefresh is true, and the flag is cleared before binding,
        // so a later onViewReady with no new refresh request leaves the view as it is.
        if (((PlayMethodModel) getModel()).needsRefresh) {
            ((PlayMethodModel) getModel()).needsRefresh = false;
            PlayMethod playMethod = ((PlayMethodModel) getModel()).getValue();
            // isShowInList requires a non-null value with at least one POI, so the binding below
            // runs only with data present.
            if (((PlayMethodModel) getModel()).isShowInList()) {
                this.playMethodView.setVisibility(View.VISIBLE);
                PlayMethodView playMethodView = this.playMethodView;
                String str = this.pageKey;
                if (PatchProxy.isSupport(new Object[]{playMethod, str}, playMethodView, PlayMethodView.changeQuickRedirect, false, "301e54eec9da163cc90b9c8f6c870be5", 4611686018427387904L, new Class[]{PlayMethod.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{playMethod, str}, playMethodView, PlayMethodView.changeQuickRedirect, false, "301e54eec9da163cc90b9c8f6c870be5", new Class[]{PlayMethod.class, String.class}, Void.TYPE);
                } else {
                    // A missing title or empty title text hides both the title and the "all" link,
                    // but the POI list is still bound further down.
                    if (playMethod == null || playMethod.title == null || TextUtils.isEmpty(playMethod.title.text)) {
                        playMethodView.titleView.setVisibility(View.GONE);
                        playMethodView.allView.setVisibility(View.GONE);
                    } else {
                        playMethodView.titleView.setVisibility(View.VISIBLE);
                        playMethodView.allView.setVisibility(View.VISIBLE);
                        playMethodView.allView.setText(playMethod.moreTitle);
                        playMethodView.titleView.setText(playMethod.title.text);
                        // Both branches set fake bold explicitly so that a rebind does not keep
                        // the bold state left by earlier data.
                        if (playMethod.title.bold) {
                            playMethodView.titleView.getPaint().setFakeBoldText(true);
                        } else {
                            playMethodView.titleView.getPaint().setFakeBoldText(false);
                        }
                        // An empty color string leaves the title's current text color unchanged.
                        if (!TextUtils.isEmpty(playMethod.title.color)) {
                            playMethodView.titleView.setTextColor(TravelCompatUtils.getColor(playMethod.title.color));
                        }
                        // The "all" link gets a click handler only when there is a jump target.
                        if (!TextUtils.isEmpty(playMethod.jumpStr)) {
                            playMethodView.allView.setOnClickListener(new PlayMethodView.JumpClickListener(playMethodView, playMethod));
                        }
                    }
                    // At most six POIs are shown; the flag tells the adapter that more exist
                    List list = null;
                    boolean z = false;
                    if (playMethod.poiCheckListModel != null) {
                        // For example, 9 POIs give subList(0, 6) with z = true, while 4 POIs pass
                        // the whole list with z = false; subList is a view backed by the original
                        // list.
                        if (playMethod.poiCheckListModel.size() > 6) {
                            list = playMethod.poiCheckListModel.subList(0, 6);
                            z = true;
                        } else {
                            list = playMethod.poiCheckListModel;
                        }
                    }
                    // The adapter receives the possibly trimmed list plus the full POI count (9 in
                    // the example above), the jump target, the page key and the has-more flag.
                    playMethodView.recyclerView.setAdapter(playMethodView.new PlayMethodAdapter(playMethodView.getContext(), list, playMethod.jumpStr, playMethod.poiCheckListModel.size(), str, z));
                }
                // A new listener replaces the old one on each refresh, and its callbacks capture
                // this bind's playMethod.
                this.playMethodView.setOnPlayMethodClickListener(new PlayMethodView.PlayMethodClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onPoiClick(View view, PlayMethod.PoiCheckListModel poiCheckListModel, int i) {
                        if (PatchProxy.isSupport(new Object[]{view, poiCheckListModel, new Integer(i)}, this, changeQuickRedirect, false, "b9aa5376adece169dd75dcd8038e0521", 4611686018427387904L, new Class[]{View.class, PlayMethod.PoiCheckListModel.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view, poiCheckListModel, new Integer(i)}, this, changeQuickRedirect, false, "b9aa5376adece169dd75dcd8038e0521", new Class[]{View.class, PlayMethod.PoiCheckListModel.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // Monitoring uses the tapped POI's own jumpUrl, while the presenter event
                        // below carries the whole PlayMethod rather than the tapped POI or its
                        // index.
                        if (PlayMethodBlock.this.jumpData != null) {
                            JumpMonitor.setClickJumpMonitor(PlayMethodBlock.this.jumpData, poiCheckListModel.jumpUrl);
                        }
                        // Without a presenter the tap is only monitored and no action is sent.
                        if (PlayMethodBlock.this.getPresenter() != null) {
                            ((PlayMethodPresenter) PlayMethodBlock.this.getPresenter()).onEvent(new PlayMethodAction(playMethod));
                        }
                    }

                    @Override
                    public final void onMoreClick(View view, String str) {
                        if (PatchProxy.isSupport(new Object[]{view, str}, this, changeQuickRedirect, false, "82dba973c1fc5b747bfd23269a3b17bf", 4611686018427387904L, new Class[]{View.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view, str}, this, changeQuickRedirect, false, "82dba973c1fc5b747bfd23269a3b17bf", new Class[]{View.class, String.class}, Void.TYPE);
                        } else if (PlayMethodBlock.this.jumpData != null) {
                            // A "more" tap only reports the given URL to JumpMonitor; nothing goes
                            // to the presenter.
                            JumpMonitor.setClickJumpMonitor(PlayMethodBlock.this.jumpData, str);
                        }
                    }

                    @Override
                    public final void onJumpClick(View view, String str) {
                        if (PatchProxy.isSupport(new Object[]{view, str}, this, changeQuickRedirect, false, "646d84d9c75e36bbeee0c94930776c5d", 4611686018427387904L, new Class[]{View.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view, str}, this, changeQuickRedirect, false, "646d84d9c75e36bbeee0c94930776c5d", new Class[]{View.class, String.class}, Void.TYPE);
                        } else if (PlayMethodBlock.this.jumpData != null) {
                            // Behaves like onMoreClick: it reports the jump when jumpData is set
                            // and sends no presenter event.
                            JumpMonitor.setClickJumpMonitor(PlayMethodBlock.this.jumpData, str);
                        }
                    }
                });
                return;
            }
            // Reached only when a refresh is pending and isShowInList is false; with no pending
            // refresh, the view's visibility is left as it was.
            this.playMethodView.setVisibility(View.GONE);
        }
    }

    // Returns the block's visibility: GONE (8) when there is nothing to show
    @Override
    public final int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "78a4d1d95c23f83d47d1dfa49a00363a", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "78a4d1d95c23f83d47d1dfa49a00363a", new Class[0], Integer.TYPE)).intValue();
        } else if (((PlayMethodModel) getModel()).isShowInList()) {
            // 0 is View.VISIBLE, returned whenever the model has POIs to show.
            return 0;
        } else {
            return 8;
        }
    }

    @Override
    public final boolean isCacheable() {
        // Mirrors isShowInList, so a block that is hidden always reports itself as not cacheable.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e1f2424bac5c3d6097625afcf04f16b8", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e1f2424bac5c3d6097625afcf04f16b8", new Class[0], Boolean.TYPE)).booleanValue() : ((PlayMethodModel) getModel()).isShowInList();
    }
}
