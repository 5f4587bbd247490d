/*
 * Runs the SPU tag filter block: it listens on the whiteboard for SpuArgs and SPUTagSiftBean
 * updates, and it handles SpuAction tag clicks passed to onEvent. A SpuArgs update only stores the
 * whiteboard and the arguments in the view model's sift state. Sift data builds the unit-to-tags
 * map and has the SpuSelectionManager rebuild its selection, restoring tag ids from the stored
 * SpuArgs when there are any; a click selects a tag and recomputes the common SPU ids. The sift
 * and click paths then both disable selection on the view presenter and publish either a tag
 * change or the SPU list, depending on whether any tag is selected. Restoration reads the stored
 * SpuArgs, so it only takes effect if SpuArgs arrived before the sift data. Each step first asks
 * PatchProxy whether a redirect is registered for it, and if so hands its arguments to that
 * redirect instead of running the step.
 */
package com.meituan.android.travel.dealdetail.spu.block.spu;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.dealdetail.spu.SpuArgs;
import com.meituan.android.travel.dealdetail.spu.block.spu.action.SpuAction;
import com.meituan.android.travel.dealdetail.spu.block.spu.viewmodel.SpuBlockPresenter;
import com.meituan.android.travel.dealdetail.spu.block.spu.viewmodel.SpuBlockViewModel;
import com.meituan.android.travel.dealdetail.spu.block.spu.viewmodel.SpuSelectionManager;
import com.meituan.android.travel.dealdetail.spu.block.spu.viewmodel.SpuSiftState;
import com.meituan.android.travel.dealdetail.spu.utils.SpuTagMapUtils;
import com.meituan.android.travel.spu.bean.SPUTagSiftBean;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import rx.functions.Action1;

/**
 * The view's model is cast to SpuBlockPresenter on every path, so the block must be built with a
 * model of that type or the cast throws ClassCastException.
 */
public final class SpuPresenter extends BasePresenter<SpuFilterBlock> {

    /**
     * Shared by every instance and consulted by each PatchProxy.isSupport call in this class; when
     * support is reported, accessDispatch runs the redirect in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public SpuPresenter(Context context, SpuFilterBlock block) {
        super(context, block);
        // If a redirect exists, the constructor's arguments are dispatched to it; the super call
        // has already run either way.
        if (PatchProxy.isSupport(new Object[]{context, block}, this, changeQuickRedirect, false, "d0b9925d614eaaaa727d9fd0eb8814e2", 6917529027641081856L, new Class[]{Context.class, SpuFilterBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, block}, this, changeQuickRedirect, false, "d0b9925d614eaaaa727d9fd0eb8814e2", new Class[]{Context.class, SpuFilterBlock.class}, Void.TYPE);
        }
    }

    /**
     * The base class receives the block before the two whiteboard subscriptions are registered.
     */
    @Override
    public void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "cb66d8f21e1beb4eb7b4fa3c849f0195", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "cb66d8f21e1beb4eb7b4fa3c849f0195", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }

        super.setBlock(block);

        // 订阅SPU参数的更新
        this.subscribeKey(Event.getKey(SpuArgs.class), SpuArgs.class, new Action1<SpuArgs>() {
            // The anonymous listener keeps its own redirect field, separate from the outer class's
            // field, and it receives each SpuArgs published on the whiteboard.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(SpuArgs spuArgs) {
                if (PatchProxy.isSupport(new Object[]{spuArgs}, this, changeQuickRedirect, false, "22e15fd228c24086d10261bbeb8556ef", 4611686018427387904L, new Class[]{SpuArgs.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{spuArgs}, this, changeQuickRedirect, false, "22e15fd228c24086d10261bbeb8556ef", new Class[]{SpuArgs.class}, Void.TYPE);
                } else {
                    // The view's model doubles as the SpuBlockPresenter, and its view model holds
                    // the sift state and the selection state.
                    final SpuBlockPresenter viewPresenter = (SpuBlockPresenter) SpuPresenter.this.getView().getModel();
                    final RipperModel whiteboard = SpuPresenter.this.resolveWhiteBoard();
                    if (PatchProxy.isSupport(new Object[]{whiteboard, spuArgs}, viewPresenter, SpuBlockPresenter.changeQuickRedirect, false, "5304b357e1d56e1c3b7c1aa1f3e851b2", 4611686018427387904L, new Class[]{RipperModel.class, SpuArgs.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{whiteboard, spuArgs}, viewPresenter, SpuBlockPresenter.changeQuickRedirect, false, "5304b357e1d56e1c3b7c1aa1f3e851b2", new Class[]{RipperModel.class, SpuArgs.class}, Void.TYPE);
                    } else {
                        // The same whiteboard is stored on both the view presenter and its view
                        // model.
                        viewPresenter.ripperModel = whiteboard;
                        SpuBlockViewModel viewModel = viewPresenter.getValue();
                        if (PatchProxy.isSupport(new Object[]{whiteboard, spuArgs}, viewModel, SpuBlockViewModel.changeQuickRedirect, false, "e0e51d76ac02f9987ca9a5af3697e904", 4611686018427387904L, new Class[]{RipperModel.class, SpuArgs.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{whiteboard, spuArgs}, viewModel, SpuBlockViewModel.changeQuickRedirect, false, "e0e51d76ac02f9987ca9a5af3697e904", new Class[]{RipperModel.class, SpuArgs.class}, Void.TYPE);
                        } else {
                            viewModel.ripperModel = whiteboard;
                            // SpuArgs is only stored here and nothing is recomputed; the sift
                            // handler later reads it back as spuModule to restore the selected tag
                            // ids.
                            viewModel.siftState.spuModule = spuArgs;
                        }
                    }
                }
            }
        });

        // 订阅标签筛选数据的更新
        this.subscribeKey(Event.getKey(SPUTagSiftBean.class), SPUTagSiftBean.class, new Action1<SPUTagSiftBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(SPUTagSiftBean siftBean) {
                if (PatchProxy.isSupport(new Object[]{siftBean}, this, changeQuickRedirect, false, "8a19589075fbd2727c6830c9906a0082", 4611686018427387904L, new Class[]{SPUTagSiftBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{siftBean}, this, changeQuickRedirect, false, "8a19589075fbd2727c6830c9906a0082", new Class[]{SPUTagSiftBean.class}, Void.TYPE);
                } else {
                    // A null bean, or one whose isSuccess is false, is dropped without touching
                    // any state or publishing anything.
                    if (siftBean == null || !siftBean.isSuccess()) {
                    } else {
                        SpuBlockPresenter viewPresenter = (SpuBlockPresenter) SpuPresenter.this.getView().getModel();
                        if (PatchProxy.isSupport(new Object[]{siftBean}, viewPresenter, SpuBlockPresenter.changeQuickRedirect, false, "e07be7ed214b225d841b2d50a1d99ac5", 4611686018427387904L, new Class[]{SPUTagSiftBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{siftBean}, viewPresenter, SpuBlockPresenter.changeQuickRedirect, false, "e07be7ed214b225d841b2d50a1d99ac5", new Class[]{SPUTagSiftBean.class}, Void.TYPE);
                        } else {
                            SpuBlockViewModel viewModel = viewPresenter.getValue();
                            // This reference, taken before the nested steps, is the one used for
                            // the publish decision at the end.
                            SpuSelectionManager selectionManager = viewModel.selectionManager;
                            if (PatchProxy.isSupport(new Object[]{siftBean}, viewModel, SpuBlockViewModel.changeQuickRedirect, false, "579423d92c4075b01c486e1206365073", 4611686018427387904L, new Class[]{SPUTagSiftBean.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{siftBean}, viewModel, SpuBlockViewModel.changeQuickRedirect, false, "579423d92c4075b01c486e1206365073", new Class[]{SPUTagSiftBean.class}, Void.TYPE);
                            } else {
                                SpuSiftState siftState = viewModel.siftState;
                                if (PatchProxy.isSupport(new Object[]{siftBean}, siftState, SpuSiftState.changeQuickRedirect, false, "590359f07740fa5cc830e4ab062da4a8", 4611686018427387904L, new Class[]{SPUTagSiftBean.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{siftBean}, siftState, SpuSiftState.changeQuickRedirect, false, "590359f07740fa5cc830e4ab062da4a8", new Class[]{SPUTagSiftBean.class}, Void.TYPE);
                                } else {
                                    // 按单元名称整理标签列表，内容有变化时才替换
                                    LinkedHashMap<String, ArrayList<SPUTagSiftBean.SPUSiftTag>> tagMap = new LinkedHashMap<>();
                                    // Each unit's name keys its tag list in server order. A
                                    // repeated unit name replaces the earlier list but keeps its
                                    // first position: units A, B, A leave two entries, with A
                                    // holding the second list.
                                    for (SPUTagSiftBean.SPUUnitData unitData : siftBean.data.siftUnitVOList) {
                                        tagMap.put(unitData.unitName, unitData.siftTagVOList);
                                    }
                                    // The map is replaced only when the contents differ, so an
                                    // identical payload that is sent again leaves the existing
                                    // siftState.tagMap instance in place.
                                    if (!SpuTagMapUtils.equalsTagMaps(siftState.tagMap, tagMap)) {
                                        siftState.tagMap = tagMap;
                                    }
                                }
                                SpuSelectionManager manager = viewModel.selectionManager;
                                // spuModule holds whatever the last SpuArgs event stored; if none
                                // has arrived yet, it still has the sift state's initial value.
                                SpuArgs spuArgs = viewModel.siftState.spuModule;
                                LinkedHashMap<String, ArrayList<SPUTagSiftBean.SPUSiftTag>> currentTagMap = viewModel.siftState.tagMap;
                                if (PatchProxy.isSupport(new Object[]{spuArgs, currentTagMap}, manager, SpuSelectionManager.changeQuickRedirect, false, "55103edfecb04328c80a2a4eddcabdc1", 4611686018427387904L, new Class[]{SpuArgs.class, LinkedHashMap.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{spuArgs, currentTagMap}, manager, SpuSelectionManager.changeQuickRedirect, false, "55103edfecb04328c80a2a4eddcabdc1", new Class[]{SpuArgs.class, LinkedHashMap.class}, Void.TYPE);
                                } else {
                                    // The selected spu id is cleared before the manager takes the
                                    // new map, so an id from the previous data is not carried
                                    // over.
                                    manager.selectedSpuId = 0L;
                                    // The selection is rebuilt only when updateTagMap returns
                                    // true; otherwise the manager keeps its current selection and
                                    // its common ids.
                                    if (manager.updateTagMap(currentTagMap)) {
                                        if (PatchProxy.isSupport(new Object[]{spuArgs}, manager, SpuSelectionManager.changeQuickRedirect, false, "c5797d6a1d610770257cfeb5a39f601e", 4611686018427387904L, new Class[]{SpuArgs.class}, Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[]{spuArgs}, manager, SpuSelectionManager.changeQuickRedirect, false, "c5797d6a1d610770257cfeb5a39f601e", new Class[]{SpuArgs.class}, Void.TYPE);
                                        } else if (spuArgs != null && !CollectionUtils2.isEmpty(spuArgs.tagIds)) {
                                            manager.restoreSelection(spuArgs);
                                            manager.refreshTagStatus();
                                            manager.computeCommonSpuIds();
                                        } else {
                                            manager.refreshTagStatus();
                                            manager.computeCommonSpuIds();
                                        }
                                    }
                                }
                                // The tag store is pointed at the manager's own map object, so
                                // both read the same instance.
                                viewModel.tagStore.tagMap = viewModel.selectionManager.tagMap;
                            }
                            // This still runs when a redirect replaced one of the view-model steps
                            // above; only the bean check at the top can skip it.
                            viewPresenter.disableSelectable();
                            // With a tag selected, the selected spu id is recomputed and a tag
                            // change is published; with none selected, the spu list is published
                            // instead.
                            if (selectionManager.hasSelectedTag()) {
                                selectionManager.updateSelectedSpuId();
                                viewPresenter.publishTagChange(selectionManager);
                            } else {
                                viewPresenter.publishSpuList(selectionManager);
                            }
                        }
                    }

                }
            }
        });
    }

    @Override
    public void onEvent(Object o) {
        // Events sent to the block: null, and anything that is not a SpuAction, pass through with
        // no effect.
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "b04a36c8f957679dad751bd88afffb31", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "b04a36c8f957679dad751bd88afffb31", new Class[]{Object.class}, Void.TYPE);
            return;
        }

        if (o != null) {

            SpuBlockPresenter viewPresenter = (SpuBlockPresenter) this.getView().getModel();

            // 标签点击事件
            if (o instanceof SpuAction) {
                // The generic action params carry the click: label holds the tag name, priority
                // the unit position and count the tag position.
                final SpuAction.SpuActionParams spuActionParams = ((SpuAction) o).params;
                final String tagName = spuActionParams.label;
                final int unitPos = spuActionParams.priority;
                final int tagPos = spuActionParams.count;

                // A redirect here replaces the whole click handling, including the refresh and
                // publishing below, which is why it returns.
                if (PatchProxy.isSupport(new Object[]{tagName, new Integer(unitPos), new Integer(tagPos)}, viewPresenter, SpuBlockPresenter.changeQuickRedirect, false, "5a76ce50976034984cb51ce886b989f6", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{tagName, new Integer(unitPos), new Integer(tagPos)}, viewPresenter, SpuBlockPresenter.changeQuickRedirect, false, "5a76ce50976034984cb51ce886b989f6", new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                SpuBlockViewModel viewModel = viewPresenter.getValue();
                SpuSelectionManager selectionManager = viewModel.selectionManager;
                // Unlike the check above, a redirect at this level replaces only the selection
                // update; the disable and publish steps below still run.
                if (PatchProxy.isSupport(new Object[]{tagName, new Integer(unitPos)}, viewModel, SpuBlockViewModel.changeQuickRedirect, false, "8869f84a65ded5e56d295b1487e93c6d", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{tagName, new Integer(unitPos)}, viewModel, SpuBlockViewModel.changeQuickRedirect, false, "8869f84a65ded5e56d295b1487e93c6d", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
                } else {
                    SpuSelectionManager manager = viewModel.selectionManager;
                    if (PatchProxy.isSupport(new Object[]{tagName, new Integer(unitPos)}, manager, SpuSelectionManager.changeQuickRedirect, false, "4f4ab0bc090f0cf521dec22197556069", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{tagName, new Integer(unitPos)}, manager, SpuSelectionManager.changeQuickRedirect, false, "4f4ab0bc090f0cf521dec22197556069", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
                    } else {
                        // The tapped tag is selected in its unit and its spu ids are looked up;
                        // only then are the common ids and the tag status recomputed.
                        manager.selectTag(tagName, unitPos);
                        manager.getSpuIdsForTag(tagName, unitPos);
                        // the spu ids the new selection leaves
                        manager.computeCommonSpuIds();
                        manager.refreshTagStatus();
                    }
                }

                // 根据是否有选中的标签，通知对应的刷新
                viewPresenter.disableSelectable();
                // This follows the same publish rule as new sift data: a selected tag yields an
                // updated spu id and a tag change, otherwise the spu list is published.
                if (selectionManager.hasSelectedTag()) {
                    selectionManager.updateSelectedSpuId();
                    viewPresenter.publishTagChange(selectionManager);
                } else {
                    viewPresenter.publishSpuList(selectionManager);
                }
            }

        }
    }
}
