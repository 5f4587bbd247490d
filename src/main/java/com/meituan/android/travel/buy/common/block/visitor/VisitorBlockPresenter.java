/*
 * Runs the traveller (visitor) form block of a booking page. setBlock subscribes to bus events,
 * and onEvent receives actions from the view and sends each one to a handler by its type. Every
 * handler reads the one RecommendViewModel held by the view's model and changes it in place. Most
 * handlers then refresh its title tips and call postModel, which publishes the contacts filled
 * into the forms. setBlock must run before events can arrive, because all subscriptions are made
 * there. Subclasses supply the attribute and required-key lists that are passed to the contacts
 * list screen.
 */
package com.meituan.android.travel.buy.common.block.visitor;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.block.visitor.bean.TravelVisitorRecommendSnapshot;
import com.meituan.android.travel.buy.common.block.visitor.bean.TravelVisitorsPackage;
import com.meituan.android.travel.buy.common.block.visitor.event.VisitorLoadEvent;
import com.meituan.android.travel.buy.common.block.visitor.event.VisitorSaveEvent;
import com.meituan.android.travel.buy.common.block.visitor.event.VisitorSelectionEvent;
import com.meituan.android.travel.buy.common.block.visitor.action.VisitorIdAction;
import com.meituan.android.travel.buy.common.block.visitor.utils.VisitorUtils;
import com.meituan.android.travel.buy.common.block.visitor.viewmodel.RecommendViewModel;
import com.meituan.android.travel.buy.common.block.visitor.viewmodel.VisitorBlockViewModel;
import com.meituan.android.travel.buy.common.block.visitor.viewmodel.VisitorBuyLimitState;
import com.meituan.android.travel.buy.common.event.CloseEvent;
import com.meituan.android.travel.contacts.action.OpenContactsListAction;
import com.meituan.android.travel.contacts.action.ContactsPickAction;
import com.meituan.android.travel.contacts.action.ContactsSaveAction;
import com.meituan.android.travel.contacts.action.ContactsSelectAction;
import com.meituan.android.travel.contacts.action.ContactsSnapshotHolder;
import com.meituan.android.travel.contacts.activity.TravelContactEditActivity;
import com.meituan.android.travel.contacts.activity.TravelContactsListActivity;
import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.android.travel.contacts.bean.TravelContactsCellEditState;
import com.meituan.android.travel.contacts.bean.TravelContactsFormEditState;
import com.meituan.android.travel.contacts.bean.TravelContactsFormSnapshot;
import com.meituan.android.travel.contacts.bean.TravelContactsKeyConfig;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.contacts.event.TravelContactsEvent;
import com.meituan.android.travel.contacts.utils.TravelContactsMapper;
import com.meituan.android.travel.contacts.utils.TravelContactsUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import rx.functions.Action1;

/**
 * Abstract because the contacts list launch needs getKeyRequiredDataList and
 * getTravelContactsAttrs from a subclass; everything else is handled here.
 */
public abstract class VisitorBlockPresenter extends BasePresenter<VisitorBlockView> {
    /**
     * Each method first asks PatchProxy whether this hook supports it. If so, the call goes
     * through accessDispatch instead and the body below it does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Key built from CloseEvent; setBlock listens on it for Integer payloads that change the
     * selected visitor count.
     */
    protected String commonEventKey;
    /**
     * Key built from VisitorLoadEvent; postModel publishes the current form contacts under it.
     */
    protected String visitorEventKey;

    public VisitorBlockPresenter(Context context, VisitorBlockView visitorBlockView) {
        super(context, visitorBlockView);
        if (PatchProxy.isSupport(new Object[]{context, visitorBlockView}, this, changeQuickRedirect, false, "cab6cd4ecdebcb703111da25a383dbb2", 6917529027641081856L, new Class[]{Context.class, VisitorBlockView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, visitorBlockView}, this, changeQuickRedirect, false, "cab6cd4ecdebcb703111da25a383dbb2", new Class[]{Context.class, VisitorBlockView.class}, Void.TYPE);
            return;
        }
        // Both keys are computed once here and reused by every later subscribe and post call.
        this.commonEventKey = Event.getKey(CloseEvent.class);
        this.visitorEventKey = Event.getKey(VisitorLoadEvent.class);
    }

    @Override
    public void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "db913213b05648ee7abfe2eea7c71925", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "db913213b05648ee7abfe2eea7c71925", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        // A null count is ignored. The tips are refreshed and the model is posted only when
        // changeSelectedCount returns true, so a value that changes nothing produces no post.
        subscribeKey(this.commonEventKey, Integer.class, new Action1<Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Integer num) {
                if (PatchProxy.isSupport(new Object[]{num}, this, changeQuickRedirect, false, "96c4469843180e2564aa37d2a1d1e124", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{num}, this, changeQuickRedirect, false, "96c4469843180e2564aa37d2a1d1e124", new Class[]{Integer.class}, Void.TYPE);
                } else if (num != null) {
                    RecommendViewModel value = ((VisitorBlockViewModel) VisitorBlockPresenter.this.getView().getModel()).getValue();
                    if (value.changeSelectedCount(num.intValue())) {
                        value.updateTitleTips();
                        VisitorBlockPresenter.this.postModel(value);
                    }
                }
            }
        });
        // Treats a non-empty string as a new mobile value for the first form and sends it back
        // through onEvent, so it takes the same path as a selection from the view. With no forms,
        // the snapshot stays null and onEvent drops the action.
        subscribeKey(Event.getKey(VisitorSaveEvent.class), String.class, new Action1<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(String str) {
                if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "6441d21530614336974af3ed5724c531", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "6441d21530614336974af3ed5724c531", new Class[]{String.class}, Void.TYPE);
                } else if (!TextUtils.isEmpty(str)) {
                    ContactsSelectAction.ContactsSelectParams contactsSelectParams = new ContactsSelectAction.ContactsSelectParams();
                    RecommendViewModel value = ((VisitorBlockViewModel) VisitorBlockPresenter.this.getView().getModel()).getValue();
                    if (value.formState.contactsFormList.size() > 0) {
                        contactsSelectParams.snapshot = value.formState.contactsFormList.get(0);
                    }
                    // "mobile" is not "credentialsType", so onEvent handles this in its
                    // copy-and-set branch.
                    contactsSelectParams.title = "mobile";
                    contactsSelectParams.message = str;
                    VisitorBlockPresenter.this.onEvent(new ContactsSelectAction(contactsSelectParams));
                }
            }
        });
        subscribeType(VisitorSelectionEvent.class, VisitorEventHandler.create(this));
        // Receives the visitor list sent back from the contacts screens and applies the visitor
        // whose id is visitorId to the form that opened the edit screen.
        subscribeType(TravelContactsEvent.class, new Action1<TravelContactsEvent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(TravelContactsEvent travelContactsEvent) {
                if (PatchProxy.isSupport(new Object[]{travelContactsEvent}, this, changeQuickRedirect, false, "4b0396b2e294dce62cfeeee64eff4457", 4611686018427387904L, new Class[]{TravelContactsEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelContactsEvent}, this, changeQuickRedirect, false, "4b0396b2e294dce62cfeeee64eff4457", new Class[]{TravelContactsEvent.class}, Void.TYPE);
                    return;
                }
                RecommendViewModel value = ((VisitorBlockViewModel) VisitorBlockPresenter.this.getView().getModel()).getValue();
                // Index 3 leaves the model untouched and posts nothing.
                switch (travelContactsEvent.index) {
                    case 3:
                        return;
                    default:
                        // Visitors that the mapper turns into null are skipped. Every other mapped
                        // visitor goes into arrayList.
                        TravelContacts travelContacts = null;
                        ArrayList arrayList = new ArrayList();
                        if (!TravelCompatUtils.isCollectionEmpty(travelContactsEvent.visitors)) {
                            for (TravelContactsData travelContactsData : travelContactsEvent.visitors) {
                                TravelContacts buildFromVisitor = TravelContactsMapper.buildFromVisitor(travelContactsData, value.contactsState.keyRequiredData, value.contactsState.contactsAttrs);
                                if (buildFromVisitor != null) {
                                    arrayList.add(buildFromVisitor);
                                    // travelContacts keeps its previous value unless this
                                    // contact's id matches. It ends as the last match: mapped ids
                                    // [4, 9, 4] with visitorId 4 pick the third one.
                                    if (buildFromVisitor.id != travelContactsEvent.visitorId) {
                                        buildFromVisitor = travelContacts;
                                    }
                                } else {
                                    buildFromVisitor = travelContacts;
                                }
                                travelContacts = buildFromVisitor;
                            }
                        }
                        // When no mapped visitor matches visitorId, nothing is changed or posted.
                        if (travelContacts != null) {
                            // Marks as selected the ids of non-editable forms plus the matched id.
                            // For example, non-editable {2, 3} and match 7 give {2, 3, 7}.
                            HashSet hashSet = new HashSet();
                            long[] nonEditableIds = VisitorUtils.getNonEditableIds(value.formState.contactsFormList);
                            if (nonEditableIds != null) {
                                for (long j : nonEditableIds) {
                                    hashSet.add(Long.valueOf(j));
                                }
                            }
                            hashSet.add(Long.valueOf(travelContacts.id));
                            // The whole mapped list becomes the recommendations, not only the
                            // matched contact.
                            value.setRecommendations(arrayList, hashSet);
                            // contactsForm is the form stored by the ContactsSnapshotHolder branch
                            // of onEvent before the edit screen opened. It is null when no edit
                            // was started here.
                            TravelContactsFormSnapshot travelContactsFormSnapshot = value.formState.contactsForm;
                            if (travelContactsFormSnapshot != null) {
                                // If RecommendViewModel's hook supports this step, the snapshot
                                // and contact go to its replacement instead of the inline
                                // assignment below.
                                if (PatchProxy.isSupport(new Object[]{travelContactsFormSnapshot, travelContacts}, value, RecommendViewModel.changeQuickRedirect, false, "65be35b5470588e8bb072ad07fdf8c81", 4611686018427387904L, new Class[]{TravelContactsFormSnapshot.class, TravelContacts.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{travelContactsFormSnapshot, travelContacts}, value, RecommendViewModel.changeQuickRedirect, false, "65be35b5470588e8bb072ad07fdf8c81", new Class[]{TravelContactsFormSnapshot.class, TravelContacts.class}, Void.TYPE);
                                } else if (value.contactsState.contactsEnabled && travelContactsFormSnapshot != null && travelContacts != null) {
                                    // The form takes the matched contact object itself and is
                                    // revalidated, because the buy limit depends on the form
                                    // contents.
                                    travelContactsFormSnapshot.contacts = travelContacts;
                                    travelContactsFormSnapshot.validate();
                                    value.updateBuyLimitState();
                                }
                                // Cleared so that a later contacts event cannot write into the
                                // same form again.
                                value.formState.contactsForm = null;
                            }
                            value.updateTitleTips();
                            VisitorBlockPresenter.this.postModel(value);
                            return;
                        }
                        return;
                }
            }
        });
        subscribeKey("visitorCache", List.class, VisitorListHandler.create(this));
    }

    /**
     * Passed unchanged to TravelContactsListActivity.launch by onContactsListAction; may be null.
     */
    @Nullable
    public abstract List<TravelContactsData.KeyRequiredData> getKeyRequiredDataList();

    /**
     * Passed unchanged to TravelContactsListActivity.launch by onContactsListAction; may be null.
     */
    @Nullable
    public abstract List<TravelContactsData.TravelContactsAttr> getTravelContactsAttrs();

    /**
     * Static, and takes the presenter as an argument. It replaces the recommendations with the
     * event's visitors and rebuilds the forms from the selection. When contacts are disabled, only
     * the tips are refreshed and the model is posted.
     */
    public static void handleVisitorSelection(VisitorBlockPresenter visitorBlockPresenter, VisitorSelectionEvent visitorSelectionEvent) {
        if (PatchProxy.isSupport(new Object[]{visitorBlockPresenter, visitorSelectionEvent}, null, changeQuickRedirect, true, "d590724e5013c0e33f0d43313acf2bd4", 4611686018427387904L, new Class[]{VisitorBlockPresenter.class, VisitorSelectionEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visitorBlockPresenter, visitorSelectionEvent}, null, changeQuickRedirect, true, "d590724e5013c0e33f0d43313acf2bd4", new Class[]{VisitorBlockPresenter.class, VisitorSelectionEvent.class}, Void.TYPE);
            return;
        }
        RecommendViewModel value = ((VisitorBlockViewModel) visitorBlockPresenter.getView().getModel()).getValue();
        List<TravelContacts> list = visitorSelectionEvent.visitors;
        Set<Long> set = visitorSelectionEvent.selectedIds;
        if (PatchProxy.isSupport(new Object[]{list, set}, value, RecommendViewModel.changeQuickRedirect, false, "5fa49d8a424ea92cd9f31361fccedc57", 4611686018427387904L, new Class[]{List.class, Set.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, set}, value, RecommendViewModel.changeQuickRedirect, false, "5fa49d8a424ea92cd9f31361fccedc57", new Class[]{List.class, Set.class}, Void.TYPE);
        } else if (value.contactsState.contactsEnabled) {
            // Contacts in list whose id is in the set are marked as selected, as
            // setRecommendations is called from the TravelContactsEvent handler.
            value.setRecommendations(list, set);
            ArrayList arrayList = new ArrayList();
            // Forms holding contacts with no positive id are kept first, because the selection set
            // can only name contacts that have ids.
            for (TravelContactsFormSnapshot travelContactsFormSnapshot : value.formState.contactsFormList) {
                if (travelContactsFormSnapshot.contacts != null && travelContactsFormSnapshot.contacts.id <= 0) {
                    arrayList.add(travelContactsFormSnapshot.contacts);
                }
            }
            // Selected visitors follow, in the event's list order. For example, forms holding ids
            // [0, 5], visitors [5, 8, 9] and selection {8} sync to [contact 0, contact 8]. The
            // form with 5 is not carried over unless 5 is in the set.
            for (TravelContacts travelContacts : list) {
                if (set.contains(Long.valueOf(travelContacts.id))) {
                    arrayList.add(travelContacts);
                }
            }
            if (PatchProxy.isSupport(new Object[]{arrayList}, value, RecommendViewModel.changeQuickRedirect, false, "20c43618b97d6c6ef5ac6822650d7371", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arrayList}, value, RecommendViewModel.changeQuickRedirect, false, "20c43618b97d6c6ef5ac6822650d7371", new Class[]{List.class}, Void.TYPE);
            } else {
                value.syncVisitorsWithContacts(arrayList);
                value.updateBuyLimitState();
            }
        }
        value.updateTitleTips();
        visitorBlockPresenter.postModel(value);
    }

    /**
     * Filters an incoming contact list against the known contacts, applies the key config to the
     * survivors, and resyncs the forms and recommendations. Nothing happens at all when the model
     * is null or contacts are disabled.
     */
    public static void handleContactsList(VisitorBlockPresenter visitorBlockPresenter, List list) {
        if (PatchProxy.isSupport(new Object[]{visitorBlockPresenter, list}, null, changeQuickRedirect, true, "ef9572ea6415451f9d1af4811ee0edeb", 4611686018427387904L, new Class[]{VisitorBlockPresenter.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visitorBlockPresenter, list}, null, changeQuickRedirect, true, "ef9572ea6415451f9d1af4811ee0edeb", new Class[]{VisitorBlockPresenter.class, List.class}, Void.TYPE);
            return;
        }
        RecommendViewModel value = ((VisitorBlockViewModel) visitorBlockPresenter.getView().getModel()).getValue();
        if (value != null && value.contactsState != null && value.contactsState.contactsEnabled) {
            // A null list is handled like an empty one, so the sync below still runs with no
            // contacts.
            if (list == null) {
                list = Collections.emptyList();
            }
            ArrayList arrayList = new ArrayList();
            for (TravelContacts travelContacts : (List<TravelContacts>) list) {
                // Contacts with no positive id are always kept. Others are kept only if their id
                // is already in contactsState.contactsList. For example, known ids {5, 7} and incoming
                // ids [0, 5, 9] keep 0 and 5 and drop 9. applyConfig modifies the incoming objects
                // themselves.
                if (travelContacts.id <= 0 || visitorBlockPresenter.containsContact(value.contactsState.contactsList, travelContacts)) {
                    TravelContactsMapper.applyConfig(travelContacts, value.contactsState.keyRequiredData, value.contactsState.contactsAttrs);
                    arrayList.add(travelContacts);
                }
            }
            if (PatchProxy.isSupport(new Object[]{arrayList}, value, RecommendViewModel.changeQuickRedirect, false, "43374df4cb46bb75f54cd0ebf634f4c2", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arrayList}, value, RecommendViewModel.changeQuickRedirect, false, "43374df4cb46bb75f54cd0ebf634f4c2", new Class[]{List.class}, Void.TYPE);
            } else if (value.contactsState.contactsEnabled) {
                if (PatchProxy.isSupport(new Object[]{arrayList}, value, RecommendViewModel.changeQuickRedirect, false, "c872045a3cc3171416710cb474820da4", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{arrayList}, value, RecommendViewModel.changeQuickRedirect, false, "c872045a3cc3171416710cb474820da4", new Class[]{List.class}, Void.TYPE);
                } else {
                    // The sync gets its own copy, so any change it makes to that list does not
                    // reach the list given to updateRecommendContacts.
                    value.syncVisitorsWithContacts(new ArrayList(arrayList));
                    value.updateBuyLimitState();
                }
                value.updateRecommendContacts(arrayList);
                // Highlights are recomputed after both the forms and the recommendations have
                // changed, since they relate the two.
                value.updateHighlights();
            }
            value.updateTitleTips();
            visitorBlockPresenter.postModel(value);
        }
    }

    /**
     * Linear search by id only; other fields are not compared. Returns false when CollectionUtils2
     * reports the list empty. Called once per incoming contact, so handleContactsList makes n × m
     * comparisons.
     */
    private boolean containsContact(List<TravelContacts> list, TravelContacts travelContacts) {
        boolean z = false;
        if (PatchProxy.isSupport(new Object[]{list, travelContacts}, this, changeQuickRedirect, false, "c5b9beddf459f0a53c37a37b5b8108ab", 4611686018427387904L, new Class[]{List.class, TravelContacts.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{list, travelContacts}, this, changeQuickRedirect, false, "c5b9beddf459f0a53c37a37b5b8108ab", new Class[]{List.class, TravelContacts.class}, Boolean.TYPE)).booleanValue();
        }
        if (!CollectionUtils2.isEmpty(list)) {
            Iterator<TravelContacts> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (it.next().id == travelContacts.id) {
                    z = true;
                    break;
                }
            }
        }
        return z;
    }

    @Override // com.meituan.android.ripperweaver.presenter.BasePresenter
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "4a3a097d769bf619626ab4756706bb20", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "4a3a097d769bf619626ab4756706bb20", new Class[]{Object.class}, Void.TYPE);
        } else if (obj != null) {
            if (obj instanceof VisitorIdAction) {
                onVisitorIdAction((VisitorIdAction) obj);
            } else if (obj instanceof ContactsSelectAction) {
                ContactsSelectAction contactsSelectAction = (ContactsSelectAction) obj;
                if (PatchProxy.isSupport(new Object[]{contactsSelectAction}, this, changeQuickRedirect, false, "903a42f2d7b3fb0673511ed6007772d1", 4611686018427387904L, new Class[]{ContactsSelectAction.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{contactsSelectAction}, this, changeQuickRedirect, false, "903a42f2d7b3fb0673511ed6007772d1", new Class[]{ContactsSelectAction.class}, Void.TYPE);
                } else if (contactsSelectAction != null) {
                    ContactsSelectAction.ContactsSelectParams contactsSelectParams = contactsSelectAction.params;
                    // Needs params, a form snapshot and a non-empty title; otherwise the action is
                    // dropped, including the follow-up postEventWithBlock.
                    if (contactsSelectParams != null && contactsSelectParams.snapshot != null && !TextUtils.isEmpty(contactsSelectParams.title)) {
                        RecommendViewModel value = ((VisitorBlockViewModel) getView().getModel()).getValue();
                        // A card-type choice changes the form's existing contacts object in place,
                        // with no copy. The tips are refreshed, but this branch does not call
                        // postModel.
                        if (contactsSelectParams.title.equals("credentialsType")) {
                            TravelContactsFormSnapshot travelContactsFormSnapshot = contactsSelectParams.snapshot;
                            String str = contactsSelectParams.message;
                            if (PatchProxy.isSupport(new Object[]{travelContactsFormSnapshot, str}, value, RecommendViewModel.changeQuickRedirect, false, "298f3bf1ba8b4b2940d11698e87acdd4", 4611686018427387904L, new Class[]{TravelContactsFormSnapshot.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{travelContactsFormSnapshot, str}, value, RecommendViewModel.changeQuickRedirect, false, "298f3bf1ba8b4b2940d11698e87acdd4", new Class[]{TravelContactsFormSnapshot.class, String.class}, Void.TYPE);
                            } else if (value.contactsState.contactsEnabled && travelContactsFormSnapshot != null && !TextUtils.isEmpty(str)) {
                                TravelContacts travelContacts = travelContactsFormSnapshot.contacts;
                                if (travelContacts != null) {
                                    travelContacts.selectedCardType = str;
                                    travelContactsFormSnapshot.validate();
                                    value.updateBuyLimitState();
                                }
                            }
                            value.updateTitleTips();
                        } else {
                            // Any other title is written into a copy of the form's contacts
                            // through setContactValue. The form then receives a second copy of
                            // that copy.
                            TravelContacts copyWithConfig = contactsSelectParams.snapshot.contacts.copyWithConfig();
                            TravelContactsUtils.setContactValue(copyWithConfig, contactsSelectParams.title, contactsSelectParams.message);
                            TravelContactsFormSnapshot travelContactsFormSnapshot2 = contactsSelectParams.snapshot;
                            if (PatchProxy.isSupport(new Object[]{travelContactsFormSnapshot2, copyWithConfig}, value, RecommendViewModel.changeQuickRedirect, false, "84d081db54b41df464107e66ade7cdde", 4611686018427387904L, new Class[]{TravelContactsFormSnapshot.class, TravelContacts.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{travelContactsFormSnapshot2, copyWithConfig}, value, RecommendViewModel.changeQuickRedirect, false, "84d081db54b41df464107e66ade7cdde", new Class[]{TravelContactsFormSnapshot.class, TravelContacts.class}, Void.TYPE);
                            } else if (value.contactsState.contactsEnabled && travelContactsFormSnapshot2 != null && copyWithConfig != null) {
                                // Read before setContacts replaces the contacts, so it reflects
                                // the form as it was before this edit. Highlights are refreshed
                                // only for forms that were saved.
                                boolean isSaved = travelContactsFormSnapshot2.isSaved();
                                travelContactsFormSnapshot2.setContacts(copyWithConfig.copyWithConfig());
                                travelContactsFormSnapshot2.validate();
                                value.updateBuyLimitState();
                                if (isSaved) {
                                    value.updateHighlights();
                                }
                            }
                            value.updateTitleTips();
                            postModel(value);
                        }
                        // Runs after either branch once the params pass the checks above.
                        postEventWithBlock("", null);
                    }
                }
            } else if (obj instanceof ContactsSaveAction) {
                onContactsSave((ContactsSaveAction) obj);
            } else if (obj instanceof OpenContactsListAction) {
                onContactsListAction((OpenContactsListAction) obj);
            } else if (obj instanceof ContactsPickAction) {
                ContactsPickAction pickContactAction = (ContactsPickAction) obj;
                if (PatchProxy.isSupport(new Object[]{pickContactAction}, this, changeQuickRedirect, false, "6d7c0df7b1eef4c9f0bd4fb113d23d1d", 4611686018427387904L, new Class[]{ContactsPickAction.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{pickContactAction}, this, changeQuickRedirect, false, "6d7c0df7b1eef4c9f0bd4fb113d23d1d", new Class[]{ContactsPickAction.class}, Void.TYPE);
                } else {
                    // getContext() must be a FragmentActivity, or this cast throws
                    // ClassCastException.
                    TravelCompatUtils.pickContact((FragmentActivity) getContext(), 13);
                }
            } else if (obj instanceof ContactsSnapshotHolder) {
                ContactsSnapshotHolder contactsSnapshotHolder = (ContactsSnapshotHolder) obj;
                if (PatchProxy.isSupport(new Object[]{contactsSnapshotHolder}, this, changeQuickRedirect, false, "c4c9032de88dd5926b2975fb91b3f825", 4611686018427387904L, new Class[]{ContactsSnapshotHolder.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{contactsSnapshotHolder}, this, changeQuickRedirect, false, "c4c9032de88dd5926b2975fb91b3f825", new Class[]{ContactsSnapshotHolder.class}, Void.TYPE);
                    return;
                }
                // The snapshot is remembered as contactsForm so that the TravelContactsEvent
                // handler can write the edited contact back into this form later.
                TravelContactsFormSnapshot travelContactsFormSnapshot3 = contactsSnapshotHolder.snapshot;
                ((VisitorBlockViewModel) getView().getModel()).getValue().formState.contactsForm = travelContactsFormSnapshot3;
                // Opens the edit screen for this form's contacts. The editable flag comes from
                // VisitorUtils.isEditable for the form, and getContext() must be an Activity.
                TravelContactEditActivity.launchDefault((Activity) getContext(), travelContactsFormSnapshot3.contacts, VisitorUtils.isEditable(travelContactsFormSnapshot3), false);
            }
        }
    }

    /**
     * Expects a non-null visitorId, which is unboxed directly. Acts on the first recommendation
     * whose contact has that id: a highlighted one goes to resetMatchingVisitor; otherwise a copy
     * of it is put into a form slot.
     */
    public void onVisitorIdAction(VisitorIdAction visitorIdAction) {
        if (PatchProxy.isSupport(new Object[]{visitorIdAction}, this, changeQuickRedirect, false, "1bfb4318e58f60839a6263b213c28689", 4611686018427387904L, new Class[]{VisitorIdAction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visitorIdAction}, this, changeQuickRedirect, false, "1bfb4318e58f60839a6263b213c28689", new Class[]{VisitorIdAction.class}, Void.TYPE);
            return;
        }
        if (visitorIdAction != null) {
            Long l = visitorIdAction.visitorId;
            RecommendViewModel value = ((VisitorBlockViewModel) getView().getModel()).getValue();
            long longValue = l.longValue();
            if (PatchProxy.isSupport(new Object[]{new Long(longValue)}, value, RecommendViewModel.changeQuickRedirect, false, "23d57d3e2f5f92020f70d476a5edd225", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(longValue)}, value, RecommendViewModel.changeQuickRedirect, false, "23d57d3e2f5f92020f70d476a5edd225", new Class[]{Long.TYPE}, Void.TYPE);
            } else if (value.contactsState.contactsEnabled && longValue > 0 && !CollectionUtils2.isEmpty(value.formState.recommendSnapshots)) {
                Iterator<TravelVisitorRecommendSnapshot> it = value.formState.recommendSnapshots.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    TravelVisitorRecommendSnapshot next = it.next();
                    if (next != null && next.contactsInfo != null && next.contactsInfo.id == longValue) {
                        // A highlighted match is passed to resetMatchingVisitor and the search
                        // stops.
                        if (next.highLight) {
                            value.resetMatchingVisitor(next);
                            break;
                        } else {
                            if (PatchProxy.isSupport(new Object[]{next}, value, RecommendViewModel.changeQuickRedirect, false, "94bbb3ab9a0327892fed4d474be81250", 4611686018427387904L, new Class[]{TravelVisitorRecommendSnapshot.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{next}, value, RecommendViewModel.changeQuickRedirect, false, "94bbb3ab9a0327892fed4d474be81250", new Class[]{TravelVisitorRecommendSnapshot.class}, Void.TYPE);
                            } else if (next != null && next.contactsInfo != null) {
                                LinkedList<TravelContactsFormSnapshot> linkedList = value.formState.contactsFormList;
                                int i = -1;
                                // With exactly one form, that form is always replaced, whether it
                                // is editable or not. With more forms, the first index from
                                // VisitorUtils.getEditableIndexes is used, and -1 remains when
                                // there is none.
                                if (linkedList.size() == 1) {
                                    i = 0;
                                } else {
                                    List<Integer> editableIndexes = VisitorUtils.getEditableIndexes(linkedList);
                                    if (!CollectionUtils2.isEmpty(editableIndexes)) {
                                        i = editableIndexes.get(0).intValue();
                                    }
                                }
                                if (i >= 0) {
                                    // The chosen form is removed and the new one is added at the
                                    // head. For example, forms [A, B, C] with editable indexes [1,
                                    // 2] become [new, A, C].
                                    linkedList.remove(i);
                                    linkedList.addFirst(new TravelContactsFormSnapshot(next.contactsInfo.copyWithConfig()));
                                    value.updateBuyLimitState();
                                    value.updateHighlights();
                                } else if (PatchProxy.isSupport(new Object[0], value, RecommendViewModel.changeQuickRedirect, false, "4066d9b5b2f7c9ab5ed8dbced2257bc1", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], value, RecommendViewModel.changeQuickRedirect, false, "4066d9b5b2f7c9ab5ed8dbced2257bc1", new Class[0], Void.TYPE);
                                } else {
                                    // No slot is free, so a toast flag and message are set on the
                                    // model instead, with selectedCount filled into the string.
                                    // Nothing is set when contextRef returns null.
                                    Context context = value.contextRef.get();
                                    if (context != null) {
                                        String format = String.format(context.getResources().getString(R.string.trip_travel__ticket_combine_visitor_has_full_tips), String.valueOf(value.limitState.selectedCount));
                                        value.formState.toastModel.display = true;
                                        value.formState.toastModel.message = format;
                                    }
                                }
                            }
                            // Stops after the first matching recommendation, so at most one
                            // recommendation is acted on per action.
                            break;
                        }
                    }
                }
            }
            // Tips, postModel and postEventWithBlock run on every non-null action, even when no
            // recommendation matched.
            value.updateTitleTips();
            postModel(value);
            postEventWithBlock("", null);
        }
    }

    /**
     * Despite its name, updates only focus state: the cell named by params.name gets the action's
     * valid flag as its onFocus, and the form's focus is recomputed. It posts no model, only
     * postEventWithBlock.
     */
    public void onContactsSave(ContactsSaveAction contactsSaveAction) {
        if (PatchProxy.isSupport(new Object[]{contactsSaveAction}, this, changeQuickRedirect, false, "206fcb50187440b53d2782e0c1999bbf", 4611686018427387904L, new Class[]{ContactsSaveAction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contactsSaveAction}, this, changeQuickRedirect, false, "206fcb50187440b53d2782e0c1999bbf", new Class[]{ContactsSaveAction.class}, Void.TYPE);
            return;
        }
        if (contactsSaveAction != null) {
            ContactsSaveAction.ContactsSaveParams contactsSaveParams = contactsSaveAction.params;
            RecommendViewModel value = ((VisitorBlockViewModel) getView().getModel()).getValue();
            TravelContactsFormSnapshot travelContactsFormSnapshot = contactsSaveParams.snapshot;
            String str = contactsSaveParams.name;
            boolean z = contactsSaveParams.valid;
            if (PatchProxy.isSupport(new Object[]{travelContactsFormSnapshot, str, new Byte(z ? (byte) 1 : (byte) 0)}, value, RecommendViewModel.changeQuickRedirect, false, "243b3b5254355c00a5a493ae6332f3ec", 4611686018427387904L, new Class[]{TravelContactsFormSnapshot.class, String.class, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{travelContactsFormSnapshot, str, new Byte(z ? (byte) 1 : (byte) 0)}, value, RecommendViewModel.changeQuickRedirect, false, "243b3b5254355c00a5a493ae6332f3ec", new Class[]{TravelContactsFormSnapshot.class, String.class, Boolean.TYPE}, Void.TYPE);
            } else if (value.contactsState.contactsEnabled && travelContactsFormSnapshot != null && !TextUtils.isEmpty(str)) {
                TravelContactsFormEditState travelContactsFormEditState = travelContactsFormSnapshot.visitorEditState;
                if (travelContactsFormEditState != null) {
                    TravelContactsCellEditState cellEditState = travelContactsFormEditState.getCellEditState(str);
                    cellEditState.onFocus = z;
                    // The form is focused while any of its cells is focused
                    Iterator<String> it = TravelContactsKeyConfig.getKeyList().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            // Reached only after every key in TravelContactsKeyConfig was checked
                            // and none had a focused cell.
                            travelContactsFormEditState.onFocus = false;
                            break;
                        }
                        TravelContactsCellEditState cellEditState2 = travelContactsFormEditState.getCellEditState(it.next());
                        if (cellEditState2 != null && cellEditState2.onFocus) {
                            travelContactsFormEditState.onFocus = true;
                            break;
                        }
                    }
                }
            }
            postEventWithBlock("", null);
        }
    }

    /**
     * Publishes the contacts of every form in list order, skipping null forms and forms with no
     * contacts. For example, forms [A, empty, B] post a package of [A, B]. A null model posts
     * nothing.
     */
    public final void postModel(RecommendViewModel recommendViewModel) {
        if (PatchProxy.isSupport(new Object[]{recommendViewModel}, this, changeQuickRedirect, false, "4d192966e3a2e198109a2476909cee0d", 4611686018427387904L, new Class[]{RecommendViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recommendViewModel}, this, changeQuickRedirect, false, "4d192966e3a2e198109a2476909cee0d", new Class[]{RecommendViewModel.class}, Void.TYPE);
        } else if (recommendViewModel != null) {
            List<TravelContactsFormSnapshot> list = recommendViewModel.formState.contactsFormList;
            ArrayList<TravelContacts> arrayList = new ArrayList<>();
            for (TravelContactsFormSnapshot travelContactsFormSnapshot : list) {
                if (travelContactsFormSnapshot != null && travelContactsFormSnapshot.contacts != null) {
                    arrayList.add(travelContactsFormSnapshot.contacts);
                }
            }
            TravelVisitorsPackage travelVisitorsPackage = new TravelVisitorsPackage(arrayList);
            // Only the form contacts are published; the rest of the model is not posted.
            postKeyedEvent(this.visitorEventKey, travelVisitorsPackage);
        }
    }

    /**
     * Opens the contacts list with the subclass-supplied attrs and required keys, the ids of
     * non-editable forms, and the current selected count.
     */
    public void onContactsListAction(OpenContactsListAction contactsListAction) {
        if (PatchProxy.isSupport(new Object[]{contactsListAction}, this, changeQuickRedirect, false, "dff0dd62df10e624c8f96bf623ceccba", 4611686018427387904L, new Class[]{OpenContactsListAction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contactsListAction}, this, changeQuickRedirect, false, "dff0dd62df10e624c8f96bf623ceccba", new Class[]{OpenContactsListAction.class}, Void.TYPE);
            return;
        }
        RecommendViewModel value = ((VisitorBlockViewModel) getView().getModel()).getValue();
        VisitorBuyLimitState visitorBuyLimitState = value.limitState;
        // The selected count falls back to 0 when the model has no limit state, unless
        // VisitorUtils' hook supplies the value.
        int selectedCount = PatchProxy.isSupport(new Object[]{visitorBuyLimitState}, null, VisitorUtils.changeQuickRedirect, true, "5193f964dcfa1b68067e3e9582de1629", 4611686018427387904L, new Class[]{VisitorBuyLimitState.class}, Integer.TYPE)
                ? ((Integer) PatchProxy.accessDispatch(new Object[]{visitorBuyLimitState}, null, VisitorUtils.changeQuickRedirect, true, "5193f964dcfa1b68067e3e9582de1629", new Class[]{VisitorBuyLimitState.class}, Integer.TYPE)).intValue()
                : visitorBuyLimitState != null ? visitorBuyLimitState.selectedCount : 0;
        TravelContactsListActivity.launch((Activity) getContext(), getTravelContactsAttrs(), getKeyRequiredDataList(), VisitorUtils.getNonEditableIds(value.formState.contactsFormList), selectedCount, null);
    }
}
