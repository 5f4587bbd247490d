/*
 * Drives the scene card. When the block is set, the presenter subscribes to scene values posted
 * under the SceneCardBlock event key. It puts each value into the view's SceneCardModel and stores
 * the whiteboard's query_id. Click and show actions from the view come back through onEvent, which
 * sends tracking calls with the stored query id; for a click it also opens the scene's uri. The
 * query id is only written when a scene arrives, so an event that comes earlier is tracked with a
 * null id.
 */
package com.meituan.android.travel.search.scenicsearchresult.block.scenecard;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.search.scenicsearchresult.ScenicSearchTracker;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchScene;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SceneCardPresenter extends BasePresenter<SceneCardBlock2> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static setter that lets the anonymous subscriber write the private queryId field; it returns
     * the value it stored.
     */
    public static String setQueryId(SceneCardPresenter presenter, String queryId) {
        presenter.queryId = queryId;
        return queryId;
    }

    /**
     * Query id read from the whiteboard key "query_id" each time a scene arrives. It is null until
     * the first scene arrives.
     */
    private String queryId;

    public SceneCardPresenter(Context context, SceneCardBlock2 SceneCardBlock) {
        super(context, SceneCardBlock);
        // If PatchProxy.isSupport reports a replacement, accessDispatch runs it. The superclass
        // constructor has already run in either case.
        if (PatchProxy.isSupport(new Object[]{context, SceneCardBlock}, this, changeQuickRedirect, false, "45b590b72fc8ce54916a5fbc5cb765cd", 6917529027641081856L, new Class[]{Context.class, SceneCardBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, SceneCardBlock}, this, changeQuickRedirect, false, "45b590b72fc8ce54916a5fbc5cb765cd", new Class[]{Context.class, SceneCardBlock2.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 sceneCardBlock2) {
        // A patched version replaces the whole method, including the subscription below.
        if (PatchProxy.isSupport(new Object[]{sceneCardBlock2}, this, changeQuickRedirect, false, "34ae7449572ea9296e045438936c0f33", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sceneCardBlock2}, this, changeQuickRedirect, false, "34ae7449572ea9296e045438936c0f33", new Class[]{RipperBlock2.class}, Void.TYPE);
        } else {
            super.setBlock(sceneCardBlock2);
            // Each ScenicSearchScene posted under SceneCardBlock's key updates the model and
            // refreshes the stored query id.
            subscribeKey(Event.getKey(SceneCardBlock.class), ScenicSearchScene.class, new Action1<ScenicSearchScene>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(ScenicSearchScene scene) {
                    if (PatchProxy.isSupport(new Object[]{scene}, this, changeQuickRedirect, false, "740c0fc50c57079752ce6e83571b54c2", 4611686018427387904L, new Class[]{ScenicSearchScene.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{scene}, this, changeQuickRedirect, false, "740c0fc50c57079752ce6e83571b54c2", new Class[]{ScenicSearchScene.class}, Void.TYPE);
                    } else {
                        // The cast assumes the view's model is a SceneCardModel. Any other type
                        // throws ClassCastException inside the callback.
                        SceneCardModel model = (SceneCardModel)SceneCardPresenter.this.getView().getModel();
                        model.dirty = true;
                        model.setValue(scene);
                        // The id is read again for every scene, so later click and exposure
                        // tracking uses the id current when the latest scene arrived.
                        SceneCardPresenter.setQueryId(SceneCardPresenter.this, SceneCardPresenter.this.resolveWhiteBoard().getValue("query_id", String.class));
                    }
                }
            });
        }
    }

    @Override
    public final void onEvent(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "e69cba2b3341db838545e91e42ae58ba", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "e69cba2b3341db838545e91e42ae58ba", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Only SceneClickAction and SceneShowAction are handled. Any other event is ignored,
            // and so is either action that carries a null scene.
            if (event instanceof SceneClickAction) {
                ScenicSearchScene scene = ((SceneClickAction)event).scene;
                if (scene != null) {
                    // A click runs in this order: page-view tracking, then the cell tag update and
                    // the cell click (same query id, scene id and tag literal), then opening the
                    // uri through CollectionUtils2.openUrl.
                    ScenicSearchTracker.trackScenicTicketPageView();

                    ScenicSearchTracker.updateCellTag(this.queryId, scene.sceneId, "tianshu");
                    ScenicSearchTracker.trackCellClick(this.queryId, scene.sceneId, "tianshu");

                    CollectionUtils2.openUrl(this.getContext(), scene.uri);
                }
            } else if (event instanceof SceneShowAction) {
                ScenicSearchScene scene = ((SceneShowAction)event).scene;
                if (scene != null) {
                    // An exposure only sends tracking and never navigates.
                    ScenicSearchTracker.trackCellExposure(this.queryId, scene.sceneId, "tianshu");
                }
            }
        }
    }
}
