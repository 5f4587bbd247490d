/*
 * Connects the play-method block to its data through the shared whiteboard. setBlock creates a
 * PlayMethodModel under the PlayMethod event key and registers it. It then subscribes to two keys.
 * A TripHomeLoadEvent carrying CommonParamsData re-keys the model's categoryId to the city and
 * asks the whiteboard to load PlayMethod data. The PlayMethod result that comes back under the
 * same key is pushed into the view's model with needsRefresh raised. The load subscription relies
 * on setBlock having already created the model, and pageTag must be assigned before setBlock for
 * its value to reach the model.
 */
package com.meituan.android.travel.homepage.block.playmethod;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.homepage.bean.CommonParamsData;
import com.meituan.android.travel.homepage.event.TripHomeLoadEvent;
import com.meituan.android.travel.homepage.model.BaseLoadModel;
import com.meituan.android.travel.homepage.model.PlayMethodModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PlayMethodPresenter extends BasePresenter<PlayMethodBlock> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This value is copied into the model's categoryId only once, in setBlock, so setting it later
     * has no effect until the next setBlock.
     */
    public String pageTag;
    private PlayMethodModel model;
    private RipperBlock ripperBlock;

    public PlayMethodPresenter(Context context, PlayMethodBlock playMethodBlock, RipperBlock ripperBlock) {
        super(context, playMethodBlock);
        // If the constructor is dispatched, the else branch is skipped and ripperBlock stays null.
        // It is then handed to PlayMethodModel in setBlock.
        if (PatchProxy.isSupport(new Object[]{context, playMethodBlock, ripperBlock}, this, changeQuickRedirect, false, "0a64cb65432b5d69a2211ae98b9ae388", 6917529027641081856L, new Class[]{Context.class, PlayMethodBlock.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, playMethodBlock, ripperBlock}, this, changeQuickRedirect, false, "0a64cb65432b5d69a2211ae98b9ae388", new Class[]{Context.class, PlayMethodBlock.class, RipperBlock.class}, Void.TYPE);
        } else {
            this.ripperBlock = ripperBlock;
        }
    }

    /**
     * These static accessors let the anonymous subscribers below read the private model and the
     * inherited whiteBoard through an explicit presenter argument.
     */
    public static PlayMethodModel getLoadModel(PlayMethodPresenter playMethodPresenter) {
        return playMethodPresenter.model;
    }

    public static RipperModel getWhiteBoard(PlayMethodPresenter playMethodPresenter) {
        return playMethodPresenter.whiteBoard;
    }

    @Override
    public final void setBlock(RipperBlock2 layeredBlock) {
        if (PatchProxy.isSupport(new Object[]{layeredBlock}, this, changeQuickRedirect, false, "87df13a7ebc53db45f91b8db91810674", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{layeredBlock}, this, changeQuickRedirect, false, "87df13a7ebc53db45f91b8db91810674", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(layeredBlock);
        // The model is keyed by the PlayMethod event key. requestData on that same key later
        // triggers this model, and its result is what the second subscription receives.
        this.model = new PlayMethodModel(Event.getKey(PlayMethod.class), this.ripperBlock);
        this.model.categoryId = this.pageTag;
        ((BaseLoadModel) this.model).eventModel = resolveWhiteBoard();
        // The model is registered on the whiteboard before any subscription, so a load event
        // arriving right after subscription already finds the model in place.
        this.whiteBoard.putModel(this.model);
        // This is the first subscription: a home-load event carrying CommonParamsData triggers a
        // data request.
        subscribeKey(Event.getKey(TripHomeLoadEvent.class), CommonParamsData.class, new Action1<CommonParamsData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(CommonParamsData commonParamsData) {
                // The check is inverted compared with the other methods. The normal body sits in
                // the first branch, and the dispatch sits after it.
                if (!PatchProxy.isSupport(new Object[]{commonParamsData}, this, changeQuickRedirect, false, "7e2efc4a5444c5ddf8de63e8bb27cce0", 4611686018427387904L, new Class[]{CommonParamsData.class}, Void.TYPE)) {
                    // A null payload, or a model not yet created, makes the event a no-op and
                    // sends no request.
                    if (commonParamsData != null && PlayMethodPresenter.getLoadModel(PlayMethodPresenter.this) != null) {
                        // The city replaces whatever categoryId pageTag gave. For example, cityId
                        // 10 makes categoryId "10" before the request is made.
                        PlayMethodPresenter.getLoadModel(PlayMethodPresenter.this).categoryId = String.valueOf(commonParamsData.cityId);
                        // This asks the whiteboard to load data for the PlayMethod key, so the
                        // model registered in setBlock serves the request using the categoryId
                        // just set.
                        PlayMethodPresenter.getWhiteBoard(PlayMethodPresenter.this).requestData(Event.getKey(PlayMethod.class));
                        return;
                    }
                    return;
                }
                PatchProxy.accessDispatch(new Object[]{commonParamsData}, this, changeQuickRedirect, false, "7e2efc4a5444c5ddf8de63e8bb27cce0", new Class[]{CommonParamsData.class}, Void.TYPE);
            }
        });
        // This is the second subscription: loaded PlayMethod data arrives under the same key that
        // was requested. A null result is ignored.
        subscribeKey(Event.getKey(PlayMethod.class), PlayMethod.class, new Action1<PlayMethod>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(PlayMethod playMethod) {
                if (PatchProxy.isSupport(new Object[]{playMethod}, this, changeQuickRedirect, false, "1cd8c15780ba0d8eb217e03fe963d9a0", 4611686018427387904L, new Class[]{PlayMethod.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{playMethod}, this, changeQuickRedirect, false, "1cd8c15780ba0d8eb217e03fe963d9a0", new Class[]{PlayMethod.class}, Void.TYPE);
                } else if (playMethod != null) {
                    ((com.meituan.android.travel.homepage.block.playmethod.PlayMethodModel) PlayMethodPresenter.this.getView().getModel()).needsRefresh = true;
                    // needsRefresh is set on the view's model first, so the flag is already true
                    // when the new PlayMethod is stored with setValue.
                    PlayMethodPresenter.this.getView().getModel().setValue(playMethod);
                }
            }
        });
    }

    /**
     * This is intentionally empty. This presenter receives its data through the subscribeKey
     * callbacks registered in setBlock instead.
     */
    @Override
    public final void onEvent(Object obj) {
    }
}
