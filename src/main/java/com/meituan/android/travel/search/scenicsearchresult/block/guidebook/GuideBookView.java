/*
 * Ripper view for the guide-book card. It creates a GuideBookModel, builds a
 * TravelSearchResultGuideBookView that starts hidden, and turns that view's taps into action
 * objects sent to GuideBookPresenter.onEvent. onViewReady applies a guide only when the model's
 * dataPending flag is set: it shows or hides the card and its container, and caches playGuide and
 * queryId. The click listeners read those cached fields at tap time, so they carry the query id
 * and poiId of the guide applied last.
 */
package com.meituan.android.travel.search.scenicsearchresult.block.guidebook;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.poidetail.block.bee.PoiDetailBeeView;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchPlayGuide;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GuideBookView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in createView; onViewReady dereferences it, so createView must run first.
     */
    private TravelSearchResultGuideBookView resultView;
    /**
     * Snapshot of the model value taken in onViewReady; null until a pending guide is applied.
     */
    private ScenicSearchPlayGuide playGuide;
    /**
     * Read from the presenter's whiteboard key query_id when a non-null guide is applied; it keeps
     * its previous value if no whiteboard is resolved.
     */
    private String queryId;

    public GuideBookView(final Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d2bb5fd7f4f17877ace49da3fecd037a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d2bb5fd7f4f17877ace49da3fecd037a", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9dc1cd8da94f924e3a624ef85d79620c", 4611686018427387904L, new Class[0], GuideBookModel.class)) {
            return (GuideBookModel)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9dc1cd8da94f924e3a624ef85d79620c", new Class[0], GuideBookModel.class);
        }
        // A fresh model has dataPending false, so the card stays hidden until the presenter
        // delivers data.
        return new GuideBookModel();
    }

    @Override
    public final View createView(final Bundle savedInstanceState, final ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "8ae5770162a5468ff634f297238560e5", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View)PatchProxy.accessDispatch(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "8ae5770162a5468ff634f297238560e5", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        (this.resultView = new TravelSearchResultGuideBookView(this.getContext2())).setOnGuideBookMoreClickListener(new TravelSearchResultGuideBookView.OnGuideBookMoreClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Wraps the uri from the more row, together with the cached queryId and the applied
            // guide's poiId, into a GuideBookMoreAction for the presenter.
            @Override
            public final void onMoreClick(final String uri) {
                if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, "9a4d8db2591529bc59c1f547e2cdf31e", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, "9a4d8db2591529bc59c1f547e2cdf31e", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                ((GuideBookPresenter) GuideBookView.this.getPresenter()).onEvent(new GuideBookMoreAction(new GuideBookMoreAction.GuideBookMoreInfo(GuideBookView.this.queryId, GuideBookView.this.playGuide.poiId, uri)));
            }
        });

        // Of the bee callbacks, onUriClick is empty. onUriClickAt becomes a ProjectClickAction and
        // onProjectClick becomes a GuideBookBeeAction, and both go to the presenter.
        this.resultView.getPoiDetailBeeHiveLayout().setOnBeeClickListener(new PoiDetailBeeView.ClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onUriClick(final String jumpUri) {
            }

            // ProjectClickInfo receives itemIndex, uriIndex and projectIndex as its first, second
            // and third index, with the clicked uri appended.
            @Override
            public final void onUriClickAt(final String jumpUri, final int projectIndex, final int itemIndex, final int uriIndex) {
                if (PatchProxy.isSupport(new Object[]{jumpUri, new Integer(projectIndex), new Integer(itemIndex), new Integer(uriIndex)}, this, changeQuickRedirect, false, "620c84c30af7ff767934a78a0f35f7ed", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{jumpUri, new Integer(projectIndex), new Integer(itemIndex), new Integer(uriIndex)}, this, changeQuickRedirect, false, "620c84c30af7ff767934a78a0f35f7ed", new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                ((GuideBookPresenter) GuideBookView.this.getPresenter()).onEvent(new ProjectClickAction(new ProjectClickAction.ProjectClickInfo(GuideBookView.this.queryId, GuideBookView.this.playGuide.poiId, itemIndex, uriIndex, projectIndex, jumpUri)));
            }

            @Override
            public final void onProjectClick(final int projectIndex, final int itemIndex, final int uriIndex) {
                if (PatchProxy.isSupport(new Object[]{new Integer(projectIndex), new Integer(itemIndex), new Integer(uriIndex)}, this, changeQuickRedirect, false, "d299fbbe15a723ad8db743cf2277bf55", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(projectIndex), new Integer(itemIndex), new Integer(uriIndex)}, this, changeQuickRedirect, false, "d299fbbe15a723ad8db743cf2277bf55", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Nothing is sent while no guide has been applied. BeeItemInfo receives uriIndex,
                // projectIndex and itemIndex as its first, second and third index. For example,
                // callback arguments (2, 0, 1) give firstIndex 1, secondIndex 2 and thirdIndex 0.
                if (GuideBookView.this.playGuide != null) {
                    ((GuideBookPresenter) GuideBookView.this.getPresenter()).onEvent(new GuideBookBeeAction(new GuideBookBeeAction.BeeItemInfo(GuideBookView.this.queryId, GuideBookView.this.playGuide.poiId, uriIndex, projectIndex, itemIndex)));
                }
            }
        });
        // The card starts hidden; onViewReady makes it visible once a non-null guide arrives.
        this.resultView.setVisibility(View.GONE);
        return (View)this.resultView;
    }

    @Override
    public final void onViewReady(final View view, final Bundle savedInstanceState, final ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "adc607840d2c891f4aa67f4887f85a0a", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "adc607840d2c891f4aa67f4887f85a0a", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, savedInstanceState, container);
        // The pending flag is cleared before the value is read, so each delivered guide is applied
        // once. Later onViewReady calls without new data leave the card as it is.
        if (((GuideBookModel) this.getModel()).dataPending) {
            ((GuideBookModel) this.getModel()).dataPending = false;
            this.playGuide = ((GuideBookModel) this.getModel()).getValue();
            if (this.playGuide == null) {
                this.resultView.setVisibility(View.GONE);
                // With no container, only the card itself is hidden.
                if (container == null) {
                    return;
                }
                container.setVisibility(View.GONE);
            } else {
                this.resultView.setVisibility(View.VISIBLE);
                if (container != null) {
                    container.setVisibility(View.VISIBLE);
                }
                // setData returns early when it is given the same guide object it already shows.
                this.resultView.setData(this.playGuide);

                // queryId is refreshed only for a non-null guide; a null guide leaves the previous
                // value in place.
                if (((GuideBookPresenter) this.getPresenter()).resolveWhiteBoard() != null) {
                    this.queryId = ((GuideBookPresenter) this.getPresenter()).resolveWhiteBoard().getValue("query_id", String.class);
                }
            }
        }
    }

    @Override
    public final boolean isCacheable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e17aefb523dc6d79d238118e70a5c998", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e17aefb523dc6d79d238118e70a5c998", new Class[0], Boolean.TYPE);
        }
        // The model is checked rather than the cached playGuide, so the answer reflects data
        // delivered even before onViewReady has applied it.
        GuideBookModel model = (GuideBookModel) this.getModel();
        // A second patch hook covers the model's check.
        if (PatchProxy.isSupport(new Object[0], model, GuideBookModel.changeQuickRedirect, false, "b8752217b0922c163131a63134e0152c", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (boolean)PatchProxy.accessDispatch(new Object[0], model, GuideBookModel.changeQuickRedirect, false, "b8752217b0922c163131a63134e0152c", new Class[0], Boolean.TYPE);
        }
        // 有攻略数据且项目列表非空时才需要展示
        ScenicSearchPlayGuide guide = model.getValue();
        return guide != null && !CollectionUtils2.isEmpty(guide.projectList);
    }
}
