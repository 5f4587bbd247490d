/*
 * Keeps a visitor form list in step with the user's contacts by reacting to white-board values,
 * typed events and user actions routed through onEvent. Each handler reads the current
 * NewVisitorViewModel from the attached VisitorAttachedModel and changes its contact forms,
 * recommendation list or edit states. Most handlers then call updateTips, postModel and
 * sendRefreshEvent in that order, so the white board gets the new visitor package before the
 * refresh signal. Subscriptions exist only after setBlock has run, and subclasses supply the
 * contact attributes and required-key data passed to the contacts list screen. Every method first
 * asks PatchProxy whether to redirect the call, and if it does, the method's own body is skipped.
 */
package com.meituan.android.travel.buy.common.block.newvisitor;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.block.newvisitor.utils.VisitorContactsHelper;
import com.meituan.android.travel.buy.common.block.newvisitor.viewmodel.NewVisitorViewModel;
import com.meituan.android.travel.buy.common.block.newvisitor.viewmodel.VisitorAttachedModel;
import com.meituan.android.travel.buy.common.block.visitor.action.VisitorIdAction;
import com.meituan.android.travel.buy.common.block.visitor.bean.TravelVisitorRecommendSnapshot;
import com.meituan.android.travel.buy.common.block.visitor.bean.TravelVisitorsPackage;
import com.meituan.android.travel.buy.common.block.visitor.event.VisitorLoadEvent;
import com.meituan.android.travel.buy.common.block.visitor.event.VisitorSaveEvent;
import com.meituan.android.travel.buy.common.block.visitor.event.VisitorSelectionEvent;
import com.meituan.android.travel.buy.common.block.visitor.viewmodel.VisitorBuyLimitState;
import com.meituan.android.travel.buy.common.event.BundleEvent;
import com.meituan.android.travel.buy.common.event.CloseEvent;
import com.meituan.android.travel.buy.common.retrofit.bean.VisitorContactsBuyLimitResponseData;
import com.meituan.android.travel.contacts.action.ContactsSaveAction;
import com.meituan.android.travel.contacts.action.ContactsSelectAction;
import com.meituan.android.travel.contacts.action.ContactsSnapshotAction;
import com.meituan.android.travel.contacts.action.ContactsSnapshotHolder;
import com.meituan.android.travel.contacts.action.OpenContactsListAction;
import com.meituan.android.travel.contacts.action.ContactsPickAction;
import com.meituan.android.travel.contacts.activity.TravelContactEditActivity;
import com.meituan.android.travel.contacts.activity.TravelContactsListActivity;
import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.android.travel.contacts.bean.TravelContactsCellEditState;
import com.meituan.android.travel.contacts.bean.TravelContactsFormEditState;
import com.meituan.android.travel.contacts.bean.TravelContactsFormSnapshot;
import com.meituan.android.travel.contacts.bean.TravelContactsKeyConfig;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.contacts.event.TravelContactsEvent;
import com.meituan.android.travel.contacts.utils.TravelContactsBuilder;
import com.meituan.android.travel.contacts.utils.TravelContactsMapper;
import com.meituan.android.travel.contacts.utils.TravelContactsUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Abstract presenter for a VisitorBlock; concrete subclasses only have to provide getContactsAttrs
 * and getKeyRequiredDataList, while all event handling and view-model updates live here.
 */
public abstract class NewVisitorPresenter extends BasePresenter<VisitorBlock> {

    /**
     * Shared by every PatchProxy.isSupport check in this class; the static handlers pass it with a
     * null target and the static flag set to true.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * White-board key derived from CloseEvent; setBlock subscribes to it and answers each Integer
     * value with a refresh signal.
     */
    protected String integerEventKey;
    /**
     * White-board key derived from VisitorLoadEvent; postModel publishes the current
     * TravelVisitorsPackage under it, so readers of this key see the latest form contacts.
     */
    protected String visitorEventKey;

    public NewVisitorPresenter(Context context, VisitorBlock block) {
        super(context, block);
        // When PatchProxy takes the call, both keys stay null, and any later subscribe or putValue
        // uses null as the key.
        if (PatchProxy.isSupport(new Object[]{context, block}, this, changeQuickRedirect, false, "6630baede71f341574a438d418f8cdd2", 6917529027641081856L, new Class[]{Context.class, VisitorBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, block}, this, changeQuickRedirect, false, "6630baede71f341574a438d418f8cdd2", new Class[]{Context.class, VisitorBlock.class}, Void.TYPE);
        } else {
            // Keys come from the event classes rather than literals, so they match any other code
            // that derives them with Event.getKey on the same classes.
            this.integerEventKey = Event.getKey(CloseEvent.class);
            this.visitorEventKey = Event.getKey(VisitorLoadEvent.class);
        }
    }

    @Override
    public void setBlock(RipperBlock2 ripperBlock) {
        // A redirected call returns before super.setBlock, so neither the block nor any
        // subscription is registered in that case.
        if (PatchProxy.isSupport(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "09a2e0b1508fbfc3af3acfb35cdff5d4", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "09a2e0b1508fbfc3af3acfb35cdff5d4", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // The base class takes the block first; the three subscription groups below follow, each
        // with its own PatchProxy guard, so one group can be redirected while the others still
        // subscribe.
        super.setBlock(ripperBlock);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "99fb112e155130d6f1880b67b10cde46", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "99fb112e155130d6f1880b67b10cde46", new Class[0], Void.TYPE);
        } else {
            // Any Integer posted under the close key only triggers a BundleEvent refresh; the
            // value itself is ignored.
            subscribeKey(this.integerEventKey, Integer.class, value -> sendRefreshEvent());
            // A List posted under "visitorCache" is treated as loaded contacts and filtered into
            // the forms by onContactsLoaded.
            subscribeKey("visitorCache", List.class, list -> onContactsLoaded(this, list));
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e3b164d58d0c6ed3ac3a35e296d34ee1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e3b164d58d0c6ed3ac3a35e296d34ee1", new Class[0], Void.TYPE);
        } else {
            // A save signal, a contacts event and a buy-limit response (below) all lead to the
            // same postEventWithBlock("", null) call, which re-renders the block without touching
            // the view model.
            subscribeKey(Event.getKey(VisitorSaveEvent.class), String.class, value -> postEventWithBlock("", null));
            // Selection results from the contacts list rebuild both the recommendations and the
            // forms in onContactsChangedEvent.
            subscribeType(VisitorSelectionEvent.class, event -> onContactsChangedEvent(this, event));
            subscribeType(TravelContactsEvent.class, event -> postEventWithBlock("", null));
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d28f05e26610e58527fc26e1c8a1b112", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d28f05e26610e58527fc26e1c8a1b112", new Class[0], Void.TYPE);
        } else {
            subscribeType(VisitorContactsBuyLimitResponseData.class, data -> postEventWithBlock("", null));
        }
    }

    /**
     * Matches by id only, so two different objects with the same id count as the same contact; an
     * empty or null list never matches.
     */
    private boolean containsContact(List<TravelContacts> list, TravelContacts travelContacts) {
        if (PatchProxy.isSupport(new Object[]{list, travelContacts}, this, changeQuickRedirect, false, "1584380ed410df7e66784b483722dfc8", 4611686018427387904L, new Class[]{List.class, TravelContacts.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{list, travelContacts}, this, changeQuickRedirect, false, "1584380ed410df7e66784b483722dfc8", new Class[]{List.class, TravelContacts.class}, Boolean.TYPE)).booleanValue();
        } else if (CollectionUtils2.isEmpty(list)) {
            return false;
        } else {
            for (TravelContacts travelContacts2 : list) {
                // Both ids are compared with ==, and the first hit stops the scan.
                if (travelContacts2.id == travelContacts.id) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Static entry point for the "visitorCache" subscription. It filters the loaded contacts,
     * applies the current field configuration to each one kept, and pushes them into the forms and
     * recommendations. When the view model, its visitorViewModel or contactsEnabled is missing, it
     * does nothing at all, not even a refresh.
     */
    public static void onContactsLoaded(NewVisitorPresenter newVisitorPresenter, List<TravelContacts> list) {
        List<TravelContacts> list2;
        if (PatchProxy.isSupport(new Object[]{newVisitorPresenter, list}, null, changeQuickRedirect, true, "f4b1ad233c5f6ebc5e8afa2ec740d757", 4611686018427387904L, new Class[]{NewVisitorPresenter.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{newVisitorPresenter, list}, null, changeQuickRedirect, true, "f4b1ad233c5f6ebc5e8afa2ec740d757", new Class[]{NewVisitorPresenter.class, List.class}, Void.TYPE);
            return;
        }
        // The view model is read live from the attached model on every call, so it reflects any
        // earlier handler's changes.
        NewVisitorViewModel viewModel = ((VisitorAttachedModel) newVisitorPresenter.getView().getModel()).getValue();
        if (viewModel != null && viewModel.visitorViewModel != null && viewModel.visitorViewModel.contactsEnabled) {
            // A null list is treated as empty, so the code below still runs and syncs an empty set
            // of contacts.
            if (list == null) {
                list2 = Collections.emptyList();
            } else {
                list2 = list;
            }
            // Worked case: with contactsList holding id 5 and a loaded list of ids [5, 8, 0], id 5
            // stays because it is still a visitor, id 8 is dropped, and id 0 stays because unsaved
            // contacts (id <= 0) always pass.
            ArrayList arrayList = new ArrayList();
            for (TravelContacts next : list2) {
                // saved contacts are only kept while they are still among the visitors
                if (next.id > 0 && !newVisitorPresenter.containsContact(viewModel.visitorViewModel.contactsList, next)) {
                    continue;
                }
                // The required-key data and attributes are applied to each kept contact before it
                // reaches the forms, so its editable fields match the current configuration.
                TravelContactsMapper.applyConfig(next, viewModel.visitorViewModel.keyRequiredData, viewModel.visitorViewModel.contactsAttrs);
                arrayList.add(next);
            }
            if (PatchProxy.isSupport(new Object[]{arrayList}, viewModel, NewVisitorViewModel.changeQuickRedirect, false, "61f857344156dc76a8eaba48cea35f9b", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arrayList}, viewModel, NewVisitorViewModel.changeQuickRedirect, false, "61f857344156dc76a8eaba48cea35f9b", new Class[]{List.class}, Void.TYPE);
            } else if (viewModel.visitorViewModel.contactsEnabled) {
                if (PatchProxy.isSupport(new Object[]{arrayList}, viewModel, NewVisitorViewModel.changeQuickRedirect, false, "7d7b09ac5f72d60664da6905cf654247", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{arrayList}, viewModel, NewVisitorViewModel.changeQuickRedirect, false, "7d7b09ac5f72d60664da6905cf654247", new Class[]{List.class}, Void.TYPE);
                } else {
                    // The forms receive their own copy of the filtered list, while
                    // refreshRecommend below gets the original list object.
                    viewModel.syncContacts(new ArrayList(arrayList));
                    viewModel.updateVisitorState();
                }
                // Recommendations and their highlight are refreshed only after the forms are
                // synced, because the highlight depends on which contacts the forms now hold.
                viewModel.refreshRecommend(arrayList);
                viewModel.updateHighLight();
            }
            // Tips, the published package and the refresh signal are updated even when the inner
            // sync was redirected.
            viewModel.updateTips();
            newVisitorPresenter.postModel(viewModel);
            newVisitorPresenter.sendRefreshEvent();
        }
    }

    /**
     * Static handler for VisitorSelectionEvent. It rebuilds the recommendations from the event's
     * visitors and selected ids, then rewrites the forms so unsaved entries are kept and saved
     * ones are replaced by the selection. Unlike onContactsLoaded, tips, postModel and the refresh
     * run even when contacts are disabled.
     */
    public static void onContactsChangedEvent(NewVisitorPresenter newVisitorPresenter, VisitorSelectionEvent visitorSelectionEvent) {
        if (PatchProxy.isSupport(new Object[]{newVisitorPresenter, visitorSelectionEvent}, null, changeQuickRedirect, true, "362374c546c97bc3e1dd6dc534eee0c8", 4611686018427387904L, new Class[]{NewVisitorPresenter.class, VisitorSelectionEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{newVisitorPresenter, visitorSelectionEvent}, null, changeQuickRedirect, true, "362374c546c97bc3e1dd6dc534eee0c8", new Class[]{NewVisitorPresenter.class, VisitorSelectionEvent.class}, Void.TYPE);
            return;
        }
        NewVisitorViewModel viewModel = ((VisitorAttachedModel) newVisitorPresenter.getView().getModel()).getValue();
        List<TravelContacts> list = visitorSelectionEvent.visitors;
        Set<Long> set = visitorSelectionEvent.selectedIds;
        if (PatchProxy.isSupport(new Object[]{list, set}, viewModel, NewVisitorViewModel.changeQuickRedirect, false, "986309267db849ee3fd761bb6ce28000", 4611686018427387904L, new Class[]{List.class, Set.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, set}, viewModel, NewVisitorViewModel.changeQuickRedirect, false, "986309267db849ee3fd761bb6ce28000", new Class[]{List.class, Set.class}, Void.TYPE);
        } else if (viewModel.visitorViewModel.contactsEnabled) {
            // The final argument is passed as true; the recommendation list is rebuilt before the
            // forms change.
            viewModel.buildRecommendList(list, set, true);
            // Worked case: forms hold unsaved A (id 0) and saved B (id 5), and the event lists
            // visitors [B 5, C 7, D 9] with {7, 9} selected. The new list is [A, C, D], so B is
            // dropped and the unsaved contact stays first.
            ArrayList arrayList = new ArrayList();
            // Only forms whose contact is not yet saved (id <= 0) survive; empty forms (null
            // contacts) are skipped here.
            for (TravelContactsFormSnapshot travelContactsFormSnapshot : viewModel.viewModelData.contactForms) {
                if (travelContactsFormSnapshot.contacts != null && travelContactsFormSnapshot.contacts.id <= 0) {
                    arrayList.add(travelContactsFormSnapshot.contacts);
                }
            }
            // Selected visitors are appended in the event's list order, not in the set's order;
            // ids in the set with no visitor in the list add nothing.
            for (TravelContacts next : list) {
                if (set.contains(next.id)) {
                    arrayList.add(next);
                }
            }
            if (PatchProxy.isSupport(new Object[]{arrayList}, viewModel, NewVisitorViewModel.changeQuickRedirect, false, "6ccb1678c133eee1007496e79e513641", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arrayList}, viewModel, NewVisitorViewModel.changeQuickRedirect, false, "6ccb1678c133eee1007496e79e513641", new Class[]{List.class}, Void.TYPE);
            } else {
                // Unlike onContactsLoaded, this passes the list itself rather than a copy.
                viewModel.syncContacts(arrayList);
                viewModel.updateVisitorState();
            }
            // This runs after syncContacts so it looks at the new forms; a form with no matching
            // buy-limit entry loses its verify messages, and forms that still match one keep
            // theirs.
            for (TravelContactsFormSnapshot travelContactsFormSnapshot2 : viewModel.viewModelData.contactForms) {
                TravelContactsFormEditState travelContactsFormEditState = travelContactsFormSnapshot2.visitorEditState;
                if (VisitorContactsHelper.findMatchingBuyLimit(travelContactsFormSnapshot2, viewModel.visitorCountViewModel.buyLimitInfos) == null) {
                    travelContactsFormEditState.clearVerifyMsg();
                }
            }
        }
        viewModel.updateTips();
        newVisitorPresenter.postModel(viewModel);
        newVisitorPresenter.sendRefreshEvent();
    }

    /**
     * Publishes a TravelVisitorsPackage under visitorEventKey, built from the non-null contacts of
     * every form. Forms that are null or empty are skipped, so three forms with one blank give a
     * package of two contacts. A null view model publishes nothing.
     */
    public final void postModel(NewVisitorViewModel newVisitorViewModel) {
        if (PatchProxy.isSupport(new Object[]{newVisitorViewModel}, this, changeQuickRedirect, false, "e924c84ec156f2ec081dd81a1b4fd48c", 4611686018427387904L, new Class[]{NewVisitorViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{newVisitorViewModel}, this, changeQuickRedirect, false, "e924c84ec156f2ec081dd81a1b4fd48c", new Class[]{NewVisitorViewModel.class}, Void.TYPE);
        } else if (newVisitorViewModel != null) {
            List<TravelContactsFormSnapshot> list = newVisitorViewModel.viewModelData.contactForms;
            ArrayList arrayList = new ArrayList();
            for (TravelContactsFormSnapshot travelContactsFormSnapshot : list) {
                if (!(travelContactsFormSnapshot == null || travelContactsFormSnapshot.contacts == null)) {
                    arrayList.add(travelContactsFormSnapshot.contacts);
                }
            }
            // Each call stores a new package object, replacing whatever was under the key before.
            resolveWhiteBoard().putValue(this.visitorEventKey, new TravelVisitorsPackage(arrayList));
        }
    }

    /**
     * Supplied by subclasses and may be null; this class passes it unchanged to
     * TravelContactsListActivity.launch in onOpenContactsList.
     */
    @Nullable
    public abstract List<TravelContactsData.TravelContactsAttr> getContactsAttrs();

    /**
     * Also subclass-supplied and nullable; used here only as the key-required list for the
     * contacts list screen.
     */
    @Nullable
    public abstract List<TravelContactsData.KeyRequiredData> getKeyRequiredDataList();

    /**
     * Refresh signal for other blocks: it writes a fresh BundleEvent carrying null under the
     * BundleEvent key on every call, so listeners to that key fire each time.
     */
    public final void sendRefreshEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f909d3c099b6d64918060f30aab1b3e1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f909d3c099b6d64918060f30aab1b3e1", new Class[0], Void.TYPE);
        } else {
            resolveWhiteBoard().putValue(Event.getKey(BundleEvent.class), new BundleEvent(null));
        }
    }

    /**
     * Single entry for user actions from the block. A null object is ignored, the instanceof tests
     * run in the order written so the first match wins, and unrecognised types are dropped
     * silently.
     */
    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "fe7e10a6f7325373f1edbe475a5bb1d6", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "fe7e10a6f7325373f1edbe475a5bb1d6", new Class[]{Object.class}, Void.TYPE);
        } else if (obj != null) {
            if (obj instanceof VisitorIdAction) {
                onVisitorIdAction((VisitorIdAction) obj);
            } else if (obj instanceof ContactsSelectAction) {
                onSelectAction((ContactsSelectAction) obj);
            } else if (obj instanceof ContactsSaveAction) {
                onContactsSaveAction((ContactsSaveAction) obj);
            } else if (obj instanceof OpenContactsListAction) {
                onOpenContactsList((OpenContactsListAction) obj);
            } else if (obj instanceof ContactsPickAction) {
                onPickContacts((ContactsPickAction) obj);
            } else if (obj instanceof ContactsSnapshotHolder) {
                onContactsSnapshotHolder((ContactsSnapshotHolder) obj);
            } else if (obj instanceof ContactsSnapshotAction) {
                onSnapshotAction((ContactsSnapshotAction) obj);
            }
        }
    }

    /**
     * Handles a field chosen from a picker. "credentialsType" sets the selected card type and
     * revalidates the form, while any other title copies the contact, writes the new value and
     * replaces it in the form. Both the credentials-type path and the "mobile" or "credentials"
     * titles then recheck the buy-limit messages for that form. Missing params, a missing snapshot
     * or an empty title make it do nothing.
     */
    private void onSelectAction(@Nullable ContactsSelectAction contactsSelectAction) {
        boolean z = false;
        if (PatchProxy.isSupport(new Object[]{contactsSelectAction}, this, changeQuickRedirect, false, "340e2ac74f8b94cc5a2d877323bcae0d", 4611686018427387904L, new Class[]{ContactsSelectAction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contactsSelectAction}, this, changeQuickRedirect, false, "340e2ac74f8b94cc5a2d877323bcae0d", new Class[]{ContactsSelectAction.class}, Void.TYPE);
        } else if (contactsSelectAction != null) {
            ContactsSelectAction.ContactsSelectParams contactsSelectParams = contactsSelectAction.params;
            if (contactsSelectParams != null && contactsSelectParams.snapshot != null && !TextUtils.isEmpty(contactsSelectParams.title)) {
                NewVisitorViewModel viewModel = ((VisitorAttachedModel) getView().getModel()).getValue();
                // Exact, case-sensitive match; the later mobile and credentials checks ignore
                // case.
                if (contactsSelectParams.title.equals("credentialsType")) {
                    TravelContactsFormSnapshot travelContactsFormSnapshot = contactsSelectParams.snapshot;
                    String str = contactsSelectParams.message;
                    if (PatchProxy.isSupport(new Object[]{travelContactsFormSnapshot, str}, viewModel, NewVisitorViewModel.changeQuickRedirect, false, "c642ef21a195011420f206a5803f996e", 4611686018427387904L, new Class[]{TravelContactsFormSnapshot.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{travelContactsFormSnapshot, str}, viewModel, NewVisitorViewModel.changeQuickRedirect, false, "c642ef21a195011420f206a5803f996e", new Class[]{TravelContactsFormSnapshot.class, String.class}, Void.TYPE);
                    } else if (viewModel.visitorViewModel.contactsEnabled && travelContactsFormSnapshot != null && !TextUtils.isEmpty(str)) {
                        TravelContacts travelContacts = travelContactsFormSnapshot.contacts;
                        if (travelContacts != null) {
                            travelContacts.selectedCardType = str;
                            // validate runs after the new card type is set, so the form's checks
                            // use the chosen type; updateVisitorState then reflects the result.
                            travelContactsFormSnapshot.validate();
                            viewModel.updateVisitorState();
                        }
                    }
                    // This branch does not call postModel, so the white-board package is not
                    // republished here.
                    viewModel.updateTips();
                    z = true;
                } else {
                    // The contact is copied before the value is written, so the snapshot's current
                    // contact is not changed in place; updateContactForm then swaps the edited
                    // copy into the form.
                    TravelContacts copyWithConfig = contactsSelectParams.snapshot.contacts.copyWithConfig();
                    TravelContactsUtils.setContactValue(copyWithConfig, contactsSelectParams.title, contactsSelectParams.message);
                    viewModel.updateContactForm(contactsSelectParams.snapshot, copyWithConfig);
                    viewModel.updateTips();
                    postModel(viewModel);
                    // Changes to mobile or credentials can change whether a buy limit is hit, so
                    // only these two titles lead to the recheck below.
                    if (contactsSelectParams.title.equalsIgnoreCase("mobile") || contactsSelectParams.title.equalsIgnoreCase("credentials")) {
                        z = true;
                    }
                }
                if (z) {
                    TravelContactsFormSnapshot travelContactsFormSnapshot2 = contactsSelectParams.snapshot;
                    if (PatchProxy.isSupport(new Object[]{travelContactsFormSnapshot2}, viewModel, NewVisitorViewModel.changeQuickRedirect, false, "0f9ede17212bf828a246457b8462d947", 4611686018427387904L, new Class[]{TravelContactsFormSnapshot.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{travelContactsFormSnapshot2}, viewModel, NewVisitorViewModel.changeQuickRedirect, false, "0f9ede17212bf828a246457b8462d947", new Class[]{TravelContactsFormSnapshot.class}, Void.TYPE);
                    } else if (travelContactsFormSnapshot2 != null) {
                        TravelContactsFormEditState travelContactsFormEditState = travelContactsFormSnapshot2.visitorEditState;
                        // With no buy-limit info at all, every verify message on the form is
                        // cleared at once.
                        if (TravelCompatUtils.isCollectionEmpty((Collection) viewModel.visitorCountViewModel.buyLimitInfos)) {
                            travelContactsFormEditState.clearVerifyMsg();
                        } else {
                            // The credentials and mobile cells are handled the same way: a cell's
                            // limit message is cleared when its key is not required, or when it is
                            // required and the limit is not reached. It stays only when the key is
                            // required and isBuyLimitReached reports true.
                            TravelContacts travelContacts2 = travelContactsFormSnapshot2.contacts;
                            TravelContactsCellEditState cellEditState = travelContactsFormEditState.getCellEditState("credentials");
                            if (travelContacts2 != null && travelContacts2.keyConfig.isKeyRequired("credentials")) {
                                if (cellEditState != null && !TravelContactsUtils.isBuyLimitReached(viewModel.visitorCountViewModel.buyLimitInfos, travelContacts2, "credentials")) {
                                    cellEditState.cellLimitVerifyMsg = null;
                                }
                            } else if (cellEditState != null) {
                                cellEditState.cellLimitVerifyMsg = null;
                            }
                            // Same rule as for credentials, applied to the mobile cell.
                            TravelContactsCellEditState cellEditState2 = travelContactsFormEditState.getCellEditState("mobile");
                            if (travelContacts2 != null && travelContacts2.keyConfig.isKeyRequired("mobile")) {
                                if (cellEditState2 != null && !TravelContactsUtils.isBuyLimitReached(viewModel.visitorCountViewModel.buyLimitInfos, travelContacts2, "mobile")) {
                                    cellEditState2.cellLimitVerifyMsg = null;
                                }
                            } else if (cellEditState2 != null) {
                                cellEditState2.cellLimitVerifyMsg = null;
                            }
                        }
                    }
                    // The refresh signal goes out only on the recheck path; the block re-render on
                    // the next line runs for every valid selection.
                    sendRefreshEvent();
                }
                postEventWithBlock("", null);
            }
        }
    }

    /**
     * Toggles a recommended contact by id. A highlighted match is removed from the forms, while an
     * unhighlighted one takes a form slot or raises a "full" toast when no slot is free. Only the
     * first recommendation with that id is handled, and ids <= 0 or an empty recommendation list
     * change nothing but still post and refresh.
     */
    public void onVisitorIdAction(VisitorIdAction visitorIdAction) {
        if (PatchProxy.isSupport(new Object[]{visitorIdAction}, this, changeQuickRedirect, false, "e6da176e02f38c55cc1045c4553b8f13", 4611686018427387904L, new Class[]{VisitorIdAction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visitorIdAction}, this, changeQuickRedirect, false, "e6da176e02f38c55cc1045c4553b8f13", new Class[]{VisitorIdAction.class}, Void.TYPE);
        } else if (visitorIdAction != null) {
            long j = visitorIdAction.visitorId;
            NewVisitorViewModel viewModel = ((VisitorAttachedModel) getView().getModel()).getValue();
            if (PatchProxy.isSupport(new Object[]{new Long(j)}, viewModel, NewVisitorViewModel.changeQuickRedirect, false, "88ea9253e2dba49b2fda7066a11fb3e5", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(j)}, viewModel, NewVisitorViewModel.changeQuickRedirect, false, "88ea9253e2dba49b2fda7066a11fb3e5", new Class[]{Long.TYPE}, Void.TYPE);
            } else if (viewModel.visitorViewModel.contactsEnabled && j > 0 && !CollectionUtils2.isEmpty(viewModel.viewModelData.recommendList)) {
                Iterator<TravelVisitorRecommendSnapshot> it = viewModel.viewModelData.recommendList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    TravelVisitorRecommendSnapshot next = it.next();
                    if (next != null && next.contactsInfo != null && next.contactsInfo.id == j) {
                        // The highlight marks a recommendation already used by a form, so tapping
                        // it again removes that contact.
                        if (next.highLight) {
                            viewModel.removeContact(next);
                        } else if (PatchProxy.isSupport(new Object[]{next}, viewModel, NewVisitorViewModel.changeQuickRedirect, false, "d2762d151f2adb006c2fd56c79417e90", 4611686018427387904L, new Class[]{TravelVisitorRecommendSnapshot.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{next}, viewModel, NewVisitorViewModel.changeQuickRedirect, false, "d2762d151f2adb006c2fd56c79417e90", new Class[]{TravelVisitorRecommendSnapshot.class}, Void.TYPE);
                        } else if (!(next == null || next.contactsInfo == null)) {
                            LinkedList linkedList = viewModel.viewModelData.contactForms;
                            int size = linkedList.size();
                            int i = -1;
                            // Slot choice: a single form is always replaced, even if it is filled.
                            // Otherwise the first editable index is used, so with three forms and
                            // editable indexes [1, 2], index 1 is removed.
                            if (size == 1) {
                                i = 0;
                            } else {
                                List<Integer> editableIndexes = VisitorContactsHelper.getEditableIndexes((List) linkedList);
                                if (!CollectionUtils2.isEmpty(editableIndexes)) {
                                    i = editableIndexes.get(0).intValue();
                                }
                            }
                            if (i >= 0) {
                                // The chosen form is removed and the copied contact is put at the
                                // head of the list, so the picked visitor moves to the top rather
                                // than keeping the removed form's position.
                                linkedList.remove(i);
                                TravelContacts copyWithConfig = next.contactsInfo.copyWithConfig();
                                linkedList.addFirst(new TravelContactsFormSnapshot(copyWithConfig));
                                viewModel.updateVisitorState();
                                viewModel.updateHighLight();
                            } else if (PatchProxy.isSupport(new Object[0], viewModel, NewVisitorViewModel.changeQuickRedirect, false, "9c53d0c0e7424dedc86fb2e221d5f273", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], viewModel, NewVisitorViewModel.changeQuickRedirect, false, "9c53d0c0e7424dedc86fb2e221d5f273", new Class[0], Void.TYPE);
                            } else {
                                // No free slot: if the context is still alive, the toast text is
                                // the resource string formatted with the selected count, so a
                                // count of 3 fills in "3". If the context is gone, no toast is
                                // set.
                                Context context = viewModel.contextRef.get();
                                if (context != null) {
                                    String resources = context.getResources().getString(R.string.trip_travel__ticket_combine_visitor_has_full_tips);
                                    String format = String.format(resources, String.valueOf(viewModel.visitorCountViewModel.selectedCount));
                                    viewModel.viewModelData.toastModel.display = true;
                                    viewModel.viewModelData.toastModel.message = format;
                                }
                            }
                        }
                        // The loop stops after the first matching id whatever branch ran, so later
                        // duplicates are ignored.
                        break;
                    }
                }
            }
            // These four calls run for every non-null action, including when nothing matched.
            viewModel.updateTips();
            postModel(viewModel);
            postEventWithBlock("", null);
            sendRefreshEvent();
        }
    }

    /**
     * Tracks focus for one cell of a form: the named cell's onFocus takes the params' valid flag,
     * then the form's own onFocus is recomputed from all known keys. The block is re-rendered for
     * every non-null action, even when contacts are disabled or the name is empty.
     */
    public void onContactsSaveAction(ContactsSaveAction contactsSaveAction) {
        if (PatchProxy.isSupport(new Object[]{contactsSaveAction}, this, changeQuickRedirect, false, "b6b49c126fcb85c6d167cc16c83b8020", 4611686018427387904L, new Class[]{ContactsSaveAction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contactsSaveAction}, this, changeQuickRedirect, false, "b6b49c126fcb85c6d167cc16c83b8020", new Class[]{ContactsSaveAction.class}, Void.TYPE);
        } else if (contactsSaveAction != null) {
            ContactsSaveAction.ContactsSaveParams contactsSaveParams = contactsSaveAction.params;
            NewVisitorViewModel viewModel = ((VisitorAttachedModel) getView().getModel()).getValue();
            TravelContactsFormSnapshot travelContactsFormSnapshot = contactsSaveParams.snapshot;
            String str = contactsSaveParams.name;
            boolean z = contactsSaveParams.valid;
            if (PatchProxy.isSupport(new Object[]{travelContactsFormSnapshot, str, new Byte(z ? (byte) 1 : 0)}, viewModel, NewVisitorViewModel.changeQuickRedirect, false, "86a9fda8f4df93ea107894f5fa370ea9", 4611686018427387904L, new Class[]{TravelContactsFormSnapshot.class, String.class, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{travelContactsFormSnapshot, str, new Byte(z ? (byte) 1 : 0)}, viewModel, NewVisitorViewModel.changeQuickRedirect, false, "86a9fda8f4df93ea107894f5fa370ea9", new Class[]{TravelContactsFormSnapshot.class, String.class, Boolean.TYPE}, Void.TYPE);
            } else if (viewModel.visitorViewModel.contactsEnabled && travelContactsFormSnapshot != null && !TextUtils.isEmpty(str)) {
                TravelContactsFormEditState travelContactsFormEditState = travelContactsFormSnapshot.visitorEditState;
                boolean z2 = false;
                if (travelContactsFormEditState != null) {
                    // The cell named by the action is updated first so the scan below sees its new
                    // state.
                    travelContactsFormEditState.getCellEditState(str).onFocus = z;
                    // the form has focus while any of its cells has focus
                    Iterator<String> it = TravelContactsKeyConfig.getKeyList().iterator();
                    // Worked case: if "mobile" is set to false while "credentials" still has
                    // focus, the scan finds credentials and the form stays focused; if no cell has
                    // focus, the form's onFocus becomes false.
                    while (true) {
                        if (it.hasNext()) {
                            TravelContactsCellEditState cellEditState = travelContactsFormEditState.getCellEditState(it.next());
                            if (cellEditState != null && cellEditState.onFocus) {
                                z2 = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    travelContactsFormEditState.onFocus = z2;
                }
            }
            postEventWithBlock("", null);
        }
    }

    /**
     * Opens the edit screen for one form's contact. The snapshot is first stored as the view
     * model's pendingContact, and needsEdit decides the edit flag; the context must be an Activity
     * or the cast throws.
     */
    public void onContactsSnapshotHolder(ContactsSnapshotHolder contactsSnapshotHolder) {
        if (PatchProxy.isSupport(new Object[]{contactsSnapshotHolder}, this, changeQuickRedirect, false, "d5b2634592084c7c84e5748d8fdfd586", 4611686018427387904L, new Class[]{ContactsSnapshotHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contactsSnapshotHolder}, this, changeQuickRedirect, false, "d5b2634592084c7c84e5748d8fdfd586", new Class[]{ContactsSnapshotHolder.class}, Void.TYPE);
            return;
        }
        TravelContactsFormSnapshot travelContactsFormSnapshot = contactsSnapshotHolder.snapshot;
        ((VisitorAttachedModel) getView().getModel()).getValue().viewModelData.pendingContact = travelContactsFormSnapshot;
        // The pendingContact is set before the launch, so it is already in place when the edit
        // screen starts.
        TravelContactEditActivity.launchDefault((Activity) getContext(), travelContactsFormSnapshot.contacts, VisitorContactsHelper.needsEdit(travelContactsFormSnapshot), false);
    }

    /**
     * Opens the contacts list with the subclass's attributes and key data, the ids now in the
     * forms, the selected count and the ids of all recommendations.
     */
    public void onOpenContactsList(OpenContactsListAction openContactsListAction) {
        if (PatchProxy.isSupport(new Object[]{openContactsListAction}, this, changeQuickRedirect, false, "3038cb9c593c3f23ac667212d097a2ba", 4611686018427387904L, new Class[]{OpenContactsListAction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{openContactsListAction}, this, changeQuickRedirect, false, "3038cb9c593c3f23ac667212d097a2ba", new Class[]{OpenContactsListAction.class}, Void.TYPE);
            return;
        }
        NewVisitorViewModel viewModel = ((VisitorAttachedModel) getView().getModel()).getValue();
        VisitorBuyLimitState visitorBuyLimitState = viewModel.visitorCountViewModel;
        // The count stays 0 when the buy-limit state is null; otherwise it is that state's
        // selectedCount.
        int i = 0;
        if (PatchProxy.isSupport(new Object[]{visitorBuyLimitState}, null, VisitorContactsHelper.changeQuickRedirect, true, "2c205cf319bf123f7f7cc62ebbfa0eb2", 4611686018427387904L, new Class[]{VisitorBuyLimitState.class}, Integer.TYPE)) {
            i = ((Integer) PatchProxy.accessDispatch(new Object[]{visitorBuyLimitState}, null, VisitorContactsHelper.changeQuickRedirect, true, "2c205cf319bf123f7f7cc62ebbfa0eb2", new Class[]{VisitorBuyLimitState.class}, Integer.TYPE)).intValue();
        } else if (visitorBuyLimitState != null) {
            i = visitorBuyLimitState.selectedCount;
        }
        // Recommendations with no contact info are left out, so the id list may be shorter than
        // the recommendation list.
        ArrayList arrayList = new ArrayList();
        for (TravelVisitorRecommendSnapshot next : viewModel.viewModelData.recommendList) {
            if (!(next == null || next.contactsInfo == null)) {
                arrayList.add(Long.valueOf(next.contactsInfo.id));
            }
        }
        TravelContactsListActivity.launch((Activity) getContext(), getContactsAttrs(), getKeyRequiredDataList(), VisitorContactsHelper.getContactIds(viewModel.viewModelData.contactForms), i, arrayList);
    }

    /**
     * Starts the system contact picker through TravelCompatUtils; the context must be a
     * FragmentActivity or the cast throws.
     */
    private void onPickContacts(ContactsPickAction pickContactAction) {
        if (PatchProxy.isSupport(new Object[]{pickContactAction}, this, changeQuickRedirect, false, "1e584f6e0e719aa417cafb3c312dd14c", 4611686018427387904L, new Class[]{ContactsPickAction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pickContactAction}, this, changeQuickRedirect, false, "1e584f6e0e719aa417cafb3c312dd14c", new Class[]{ContactsPickAction.class}, Void.TYPE);
        } else {
            TravelCompatUtils.pickContact((FragmentActivity) getContext(), 13);
        }
    }

    /**
     * Clears one form by replacing its contact with a new blank one built from the current
     * required-key data and attributes, then publishes and refreshes. A null action or snapshot
     * does nothing.
     */
    private void onSnapshotAction(@Nullable ContactsSnapshotAction contactsSnapshotAction) {
        if (PatchProxy.isSupport(new Object[]{contactsSnapshotAction}, this, changeQuickRedirect, false, "0f6f2527bbbec79f706267fd1af80c8e", 4611686018427387904L, new Class[]{ContactsSnapshotAction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contactsSnapshotAction}, this, changeQuickRedirect, false, "0f6f2527bbbec79f706267fd1af80c8e", new Class[]{ContactsSnapshotAction.class}, Void.TYPE);
        } else if (contactsSnapshotAction != null && contactsSnapshotAction.snapshot != null) {
            NewVisitorViewModel viewModel = ((VisitorAttachedModel) getView().getModel()).getValue();
            // The blank contact is built from the same configuration that onContactsLoaded
            // applies, so the cleared form shows the same fields as loaded contacts.
            TravelContacts buildContacts = TravelContactsBuilder.buildContacts(viewModel.visitorViewModel.keyRequiredData, viewModel.visitorViewModel.contactsAttrs);
            TravelContactsFormSnapshot travelContactsFormSnapshot = contactsSnapshotAction.snapshot;
            if (travelContactsFormSnapshot != null) {
                viewModel.updateContactForm(travelContactsFormSnapshot, buildContacts);
            }
            // Tips are updated before postModel so the published package and the re-render both
            // see the cleared form, and the refresh signal goes out last.
            viewModel.updateTips();
            postModel(viewModel);
            postEventWithBlock("", null);
            sendRefreshEvent();
        }
    }
}
