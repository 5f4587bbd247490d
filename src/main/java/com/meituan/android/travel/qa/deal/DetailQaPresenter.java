/*
 * Drives the deal Q&A entry: it owns the DetailQaModel, reacts to deal id changes and pushes
 * loaded data into the view's state. setBlock creates the model and places it on the white board,
 * chooses the side padding from the scene, and subscribes to DealIdEvent and DetailQaData. A
 * DealIdEvent updates the query in both presenter and model, and for a positive id it requests
 * data by the DetailQaData key. Non-null incoming data sets dataUpdated and the value in
 * DetailQaState for the view to render. Clicks come back as a UriAction whose uri is then opened.
 */
package com.meituan.android.travel.qa.deal;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.qa.DetailQaResponse;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailQaPresenter extends BasePresenter<DetailQaEntranceView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in setBlock; updateQuery dereferences it, so DealIdEvent handling depends on
     * setBlock having created it.
     */
    private DetailQaModel model;
    private long dealId;
    /**
     * Fixed at construction; it becomes the model's sourceType and selects the padding.
     */
    private int scene;

    public DetailQaPresenter(Context context, DetailQaEntranceView view, int i, long j) {
        super(context, view);
        Object[] objArr = {context, view, Integer.valueOf(i), new Long(j)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ba20256b957e9d7343a5b086ce9601ee", 6917529027641081856L, new Class[]{Context.class, DetailQaEntranceView.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view, Integer.valueOf(i), new Long(j)}, this, changeQuickRedirect, false, "ba20256b957e9d7343a5b086ce9601ee", new Class[]{Context.class, DetailQaEntranceView.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        this.scene = i;
        this.dealId = j;
    }

    /**
     * Static accessor used by the anonymous DealIdEvent subscriber.
     */
    public static int getScene(DetailQaPresenter presenter) {
        return presenter.scene;
    }

    /**
     * Copies the id into the presenter, and the scene and id into the model; the presenter's scene
     * field itself is not changed. For example, updateQuery(p, 101, 42) leaves p.dealId at 42 and
     * the model with sourceType 101 and dealId 42.
     */
    public static void updateQuery(DetailQaPresenter presenter, int i, long j) {
        Object[] objArr = {new Integer(i), new Long(j)};
        if (PatchProxy.isSupport(objArr, presenter, changeQuickRedirect, false, "4f076e1694887ce7b0f4ec53c83963c7", 4611686018427387904L, new Class[]{Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Long(j)}, presenter, changeQuickRedirect, false, "4f076e1694887ce7b0f4ec53c83963c7", new Class[]{Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        presenter.dealId = j;
        DetailQaModel detailQaModel = presenter.model;
        Object[] modelArgs = {new Integer(i), new Long(j)};
        // A redirect registered on DetailQaModel takes over only the model half of the update; by
        // then the presenter's dealId is already set.
        if (PatchProxy.isSupport(modelArgs, detailQaModel, DetailQaModel.changeQuickRedirect, false, "24b120ceaf7d4da1910556831585090d", 4611686018427387904L, new Class[]{Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Long(j)}, detailQaModel, DetailQaModel.changeQuickRedirect, false, "24b120ceaf7d4da1910556831585090d", new Class[]{Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        detailQaModel.sourceType = i;
        detailQaModel.dealId = j;
    }

    public static boolean hasDealId(DetailQaPresenter presenter) {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, presenter, changeQuickRedirect, false, "6fd2c11ee9f53296d3a49f05587b8b7a", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], presenter, changeQuickRedirect, false, "6fd2c11ee9f53296d3a49f05587b8b7a", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (presenter.dealId <= 0) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final void onEvent(Object obj) {
        String str;
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "7f98b1c268463d345b01f8d5db3c0e49", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "7f98b1c268463d345b01f8d5db3c0e49", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof UriAction) {
            UriAction uriAction = (UriAction) obj;
            str = uriAction.uri;
            if (!TextUtils.isEmpty(str)) {
                // Empty uris are skipped; otherwise the uri goes to TravelNavigator with 1 as its
                // second argument.
                TravelNavigator.openUriForResult(this.context, 1, str);
            }
        }
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        boolean z = true;
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "7ed17aec4be53dc7c3de6562a0bf7b17", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "7ed17aec4be53dc7c3de6562a0bf7b17", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(block);
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "de4f6abf8c34265297585ff306476ea0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de4f6abf8c34265297585ff306476ea0", new Class[0], Void.TYPE);
        } else {
            // The model is stored under the DetailQaData key, which is the same key the
            // DealIdEvent handler passes to requestData.
            this.model = new DetailQaModel(getContext(), Event.getKey(DetailQaResponse.DetailQaData.class), null);
            resolveWhiteBoard().putModel(this.model);
        }
        // The padding is written into the view's state, where createView reads it when building
        // qaView.
        DetailQaState detailQaState = (DetailQaState) getView().getModel();
        // Scene 101 uses the smaller side padding.
        if (this.scene != 101) {
            z = false;
        }
        // For example, scene 101 gets paddingSmall (12 dp in pixels), and any other scene, such as
        // 5, gets paddingLarge (15 dp).
        detailQaState.padding = z ? DetailQaState.paddingSmall : DetailQaState.paddingLarge;
        // Each DealIdEvent rebuilds the query with the presenter's own scene, so only the deal id
        // changes between requests.
        subscribeType(DealIdEvent.class, new rx.functions.Action1<DealIdEvent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Action1
            public final void call(DealIdEvent dealIdEvent) {
                Object[] objArr = {dealIdEvent};
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3f6f8e1d5b0db00493bd5aabe9612b76", 4611686018427387904L, new Class[]{DealIdEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dealIdEvent}, this, changeQuickRedirect, false, "3f6f8e1d5b0db00493bd5aabe9612b76", new Class[]{DealIdEvent.class}, Void.TYPE);
                } else if (dealIdEvent != null) {
                    DetailQaPresenter.updateQuery(DetailQaPresenter.this, DetailQaPresenter.getScene(DetailQaPresenter.this), dealIdEvent.dealId);
                    // For an id of 0 the query is still updated, but no request is made.
                    if (DetailQaPresenter.hasDealId(DetailQaPresenter.this)) {
                        DetailQaPresenter.this.resolveWhiteBoard().requestData(Event.getKey(DetailQaResponse.DetailQaData.class));
                    }
                }
            }
        });
        // Null data, such as the result of a failed request, is dropped, which leaves the previous
        // value and the view untouched; otherwise the flag is set before the value.
        subscribeType(DetailQaResponse.DetailQaData.class, new rx.functions.Action1<DetailQaResponse.DetailQaData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Action1
            public final void call(DetailQaResponse.DetailQaData detailQaData) {
                Object[] objArr = {detailQaData};
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "dba88fd92923d42d577de85f0040d5bc", 4611686018427387904L, new Class[]{DetailQaResponse.DetailQaData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{detailQaData}, this, changeQuickRedirect, false, "dba88fd92923d42d577de85f0040d5bc", new Class[]{DetailQaResponse.DetailQaData.class}, Void.TYPE);
                } else if (detailQaData != null) {
                    ((DetailQaState) DetailQaPresenter.this.getView().getModel()).dataUpdated = true;
                    ((DetailQaState) DetailQaPresenter.this.getView().getModel()).setValue(detailQaData);
                }
            }
        });
    }
}
