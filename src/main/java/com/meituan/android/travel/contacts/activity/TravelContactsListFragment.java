/*
 * Shows the logged-in user's saved visitors as a selectable list with at most maxCount picks, and
 * hands the visitor list and chosen ids back to the host activity as its result. newInstance packs
 * the arguments and onCreate unpacks them. createContentView builds the list and wires the adapter
 * callbacks, and onActivityCreated starts loadVisitors. That Rx chain fetches on an io thread,
 * filters and reorders the contacts, stores them in contactsList, wraps them in display models and
 * delivers them on the main thread. Edits go through TravelContactEditActivity, and
 * onActivityResult reloads or deselects according to the returned edit type. The loaded flag
 * decides whether confirm or close sets a result at all.
 */
package com.meituan.android.travel.contacts.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.contacts.utils.CollectionUtils;
import com.meituan.android.ripperweaver.fragment.TravelBaseRxDetailFragment;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.utils.HeaderMapUtils;
import com.meituan.android.travel.buy.ticket.retrofit.TravelTicketRetrofit;
import com.meituan.android.travel.buy.ticket.utils.TravelUrlUtils;
import com.meituan.android.travel.contacts.activity.adapter.ContactsDisplayModel;
import com.meituan.android.travel.contacts.activity.adapter.VisitorListAdapter;
import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.VisitorResponseData;
import com.meituan.android.travel.contacts.dot.TravelContactsEventTracker;
import com.meituan.android.travel.contacts.model.ContactsHelper;
import com.meituan.android.travel.contacts.utils.TravelContactsBuilder;
import com.meituan.android.travel.contacts.utils.TravelContactsMapper;
import com.meituan.android.travel.contacts.utils.TravelContactsUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.compat.passport.PassportAccount;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Listens for clicks on its own close and confirm views, and always works inside an activity whose
 * result it sets and which it finishes.
 */
public class TravelContactsListFragment extends TravelBaseRxDetailFragment implements View.OnClickListener {
    /**
     * Static hook read by the PatchProxy.isSupport checks in this class. When support is reported,
     * a method's call goes to PatchProxy.accessDispatch and its own body is skipped. The anonymous
     * listeners below declare their own hook.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Owns its own selectedIds set, which holds the live selection once the view exists. Confirm
     * reads the result from here, not from the fragment's set.
     */
    private VisitorListAdapter adapter;

    private TextView selectCountView;

    private View closeView;

    private View confirmView;

    private RecyclerView visitorListView;

    /**
     * Made visible only when a multi-pick list is completely filled; see updateSelectCount.
     */
    private TextView fullTipsView;

    /**
     * Read from the "max_count" argument and used both for the remaining-count text and as the
     * adapter's limit.
     */
    private int maxCount;

    /**
     * Ordered visitor ids that buildContactsList moves to the front of the list when it is in
     * single-pick mode.
     */
    private ArrayList<Long> visitorTagSort;

    private List<TravelContactsData.KeyRequiredData> requireData;
    private List<TravelContactsData.TravelContactsAttr> commonAttrs;
    /**
     * Written on the io thread by setContactsList and later read on the main thread by onClick and
     * onCancel as the "reuslt_list" extra.
     */
    private ArrayList<TravelContacts> contactsList;
    /**
     * Set to true only by onVisitorsLoaded and never set back to false. A later reload that fails
     * therefore still lets confirm and close return the last contactsList.
     */
    private boolean loaded;
    /**
     * Starts as the ids passed in through the arguments. The adapter gets a copy of them, so this
     * set changes afterwards only when the editor reports a deletion.
     */
    private HashSet<Long> selectedIds;

    public TravelContactsListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ae079446b2ed118898e2416010a6a55", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ae079446b2ed118898e2416010a6a55", new Class[0], Void.TYPE);
        } else {
            this.loaded = false;
            this.selectedIds = new HashSet<>();
        }
    }

    /**
     * The Bundle keys written here must match the ones onCreate reads. selectedIdArray may be
     * null, which onCreate treats as no preselection.
     */
    public static TravelContactsListFragment newInstance(ArrayList<TravelContactsData.TravelContactsAttr> commonAttrs, ArrayList<TravelContactsData.KeyRequiredData> requireData, long[] selectedIdArray, int maxCount, ArrayList<Long> visitorTagSort) {
        if (PatchProxy.isSupport(new Object[]{commonAttrs, requireData, selectedIdArray, new Integer(maxCount), visitorTagSort}, null, changeQuickRedirect, true, "84dd2aece1387c4fcd80ddcd706cc8b4", 4611686018427387904L, new Class[]{ArrayList.class, ArrayList.class, long[].class, Integer.TYPE, ArrayList.class}, TravelContactsListFragment.class)) {
            return (TravelContactsListFragment) PatchProxy.accessDispatch(new Object[]{commonAttrs, requireData, selectedIdArray, new Integer(maxCount), visitorTagSort}, null, changeQuickRedirect, true, "84dd2aece1387c4fcd80ddcd706cc8b4", new Class[]{ArrayList.class, ArrayList.class, long[].class, Integer.TYPE, ArrayList.class}, TravelContactsListFragment.class);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("common_attr", commonAttrs);
        bundle.putSerializable("require_data", requireData);
        bundle.putLongArray("selected_ids", selectedIdArray);
        bundle.putInt("max_count", maxCount);
        bundle.putSerializable("visitor_tag_sort", visitorTagSort);
        TravelContactsListFragment travelContactsListFragment = new TravelContactsListFragment();
        travelContactsListFragment.setArguments(bundle);
        return travelContactsListFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "fbe7bf91b681120face395f5d1b4a1d6", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "fbe7bf91b681120face395f5d1b4a1d6", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The casts are unchecked, and a key missing from the Bundle yields null here.
        this.commonAttrs = (List) getArguments().getSerializable("common_attr");
        this.requireData = (List) getArguments().getSerializable("require_data");
        long[] longArray = getArguments().getLongArray("selected_ids");
        // A null array leaves selectedIds empty, so the counter starts at maxCount remaining.
        if (longArray != null) {
            for (long id : longArray) {
                this.selectedIds.add(Long.valueOf(id));
            }
        }
        // Bundle.getInt gives 0 when the key is absent, which makes the remaining count 0 from the
        // start.
        this.maxCount = getArguments().getInt("max_count");
        this.visitorTagSort = (ArrayList) getArguments().getSerializable("visitor_tag_sort");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "5badae10e115e2fb2dca20c300d6e3f2", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "5badae10e115e2fb2dca20c300d6e3f2", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Keeps the view built by the base class and only swaps its background for a white one
        // with rounded top corners.
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        view.setBackgroundDrawable(getResources().getDrawable(R.drawable.trip_travel__rectangle_white_background_top_radius_14));
        return view;
    }

    /**
     * Inflates the list layout and caches its child views. It shows the starting counter, creates
     * the adapter with maxCount, hands it a copy of the preselected ids and attaches the item,
     * check and add-visitor callbacks.
     */
    public final View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8f0b375b5f7ca844c6af1a24fdd8635c", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8f0b375b5f7ca844c6af1a24fdd8635c", new Class[0], View.class);
        }
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__contacts_list_fragment, null);
        this.selectCountView = (TextView) contentView.findViewById(R.id.select_count);
        this.closeView = contentView.findViewById(R.id.close);
        this.confirmView = contentView.findViewById(R.id.confirm);
        this.visitorListView = (RecyclerView) contentView.findViewById(R.id.visitor_list);
        this.fullTipsView = (TextView) contentView.findViewById(R.id.full_tips);
        this.closeView.setOnClickListener(this);
        this.confirmView.setOnClickListener(this);
        // Shows the counter before any data arrives, based on the preselection. For example,
        // maxCount 5 with 2 preset ids displays " 3 ".
        updateSelectCount(this.selectedIds == null ? 0 : this.selectedIds.size(), this.maxCount);
        this.adapter = new VisitorListAdapter(getContext(), this.maxCount);
        VisitorListAdapter visitorListAdapter = this.adapter;
        HashSet<Long> ids = this.selectedIds;
        if (PatchProxy.isSupport(new Object[]{ids}, visitorListAdapter, VisitorListAdapter.changeQuickRedirect, false, "9ce6b4a52aa62ba6d351fbe32db1b394", 4611686018427387904L, new Class[]{Set.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ids}, visitorListAdapter, VisitorListAdapter.changeQuickRedirect, false, "9ce6b4a52aa62ba6d351fbe32db1b394", new Class[]{Set.class}, Void.TYPE);
        } else {
            // The adapter's set is cleared and refilled rather than shared. Picks made in the list
            // therefore never reach the fragment's selectedIds.
            visitorListAdapter.selectedIds.clear();
            if (ids != null) {
                visitorListAdapter.selectedIds.addAll(ids);
            }
        }
        // A tap on a row opens the editor for that row's existing contact.
        this.adapter.setOnItemClickListener((view, position) -> onVisitorItemClick(this, view, position));
        this.adapter.checkListener = new VisitorListAdapter.ItemCheckListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSelected(int count) {
                if (PatchProxy.isSupport(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, "9bacc20f80a86d78b3da63e86ed5bed9", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, "9bacc20f80a86d78b3da63e86ed5bed9", new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                TravelContactsListFragment.updateSelectCount(TravelContactsListFragment.this, count, TravelContactsListFragment.getMaxCount(TravelContactsListFragment.this));
            }

            @Override
            public final void onDeselected(int count) {
                if (PatchProxy.isSupport(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, "02edb8ac1c2467ddc7f287f2a56e2389", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, "02edb8ac1c2467ddc7f287f2a56e2389", new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                String string = TravelContactsListFragment.this.getString(R.string.trip_travel__visitor_max_tip, Integer.valueOf(count));
                Snackbar snackbar = Snackbar.make(contentView, string, 0);
                snackbar.setText(string);
                View snackbarView = snackbar.getView();
                if (snackbarView != null) {
                    snackbarView.setBackgroundColor(ContextCompat.getColor(TravelContactsListFragment.this.getContext(), R.color.trip_travel__visitor_max_tip_bg));
                    TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.trip_travel__visitor_tip_sign, 0, 0, 0);
                    textView.setCompoundDrawablePadding(DisplayUtils.dpToPx(TravelContactsListFragment.this.getContext(), 10.0f));
                    textView.setTextColor(Color.WHITE);
                }
                snackbar.show();
            }
        };
        this.adapter.addVisitorListener = new VisitorListAdapter.AddVisitorListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onAddVisitorClick() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e6f41d41cc662aa7bc3b34c54a414464", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e6f41d41cc662aa7bc3b34c54a414464", new Class[0], Void.TYPE);
                    return;
                }
                // Builds an empty contact from requireData and commonAttrs so the editor knows
                // which fields to ask for, opens it as an add, then reports the click to the event
                // tracker.
                TravelContactsListFragment.editContact(TravelContactsListFragment.this, TravelContactsBuilder.buildContacts(TravelContactsListFragment.getRequireData(TravelContactsListFragment.this), TravelContactsListFragment.getCommonAttrs(TravelContactsListFragment.this)), true);
                TravelContactsEventTracker.reportFirstClick();
            }
        };
        this.visitorListView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.visitorListView.setAdapter(this.adapter);
        return contentView;
    }

    /**
     * A negative position, such as a stale or unbound row, is ignored. Otherwise the contacts of
     * the display model at that position are opened for editing with the add flag false.
     */
    public static void onVisitorItemClick(TravelContactsListFragment travelContactsListFragment, View view, int position) {
        if (PatchProxy.isSupport(new Object[]{travelContactsListFragment, view, new Integer(position)}, null, changeQuickRedirect, true, "39136a92782e6f99408381031dd088a4", 4611686018427387904L, new Class[]{TravelContactsListFragment.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelContactsListFragment, view, new Integer(position)}, null, changeQuickRedirect, true, "39136a92782e6f99408381031dd088a4", new Class[]{TravelContactsListFragment.class, View.class, Integer.TYPE}, Void.TYPE);
        } else if (position >= 0) {
            travelContactsListFragment.editContact(travelContactsListFragment.adapter.getItem(position).contacts, false);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "3cc48a17af7cf8935d986054af901623", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "3cc48a17af7cf8935d986054af901623", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        // Starts the first load only after the activity exists, because loadVisitors needs
        // getContext() for the helper and the passport account.
        loadData();
    }

    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ad14ae5dfeef8876daad96b53647c5d8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ad14ae5dfeef8876daad96b53647c5d8", new Class[0], Void.TYPE);
        } else {
            // Passes -1 as the id to auto-select. onVisitorsLoaded selects only ids above 0, so a
            // plain load never changes the selection.
            loadVisitors(-1);
        }
    }

    /**
     * Fetches every visitor of the logged-in user and feeds the result into the list. A positive
     * visitorId is selected once the list arrives, which is how a contact just saved in the editor
     * gets ticked.
     */
    private void loadVisitors(final long visitorId) {
        rx.Observable visitorsObservable = null;
        if (PatchProxy.isSupport(new Object[]{new Long(visitorId)}, this, changeQuickRedirect, false, "347b8ce25af61fa6ee684b7b0e739c87", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(visitorId)}, this, changeQuickRedirect, false, "347b8ce25af61fa6ee684b7b0e739c87", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        setState(0);
        // The client and platform fields are set before the observable is built, because they go
        // into the request unchanged.
        ContactsHelper helper = new ContactsHelper("", getContext());
        helper.client = "mt";
        helper.platform = "android";
        if (PatchProxy.isSupport(new Object[0], helper, ContactsHelper.changeQuickRedirect, false, "e0daf17fd4b48d16ca8e6471b7729699", 4611686018427387904L, new Class[0], rx.Observable.class)) {
            visitorsObservable = (rx.Observable) PatchProxy.accessDispatch(new Object[0], helper, ContactsHelper.changeQuickRedirect, false, "e0daf17fd4b48d16ca8e6471b7729699", new Class[0], rx.Observable.class);
        } else if (helper.contextRef != null) {
            PassportAccount account = PassportManager.getAccount(helper.contextRef.get());
            String userId;
            String token;
            // With no account, userId is null and token is empty. No request is made in that case,
            // since the check below also needs a logged-in account.
            if (account != null) {
                token = account.getToken(helper.contextRef.get());
                userId = account.getUserId(helper.contextRef.get());
            } else {
                userId = null;
                token = "";
            }
            // The headers are generated for a GET on this same path, so they must be fetched again
            // if the path or method changes.
            Map<String, String> headers = HeaderMapUtils.fetchHeaders("GET", TravelUrlUtils.toLvyouPath("trade/ticket/user/visitor/all/v2"));
            if (account != null && account.isLogin(helper.contextRef.get())) {
                visitorsObservable = TravelTicketRetrofit.getVisitorDataById(headers, userId, token, helper.client, helper.platform, 0L);
            }
        }
        // No observable means the user is not logged in or there is no context. The state is
        // switched and no request is made.
        if (visitorsObservable == null) {
            setState(3);
            return;
        }
        // bindToLifecycle ties the subscription to the fragment's lifecycle. Parsing, storing into
        // contactsList and building the display models all run on the io thread. doOnNext stores
        // the raw contacts before they are wrapped, so the result extras hold contacts and not
        // display models. Only the final list or the error is handled on the main thread.
        visitorsObservable.compose(bindToLifecycle()).subscribeOn(rx.schedulers.Schedulers.io())
                .map(response -> buildContactsList(this, (VisitorResponseData) response))
                .doOnNext(contacts -> setContactsList(this, (ArrayList) contacts))
                .map(contacts -> buildDisplayModels(this, (ArrayList) contacts))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(items -> onVisitorsLoaded(this, visitorId, (List) items), error -> onVisitorsLoadError(this, (Throwable) error));
    }

    /**
     * Maps each visitor in the response to a TravelContacts and keeps it only if the mapping is
     * non-null and every required field is filled. A null data or an empty visitors list gives an
     * empty list.
     */
    public static ArrayList<TravelContacts> buildContactsList(TravelContactsListFragment travelContactsListFragment, VisitorResponseData visitorResponseData) {
        if (PatchProxy.isSupport(new Object[]{travelContactsListFragment, visitorResponseData}, null, changeQuickRedirect, true, "df0e653f54f868bcdb87be9aee099ed5", 4611686018427387904L, new Class[]{TravelContactsListFragment.class, VisitorResponseData.class}, ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{travelContactsListFragment, visitorResponseData}, null, changeQuickRedirect, true, "df0e653f54f868bcdb87be9aee099ed5", new Class[]{TravelContactsListFragment.class, VisitorResponseData.class}, ArrayList.class);
        }
        ArrayList<TravelContacts> arrayList = new ArrayList<>();
        if (!(visitorResponseData.data == null || CollectionUtils.isEmpty((Collection) visitorResponseData.data.visitors))) {
            for (TravelContactsData visitorData : visitorResponseData.data.visitors) {
                TravelContacts contacts = TravelContactsMapper.buildFromVisitor(visitorData, travelContactsListFragment.requireData, travelContactsListFragment.commonAttrs);
                if (contacts != null && TravelContactsUtils.isAllRequiredFilled(contacts)) {
                    arrayList.add(contacts);
                }
            }
            // With a single selectable visitor, visitors named in the tag order are moved to the front
            if ((PatchProxy.isSupport(new Object[0], travelContactsListFragment, changeQuickRedirect, false, "ee734080c761d6bdbea301e1dcadf786", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], travelContactsListFragment, changeQuickRedirect, false, "ee734080c761d6bdbea301e1dcadf786", new Class[0], Boolean.TYPE)).booleanValue() : travelContactsListFragment.selectedIds.size() == 1 && travelContactsListFragment.maxCount == 1) && !TravelCompatUtils.isCollectionEmpty((Collection) travelContactsListFragment.visitorTagSort)) {
                // Walks visitorTagSort in order and takes the first contact whose id matches each
                // tag. Tags with no matching contact are skipped. With contacts [7, 3, 9] and tags
                // [9, 4, 7], sortedContacts becomes [9, 7] and the final list is [9, 7, 3].
                ArrayList<TravelContacts> sortedContacts = new ArrayList<>();
                new LinkedHashMap();
                Iterator<Long> tagIterator = travelContactsListFragment.visitorTagSort.iterator();
                while (tagIterator.hasNext()) {
                    Long taggedId = tagIterator.next();
                    Iterator<TravelContacts> contactsIterator = arrayList.iterator();
                    while (true) {
                        if (contactsIterator.hasNext()) {
                            TravelContacts contacts = contactsIterator.next();
                            if (taggedId.longValue() == contacts.id) {
                                sortedContacts.add(contacts);
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                if (!TravelCompatUtils.isCollectionEmpty((Collection) sortedContacts)) {
                    // Removing before reinserting at index 0 keeps each moved contact from
                    // appearing twice. The untagged contacts keep their original relative order
                    // after the tagged ones.
                    arrayList.removeAll(sortedContacts);
                    arrayList.addAll(0, sortedContacts);
                }
            }
        }
        return arrayList;
    }

    /**
     * Runs inside doOnNext on the io thread, so contactsList is replaced before the display models
     * are built and delivered.
     */
    public static void setContactsList(TravelContactsListFragment travelContactsListFragment, ArrayList arrayList) {
        if (PatchProxy.isSupport(new Object[]{travelContactsListFragment, arrayList}, null, changeQuickRedirect, true, "769ab284944e245d8ef62d878659a272", 4611686018427387904L, new Class[]{TravelContactsListFragment.class, ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelContactsListFragment, arrayList}, null, changeQuickRedirect, true, "769ab284944e245d8ef62d878659a272", new Class[]{TravelContactsListFragment.class, ArrayList.class}, Void.TYPE);
        } else {
            travelContactsListFragment.contactsList = arrayList;
        }
    }

    /**
     * Wraps the contacts for the adapter, putting one empty ContactsDisplayModel first.
     */
    public static List buildDisplayModels(TravelContactsListFragment travelContactsListFragment, ArrayList arrayList) {
        if (PatchProxy.isSupport(new Object[]{travelContactsListFragment, arrayList}, null, changeQuickRedirect, true, "a8b23a9b04bb487904cf9c6a654f31de", 4611686018427387904L, new Class[]{TravelContactsListFragment.class, ArrayList.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{travelContactsListFragment, arrayList}, null, changeQuickRedirect, true, "a8b23a9b04bb487904cf9c6a654f31de", new Class[]{TravelContactsListFragment.class, ArrayList.class}, List.class);
        }
        ArrayList displayModels = new ArrayList();
        // Because of this leading blank model, adapter positions are shifted by one from
        // contactsList. Contacts for which createDisplayModel returns null are dropped, which can
        // shift the positions further.
        displayModels.add(new ContactsDisplayModel());
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            ContactsDisplayModel displayModel = TravelContactsUtils.createDisplayModel(travelContactsListFragment.getContext(), (TravelContacts) iterator.next(), true);
            if (displayModel != null) {
                displayModels.add(displayModel);
            }
        }
        return displayModels;
    }

    /**
     * Does nothing if the fragment no longer has a context, for example when the result arrives
     * after detaching.
     */
    public static void onVisitorsLoaded(TravelContactsListFragment travelContactsListFragment, long visitorId, List list) {
        if (PatchProxy.isSupport(new Object[]{travelContactsListFragment, new Long(visitorId), list}, null, changeQuickRedirect, true, "a18f34665903cfbd3990753ad7157687", 4611686018427387904L, new Class[]{TravelContactsListFragment.class, Long.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelContactsListFragment, new Long(visitorId), list}, null, changeQuickRedirect, true, "a18f34665903cfbd3990753ad7157687", new Class[]{TravelContactsListFragment.class, Long.TYPE, List.class}, Void.TYPE);
        } else if (travelContactsListFragment.getContext() != null) {
            travelContactsListFragment.setState(1);
            travelContactsListFragment.adapter.setItems(list);
            // Auto-selection runs only when the id is positive, present in the new items and
            // accepted by selectId. The counter is refreshed only in that case; otherwise it keeps
            // its last value.
            if (visitorId > 0 && travelContactsListFragment.adapter.containsId(visitorId) && travelContactsListFragment.adapter.selectId(visitorId)) {
                travelContactsListFragment.updateSelectCount(travelContactsListFragment.adapter.getSelectedCount(), travelContactsListFragment.maxCount);
            }
            // From here on, confirm and close may return a result.
            travelContactsListFragment.loaded = true;
        }
    }

    /**
     * Switches to the error state and leaves loaded and contactsList as they were.
     */
    public static void onVisitorsLoadError(TravelContactsListFragment travelContactsListFragment, Throwable th) {
        if (PatchProxy.isSupport(new Object[]{travelContactsListFragment, th}, null, changeQuickRedirect, true, "d33ef54cafa78e2e0e46c0ee33c3cc2a", 4611686018427387904L, new Class[]{TravelContactsListFragment.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelContactsListFragment, th}, null, changeQuickRedirect, true, "d33ef54cafa78e2e0e46c0ee33c3cc2a", new Class[]{TravelContactsListFragment.class, Throwable.class}, Void.TYPE);
        } else {
            travelContactsListFragment.setState(3);
        }
    }

    /**
     * Close calls onCancel and confirm builds its own result, and both then finish the activity.
     * Clicks on any other view return without finishing. If nothing has loaded yet, confirm
     * finishes without setting a result.
     */
    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "5a317ca1e50148c36e88a7668bfb7b0f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "5a317ca1e50148c36e88a7668bfb7b0f", new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (view.getId() == R.id.close) {
            onCancel();
        } else if (view.getId() == R.id.confirm) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c24e1fb4d02491932d0b6c53bef59ffd", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c24e1fb4d02491932d0b6c53bef59ffd", new Class[0], Void.TYPE);
            } else if (this.loaded) {
                Intent intent = new Intent();
                intent.putExtra("reuslt_list", this.contactsList);
                VisitorListAdapter visitorListAdapter = this.adapter;
                // Confirm returns a new set built from the adapter's current selection, so later
                // changes to the adapter do not affect the result.
                intent.putExtra("reuslt_selected", PatchProxy.isSupport(new Object[0], visitorListAdapter, VisitorListAdapter.changeQuickRedirect, false, "e760d43f55832180b0666d2d00b159fc", 4611686018427387904L, new Class[0], HashSet.class) ? (HashSet) PatchProxy.accessDispatch(new Object[0], visitorListAdapter, VisitorListAdapter.changeQuickRedirect, false, "e760d43f55832180b0666d2d00b159fc", new Class[0], HashSet.class) : new HashSet(visitorListAdapter.selectedIds));
                getActivity().setResult(Activity.RESULT_OK, intent);
            }
        } else {
            return;
        }
        getActivity().finish();
    }

    /**
     * Also reports RESULT_OK. The selection it returns is the fragment's selectedIds, meaning the
     * ids passed in minus any contact deleted in the editor, not the picks currently made in the
     * adapter. Before the first load it sets no result.
     */
    public void onCancel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ed0171de006376611d56c3f9b66be68b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ed0171de006376611d56c3f9b66be68b", new Class[0], Void.TYPE);
        } else if (this.loaded) {
            Intent intent = new Intent();
            intent.putExtra("reuslt_list", this.contactsList);
            intent.putExtra("reuslt_selected", this.selectedIds);
            getActivity().setResult(Activity.RESULT_OK, intent);
        }
    }

    /**
     * Shows how many more visitors can be picked and shows the full tip only when a multi-pick
     * list has no room left. For example, maxCount 3 with 3 selected shows " 0 " and the tip
     * formatted with 3. With maxCount 1, the tip is never shown.
     */
    private void updateSelectCount(int selectedCount, int maxCount) {
        if (PatchProxy.isSupport(new Object[]{new Integer(selectedCount), new Integer(maxCount)}, this, changeQuickRedirect, false, "9c437e9d9b88035e4afe298f06a8ce48", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(selectedCount), new Integer(maxCount)}, this, changeQuickRedirect, false, "9c437e9d9b88035e4afe298f06a8ce48", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        int remaining = maxCount - selectedCount;
        this.selectCountView.setText(String.format(" %d ", new Object[]{Integer.valueOf(remaining)}));
        this.selectCountView.setTextColor(ContextCompat.getColor(getContext(), R.color.trip_travel__visitor_count_normal));
        if (maxCount <= 1 || remaining != 0) {
            this.fullTipsView.setVisibility(View.GONE);
            return;
        }
        this.fullTipsView.setVisibility(View.VISIBLE);
        this.fullTipsView.setText(getString(R.string.trip_travel__contacts_selected_full_tips, new Object[]{Integer.valueOf(maxCount)}));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "dfb3b98bd1ff5b640d0c82d7bd25c8a9", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "dfb3b98bd1ff5b640d0c82d7bd25c8a9", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 100 && 22 == resultCode) {
            long longExtra = intent.getLongExtra("contact_id_key", -1);
            int intExtra = intent.getIntExtra("contact_edit_type_key", -1);
            if (longExtra > 0) {
                switch (intExtra) {
                    case 1:
                        // Reloads the list and then auto-selects the returned contact, once
                        // onVisitorsLoaded finds it.
                        loadVisitors(longExtra);
                        return;
                    case 2:
                        // Reloads without changing the selection.
                        loadData();
                        return;
                    case 3:
                        // Drops the id from the fragment's set, which onCancel returns, and from
                        // the adapter's set. It then refreshes the counter before reloading, so
                        // the count is right even if the reload fails.
                        this.selectedIds.remove(Long.valueOf(longExtra));
                        VisitorListAdapter visitorListAdapter = this.adapter;
                        if (PatchProxy.isSupport(new Object[]{new Long(longExtra)}, visitorListAdapter, VisitorListAdapter.changeQuickRedirect, false, "f63a1c03b4f037a9b1716e50611f05ef", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Long(longExtra)}, visitorListAdapter, VisitorListAdapter.changeQuickRedirect, false, "f63a1c03b4f037a9b1716e50611f05ef", new Class[]{Long.TYPE}, Void.TYPE);
                        } else if (visitorListAdapter.selectedIds.remove(Long.valueOf(longExtra))) {
                            visitorListAdapter.notifyDataSetChanged();
                        }
                        updateSelectCount(this.adapter.getSelectedCount(), this.maxCount);
                        loadData();
                        return;
                    default:
                        return;
                }
            }
        }
    }

    /**
     * Opens the editor from the host activity, passing z as the add flag and its negation as the
     * edit flag. The result comes back through onActivityResult.
     */
    private void editContact(TravelContacts travelContacts, boolean z) {
        if (PatchProxy.isSupport(new Object[]{travelContacts, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "52d8b87c41e6e75b34ae7d6a20dc7f41", 4611686018427387904L, new Class[]{TravelContacts.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelContacts, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "52d8b87c41e6e75b34ae7d6a20dc7f41", new Class[]{TravelContacts.class, Boolean.TYPE}, Void.TYPE);
        } else {
            TravelContactEditActivity.launch((Activity) getContext(), travelContacts, z, !z, false);
        }
    }

    /**
     * Static accessors like this one give the anonymous listeners in createContentView access to
     * private state and methods.
     */
    public static int getMaxCount(TravelContactsListFragment travelContactsListFragment) {
        return travelContactsListFragment.maxCount;
    }

    public static void updateSelectCount(TravelContactsListFragment travelContactsListFragment, int selectedCount, int maxCount) {
        travelContactsListFragment.updateSelectCount(selectedCount, maxCount);
    }

    /**
     * Called by the add-visitor listener to open the editor for a new contact.
     */
    public static void editContact(TravelContactsListFragment travelContactsListFragment, TravelContacts travelContacts, boolean z) {
        travelContactsListFragment.editContact(travelContacts, true);
    }

    public static List getRequireData(TravelContactsListFragment travelContactsListFragment) {
        return travelContactsListFragment.requireData;
    }

    public static List getCommonAttrs(TravelContactsListFragment travelContactsListFragment) {
        return travelContactsListFragment.commonAttrs;
    }
}
