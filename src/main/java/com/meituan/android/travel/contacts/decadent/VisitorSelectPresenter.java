/*
 * Runs a contact picker for travel visitors on top of the shared contacts presenter. loadVisitors
 * sets state 0, then, only if a signed-in passport account exists, requests the visitor list on an
 * IO thread and delivers it on the main thread to VisitorListSubscriber. The subscriber reaches
 * the presenter's context, keyRequiredMap and setState through the static accessors, wraps each
 * visitor in a ContactSelectItem and shows it, or sets state 2 on error or 3 on a null or empty
 * result. Each selection, deletion or update recomputes the title tip from requiredCount, while
 * checkOutOfLimit caps new checks; saveSelected hands the chosen contacts back and closes.
 */
package com.meituan.android.travel.contacts.decadent;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.meituan.android.contacts.model.bean.ISelectItemData;
import com.meituan.android.contacts.presenter.BaseContactsPresenter;
import com.meituan.android.contacts.utils.CollectionUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.utils.HeaderMapUtils;
import com.meituan.android.travel.buy.ticket.retrofit.TravelTicketRetrofit;
import com.meituan.android.travel.buy.ticket.utils.TravelUrlUtils;
import com.meituan.android.travel.contacts.decadent.retrofit.ContactsRequestContext;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.VisitorResponseData;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.passport.PassportAccount;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import rx.Subscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class VisitorSelectPresenter extends BaseContactsPresenter<TravelContactsData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the form presenter given to the constructor; within this class it is only assigned.
     */
    private ContactsFormPresenter callback;
    private ContactsRequestContext apiService;
    /**
     * Passed to every ContactSelectItem built from the response, so each row is checked against
     * the same required-field rules.
     */
    private Map<String, TravelContactsData.KeyRequiredData> keyRequiredMap;
    /**
     * Both counts default to -1 until the constructor sets them; requiredCount takes priority over
     * maxCount as the selection limit and alone drives the title tip.
     */
    private int requiredCount = -1;
    private int maxCount = -1;
    private String visitorLabel = null;

    /**
     * The static accessors below let VisitorListSubscriber reach the presenter's context, map and
     * setState. A null context is taken by the subscriber to mean no result should be shown.
     */
    public static Context contextForError(VisitorSelectPresenter presenter) {
        return presenter.context;
    }

    /**
     * Puts the list into state 2, the state used when the visitor request fails.
     */
    public static void showErrorState(VisitorSelectPresenter presenter, int state) {
        presenter.setState(2);
    }

    public static void showContacts(VisitorSelectPresenter presenter, List list) {
        presenter.setContacts(list);
    }

    public static Context contextForResult(VisitorSelectPresenter presenter) {
        return presenter.context;
    }

    public static void showLoadedState(VisitorSelectPresenter presenter, int state) {
        presenter.setState(1);
    }

    public static Map keyRequiredMapOf(VisitorSelectPresenter presenter) {
        return presenter.keyRequiredMap;
    }

    /**
     * State 3 covers both a response whose visitor list is empty and a null response.
     */
    public static void showEmptyState(VisitorSelectPresenter presenter, int state) {
        presenter.setState(3);
    }

    public static void showNoDataState(VisitorSelectPresenter presenter, int state) {
        presenter.setState(3);
    }

    /**
     * When PatchProxy reports a redirect for a method, the call is dispatched through it and the
     * body below is skipped; the same guard opens every method here.
     */
    public final void onDataReceived(TravelContactsData travelContactsData) {
        if (PatchProxy.isSupport(new Object[]{travelContactsData}, this, changeQuickRedirect, false, "82cb7862c2317b1e650029a7e298a0cd", 4611686018427387904L, new Class[]{TravelContactsData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelContactsData}, this, changeQuickRedirect, false, "82cb7862c2317b1e650029a7e298a0cd", new Class[]{TravelContactsData.class}, Void.TYPE);
            return;
        }
        // A newly received contact is inserted at position 0, so it appears at the top of the
        // list.
        insertItem(travelContactsData, 0);
    }

    /**
     * Returns true to block a check. An item that is already checked is never blocked, so
     * unchecking stays possible.
     */
    public final boolean checkOutOfLimit(TravelContactsData travelContactsData, boolean checked) {
        if (PatchProxy.isSupport(new Object[]{travelContactsData, new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f419ef44c945d9092cfd78e51a8b9046", 4611686018427387904L, new Class[]{TravelContactsData.class, Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{travelContactsData, new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f419ef44c945d9092cfd78e51a8b9046", new Class[]{TravelContactsData.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (checked) {
            return false;
        } else {
            // The limit is requiredCount when positive, else maxCount. With requiredCount 3, two
            // selected passes (2 <= 2) and three selected is blocked. With both counts at -1 the
            // test 0 <= -2 fails, so the toast shows and the check is blocked.
            int i = this.requiredCount > 0 ? this.requiredCount : this.maxCount;
            if (getSelectedCount() <= i - 1) {
                return false;
            }
            // The toast names the limit and the visitor label before true is returned.
            TravelCompatUtils.showViewToast(this.fragment.getView(), this.context.getString(R.string.trip_travel__contacts_toast_tips_out_of_index, new Object[]{String.valueOf(i), this.visitorLabel}), true);
            return true;
        }
    }

    public final void onDeleted(TravelContactsData travelContactsData) {
        if (PatchProxy.isSupport(new Object[]{travelContactsData}, this, changeQuickRedirect, false, "2adf28282b897fc53e0e26f59673bad3", 4611686018427387904L, new Class[]{TravelContactsData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelContactsData}, this, changeQuickRedirect, false, "2adf28282b897fc53e0e26f59673bad3", new Class[]{TravelContactsData.class}, Void.TYPE);
            return;
        }
        // A deletion can change how many contacts are selected, so the remaining-count tip is
        // redrawn.
        updateTitleTips();
    }

    public final void onUpdated(TravelContactsData travelContactsData) {
        if (PatchProxy.isSupport(new Object[]{travelContactsData}, this, changeQuickRedirect, false, "4dce6f00ecac71677b029acddeac5b0f", 4611686018427387904L, new Class[]{TravelContactsData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelContactsData}, this, changeQuickRedirect, false, "4dce6f00ecac71677b029acddeac5b0f", new Class[]{TravelContactsData.class}, Void.TYPE);
            return;
        }
        updateTitleTips();
    }

    /**
     * Stores the counts and label used by the limit check and title tip, and builds the request
     * context whose client and platform values are later sent with the visitor request.
     */
    public VisitorSelectPresenter(Context context, String title, ContactsFormPresenter contactsFormPresenter, Map<String, TravelContactsData.KeyRequiredData> keyRequiredMap, int requiredCount, int maxCount, String visitorLabel) {
        super(context, title);
        if (PatchProxy.isSupport(new Object[]{context, title, contactsFormPresenter, keyRequiredMap, new Integer(requiredCount), new Integer(maxCount), visitorLabel}, this, changeQuickRedirect, false, "a53539850f365fb63468e03a0fca1925", 6917529027641081856L, new Class[]{Context.class, String.class, ContactsFormPresenter.class, Map.class, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, title, contactsFormPresenter, keyRequiredMap, new Integer(requiredCount), new Integer(maxCount), visitorLabel}, this, changeQuickRedirect, false, "a53539850f365fb63468e03a0fca1925", new Class[]{Context.class, String.class, ContactsFormPresenter.class, Map.class, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        this.callback = contactsFormPresenter;
        this.keyRequiredMap = keyRequiredMap;
        this.requiredCount = requiredCount;
        this.maxCount = maxCount;
        this.visitorLabel = visitorLabel;
        this.apiService = new ContactsRequestContext("", context);
        ContactsRequestContext contactsRequestContext = this.apiService;
        contactsRequestContext.client = "mt";
        contactsRequestContext.platform = "android";
    }

    /**
     * Sets state 0 before any request, so the list enters that state even when no request is made.
     */
    public final void loadVisitors() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee2699405da7a44075e4ae83203900c2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee2699405da7a44075e4ae83203900c2", new Class[0], Void.TYPE);
            return;
        }
        setState(0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d90c68c90c71c9cd9521c1610af57830", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d90c68c90c71c9cd9521c1610af57830", new Class[0], Void.TYPE);
            return;
        }
        // The observable stays null when apiService or its contextRef is missing, or when the
        // account is absent or not logged in; then nothing is subscribed and state 0 is left in
        // place.
        rx.Observable observable = null;
        if (this.apiService != null) {
            ContactsRequestContext contactsRequestContext = this.apiService;
            if (PatchProxy.isSupport(new Object[0], contactsRequestContext, ContactsRequestContext.changeQuickRedirect, false, "d38b23649dcff3f901c359114e6a18a5", 4611686018427387904L, new Class[0], rx.Observable.class)) {
                observable = (rx.Observable) PatchProxy.accessDispatch(new Object[0], contactsRequestContext, ContactsRequestContext.changeQuickRedirect, false, "d38b23649dcff3f901c359114e6a18a5", new Class[0], rx.Observable.class);
            } else if (contactsRequestContext.contextRef != null) {
                PassportAccount passportAccount = PassportManager.getAccount(contactsRequestContext.contextRef.get());
                String userId = null;
                // Token defaults to an empty string and userId to null when no passport account is
                // found.
                String token = "";
                if (passportAccount != null) {
                    token = passportAccount.getToken(contactsRequestContext.contextRef.get());
                    userId = passportAccount.getUserId(contactsRequestContext.contextRef.get());
                }
                // Headers are computed for a GET on the visitor path, matching the request made
                // below.
                Map fetchHeaders = HeaderMapUtils.fetchHeaders("GET", TravelUrlUtils.toLvyouPath("trade/ticket/user/visitor/all/v1"));
                if (passportAccount == null || !passportAccount.isLogin(contactsRequestContext.contextRef.get())) {
                    observable = null;
                } else {
                    observable = TravelTicketRetrofit.getVisitorData2(fetchHeaders, token, userId, contactsRequestContext.client, contactsRequestContext.platform, 0L);
                }
            }
            // The request runs on the IO scheduler and results are observed on the Android main
            // thread, so the subscriber may touch views directly.
            if (observable != null) {
                (observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())).subscribe(new VisitorListSubscriber(this));
            }
        }
    }

    /**
     * Turns the picked items into the result list. An empty or null list does not close the screen
     * and only shows a toast.
     */
    public final void saveSelected(List<ISelectItemData<TravelContactsData>> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "9e3712d69798cc0b98ea4a32af303b00", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "9e3712d69798cc0b98ea4a32af303b00", new Class[]{List.class}, Void.TYPE);
        } else if (CollectionUtils2.isEmpty(list)) {
            // The message is null when no host context is available, and then no toast is shown.
            String string = getHostContext() != null ? getHostContext().getString(R.string.trip_travel__contacts_no_contacts_selected, new Object[]{this.visitorLabel}) : null;
            if (this.context != null && !TextUtils.isEmpty(string)) {
                TravelCompatUtils.showViewToast(this.fragment.getView(), string, false);
            }
        } else {
            // Each selected item is unwrapped with getReal into its TravelContactsData before
            // being returned.
            ArrayList arrayList = new ArrayList();
            for (ISelectItemData realData : list) {
                arrayList.add((TravelContactsData) realData.getReal());
            }
            // Results are returned before close so they are delivered while the screen is still
            // open.
            returnSelected(arrayList);
            close();
        }
    }

    /**
     * Closes the picker without returning a selection.
     */
    public final void onSelectionChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cbb46a135e950b080bf50ff60b2f595d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cbb46a135e950b080bf50ff60b2f595d", new Class[0], Void.TYPE);
            return;
        }
        close();
    }

    @Override
    public final void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7e2fa7e8c5c32bce52c706c78c0792f9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7e2fa7e8c5c32bce52c706c78c0792f9", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
    }

    @Override
    public final void onViewReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "60fb1f9d51d8144fd88ce3afdb86ec91", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "60fb1f9d51d8144fd88ce3afdb86ec91", new Class[0], Void.TYPE);
            return;
        }
        // After the base view setup, the tip is drawn once so it shows the starting remaining
        // count.
        super.onViewReady();
        updateTitleTips();
    }

    @Override
    public final void onItemSelected(ISelectItemData<TravelContactsData> iSelectItemData) {
        if (PatchProxy.isSupport(new Object[]{iSelectItemData}, this, changeQuickRedirect, false, "94f229f97ef062211c6e321cae0cbeb9", 4611686018427387904L, new Class[]{ISelectItemData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{iSelectItemData}, this, changeQuickRedirect, false, "94f229f97ef062211c6e321cae0cbeb9", new Class[]{ISelectItemData.class}, Void.TYPE);
            return;
        }
        // The tip is redrawn after the base handler, so getSelectedCount is read once the base
        // class has handled this item.
        super.onItemSelected(iSelectItemData);
        updateTitleTips();
    }

    @Override
    public final void onItemUnselected(ISelectItemData<TravelContactsData> iSelectItemData) {
        if (PatchProxy.isSupport(new Object[]{iSelectItemData}, this, changeQuickRedirect, false, "9d95b5d0af0f10ba711a5fb572128d13", 4611686018427387904L, new Class[]{ISelectItemData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{iSelectItemData}, this, changeQuickRedirect, false, "9d95b5d0af0f10ba711a5fb572128d13", new Class[]{ISelectItemData.class}, Void.TYPE);
            return;
        }
        // Same order as selection: base handling first, then the tip reflects the count without
        // this item.
        super.onItemUnselected(iSelectItemData);
        updateTitleTips();
    }

    @Override
    public final void onItemChanged(ISelectItemData<TravelContactsData> iSelectItemData) {
        if (PatchProxy.isSupport(new Object[]{iSelectItemData}, this, changeQuickRedirect, false, "13866946cda697730142fffd4a23eb1f", 4611686018427387904L, new Class[]{ISelectItemData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{iSelectItemData}, this, changeQuickRedirect, false, "13866946cda697730142fffd4a23eb1f", new Class[]{ISelectItemData.class}, Void.TYPE);
            return;
        }
        // An edited item may change the selection, so the tip is recomputed after the base
        // handling.
        super.onItemChanged(iSelectItemData);
        updateTitleTips();
    }

    /**
     * Builds the title tip showing how many more visitors must be picked and highlights that
     * number.
     */
    private void updateTitleTips() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a3dec2411a5abc9d964af3324651a9b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a3dec2411a5abc9d964af3324651a9b", new Class[0], Void.TYPE);
            return;
        }
        // remaining is clamped at zero. With requiredCount 3 and one selected it is 2; with the
        // default -1 or more selected than required it becomes 0.
        int remaining = this.requiredCount - getSelectedCount();
        if (remaining < 0) {
            remaining = 0;
        }
        String string = this.context.getString(R.string.trip_travel__contacts_title_tips_should_select_more_visitor, new Object[]{String.valueOf(remaining), this.visitorLabel});
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(remaining), Integer.valueOf(4), string}, this, changeQuickRedirect, false, "abd9d3d216b536a4c81329f77f6dde6b", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(remaining), Integer.valueOf(4), string}, this, changeQuickRedirect, false, "abd9d3d216b536a4c81329f77f6dde6b", new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE);
        } else if (remaining >= 0 || !TextUtils.isEmpty(string)) {
            // Example: remaining 2 gives a span from 4 to 4 + "2".length() = 5; a two-digit count
            // such as 12 spans 4 to 6.
            SpannableString spannableString = new SpannableString(string);
            // Highlight the remaining count, which starts at index 4 of the tip
            spannableString.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.trip_travel__contacts_wait_check_color)), 4, Integer.toString(remaining).length() + 4, 33);
            setTitleText(spannableString);
        }
    }

    /**
     * Receives the visitor response on the main thread and turns it into list state or rows for
     * the presenter.
     */
    public static final class VisitorListSubscriber extends Subscriber<VisitorResponseData> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Holds the presenter for the lifetime of the subscription.
         */
        public final VisitorSelectPresenter presenter;

        public VisitorListSubscriber(VisitorSelectPresenter visitorSelectPresenter) {
            this.presenter = visitorSelectPresenter;
        }

        /**
         * Nothing is done on completion because onNext already set the final state.
         */
        @Override
        public final void onCompleted() {
        }

        @Override
        public final void onNext(VisitorResponseData visitorResponseData) {
            if (PatchProxy.isSupport(new Object[]{visitorResponseData}, this, changeQuickRedirect, false, "2b848402991b2fff346e95187b0f6a77", 4611686018427387904L, new Class[]{VisitorResponseData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{visitorResponseData}, this, changeQuickRedirect, false, "2b848402991b2fff346e95187b0f6a77", new Class[]{VisitorResponseData.class}, Void.TYPE);
            } else if (VisitorSelectPresenter.contextForResult(this.presenter) != null) {
                if (visitorResponseData == null) {
                    VisitorSelectPresenter.showNoDataState(this.presenter, 3);
                    return;
                }
                // State 1 is set before the visitors are checked; an empty result then overwrites
                // it with state 3.
                VisitorSelectPresenter.showLoadedState(this.presenter, 1);
                List<ContactSelectItem> arrayList = new ArrayList();
                // A missing data object or empty visitors list leaves arrayList empty, which leads
                // to the empty state.
                if (!(visitorResponseData.data == null || CollectionUtils.isEmpty(visitorResponseData.data.visitors))) {
                    for (TravelContactsData contactSelectItem : visitorResponseData.data.visitors) {
                        // Each visitor is wrapped together with the shared keyRequiredMap.
                        arrayList.add(new ContactSelectItem(contactSelectItem, VisitorSelectPresenter.keyRequiredMapOf(this.presenter)));
                    }
                }
                if (CollectionUtils2.isEmpty(arrayList)) {
                    VisitorSelectPresenter.showEmptyState(this.presenter, 3);
                } else {
                    VisitorSelectPresenter.showContacts(this.presenter, arrayList);
                }
            }
        }

        @Override
        public final void onError(Throwable throwable) {
            if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "6f45c008bf508954f543f3ced79cdbac", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "6f45c008bf508954f543f3ced79cdbac", new Class[]{Throwable.class}, Void.TYPE);
            } else if (VisitorSelectPresenter.contextForError(this.presenter) != null) {
                VisitorSelectPresenter.showErrorState(this.presenter, 2);
            }
        }
    }
}
