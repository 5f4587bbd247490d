/*
 * Connects the Q&A view to its data. It owns a QaDataModel, registers it on the whiteBoard, and
 * subscribes to two keys. A Long on the refresh key reloads data for that poi id. A value on the
 * model's request key is stored into the view's QaModel, and any value that is not DetailQaData is
 * stored as null. onEvent handles the actions QaBlockView sends: it either tracks a click and
 * opens the uri, or tracks a view.
 */
package com.meituan.android.travel.poidetail.blocks.qa;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.base.action.NullDataAction;
import com.meituan.android.travel.base.action.StringAction;
import com.meituan.android.travel.poidetail.PoiDetailTracker;
import com.meituan.android.travel.qa.DetailQaResponse;
import com.meituan.android.travel.utils.BundleBuilder;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class QaPresenter extends BasePresenter<QaBlockView> implements RipperBlock {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Constructor flag that QaBlockView.onViewReady reads to decide whether the container follows
     * qaView's visibility.
     */
    public boolean expanded;
    private QaDataModel model;

    public QaPresenter(Context context, QaBlockView qaBlockView, boolean z) {
        super(context, qaBlockView);
        if (PatchProxy.isSupport(new Object[]{context, qaBlockView, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cdda5f5ebfe12875a9937b9126abe64f", 6917529027641081856L, new Class[]{Context.class, QaBlockView.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, qaBlockView, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cdda5f5ebfe12875a9937b9126abe64f", new Class[]{Context.class, QaBlockView.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.expanded = z;
        // The model is created with the same key string that setBlock subscribes to below, and
        // with this presenter as its block.
        this.model = new QaDataModel(context, "poi_detail_qa_model_request_data_key", this);
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "42b876a52ecb943523b4b1cf26019a0c", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "42b876a52ecb943523b4b1cf26019a0c", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // Registration and both subscriptions happen after super.setBlock has received the block.
        super.setBlock(ripperBlock2);
        this.whiteBoard.putModel(this.model);
        subscribeKey("poi_detail_qa_refresh_key", Long.class, new Action1<Long>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Action1
            public final void call(Long l) {
                Long l2 = l;
                if (PatchProxy.isSupport(new Object[]{l2}, this, changeQuickRedirect, false, "ad925d5ca6355d7c95a3fcd534b7324f", 4611686018427387904L, new Class[]{Long.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{l2}, this, changeQuickRedirect, false, "ad925d5ca6355d7c95a3fcd534b7324f", new Class[]{Long.class}, Void.TYPE);
                } else {
                    // Wraps the Long in a bundle under poi_id_key, which is the key
                    // QaDataModel.onLoad reads, so each refresh reloads data for the posted id.
                    QaPresenter.getModel(QaPresenter.this).onLoad(new BundleBuilder().putLong("poi_id_key", l2).bundle);
                }
            }
        });
        subscribeKey("poi_detail_qa_model_request_data_key", Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Action1
            public final void call(Object obj) {
                // Any payload that is not DetailQaData, such as the Throwable QaDataModel
                // publishes on failure, is stored as null. Storing a value sets needsUpdate, so
                // the view rebinds on its next onViewReady.
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "170f61ebaec6fffe76dba82d18e4565e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "170f61ebaec6fffe76dba82d18e4565e", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                ((QaModel) QaPresenter.this.getView().getModel()).setValue(obj instanceof DetailQaResponse.DetailQaData ? (DetailQaResponse.DetailQaData) obj : null);
            }
        });
    }

    /**
     * A StringAction is a click: it is tracked, and then its text is opened as a uri through
     * TravelNavigator. A NullDataAction means the view became shown, and it is only tracked. Any
     * other event is ignored.
     */
    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "ce30512076678552e34c5ef9e4a92d30", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "ce30512076678552e34c5ef9e4a92d30", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof StringAction) {
            PoiDetailTracker.sendQuestionEvent("b_XvX7Z", "question", "click");
            StringAction stringAction = (StringAction) obj;
            TravelNavigator.openUri(this.context, stringAction.text);
        } else if (obj instanceof NullDataAction) {
            PoiDetailTracker.sendQuestionEvent("b_607tc", "question", "view");
        }
    }

    /**
     * Static accessor that lets the refresh subscriber reach the private model.
     */
    public static QaDataModel getModel(QaPresenter qaPresenter) {
        return qaPresenter.model;
    }
}
