/*
 * Holds a SpuBlockViewModel and publishes its selection state as events. The enable and disable
 * methods flip the selection manager's hasSelection flag. The two publish methods read the
 * manager's tag map through getSelectedSpus and write an event object into ripperModel, under the
 * key that Event.getKey gives for the event class. ripperModel is public and is not assigned in
 * this class, so it has to be set before either publish method runs.
 */
package com.meituan.android.travel.dealdetail.spu.block.spu.viewmodel;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.dealdetail.spu.block.spu.event.SpuListEvent;
import com.meituan.android.travel.dealdetail.spu.block.spu.event.SpuSelectedEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SpuBlockPresenter extends ValueHolder<SpuBlockViewModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RipperModel ripperModel;

    public SpuBlockPresenter(SpuBlockViewModel spuBlockViewModel) {
        if (PatchProxy.isSupport(new Object[]{spuBlockViewModel}, this, changeQuickRedirect, false, "f51c8b3e76b12b7fdb85b4c044e3b8f6", 6917529027641081856L, new Class[]{SpuBlockViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{spuBlockViewModel}, this, changeQuickRedirect, false, "f51c8b3e76b12b7fdb85b4c044e3b8f6", new Class[]{SpuBlockViewModel.class}, Void.TYPE);
        } else {
            // This is skipped when PatchProxy dispatches to a patch, and then no view model is
            // held.
            setValue(spuBlockViewModel);
        }
    }

    /**
     * Only the flag changes; tag statuses in the selection manager's map are left as they are.
     */
    public void disableSelectable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3c00535ef6d23fd830a251dbb64554f3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3c00535ef6d23fd830a251dbb64554f3", new Class[0], Void.TYPE);
        } else {
            getValue().selectionManager.hasSelection = false;
        }
    }

    public final void enableSelectable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "943b20702ce3e1547112c46f37cb0d1c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "943b20702ce3e1547112c46f37cb0d1c", new Class[0], Void.TYPE);
        } else {
            getValue().selectionManager.hasSelection = true;
        }
    }

    public void publishTagChange(SpuSelectionManager spuSelectionManager) {
        if (PatchProxy.isSupport(new Object[]{spuSelectionManager}, this, changeQuickRedirect, false, "ad83e7a47b10f64195fef23a5230d6ba", 4611686018427387904L, new Class[]{SpuSelectionManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{spuSelectionManager}, this, changeQuickRedirect, false, "ad83e7a47b10f64195fef23a5230d6ba", new Class[]{SpuSelectionManager.class}, Void.TYPE);
        } else {
            // selectedSpuId is read as it stands, so updateSelectedSpuId should run first for the
            // event to carry the current id. The label list is rebuilt on each call and is null
            // when the tag map is empty.
            this.ripperModel.putValue(Event.getKey(SpuSelectedEvent.class), new SpuSelectedEvent(spuSelectionManager.selectedSpuId, spuSelectionManager.getSelectedSpus()));
        }
    }

    public void publishSpuList(SpuSelectionManager spuSelectionManager) {
        if (PatchProxy.isSupport(new Object[]{spuSelectionManager}, this, changeQuickRedirect, false, "c21238e21d63c4ec494c5ac819cc752f", 4611686018427387904L, new Class[]{SpuSelectionManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{spuSelectionManager}, this, changeQuickRedirect, false, "c21238e21d63c4ec494c5ac819cc752f", new Class[]{SpuSelectionManager.class}, Void.TYPE);
        } else {
            // Unlike publishTagChange, no SPU id goes into this event, only the per-group labels.
            this.ripperModel.putValue(Event.getKey(SpuListEvent.class), new SpuListEvent(spuSelectionManager.getSelectedSpus()));
        }
    }
}
