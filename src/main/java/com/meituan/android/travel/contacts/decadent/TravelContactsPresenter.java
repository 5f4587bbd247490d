/*
 * Drives a contact editor for travel visitors. It turns a TravelContactsData record into ordered
 * form items, reads edited items back into that record with a check on each field, and sends save
 * and delete requests whose replies go to the two nested subscribers. buildViewData produces the
 * LinkedHashMap of items the editor shows. updateContacts copies the items into infoData and, when
 * an edit screen is attached and the user is logged in, posts the record to the visitor save path;
 * deleteContacts posts it to the delete path. keyRequiredMap is shared by all of these: it filters
 * the fields shown, supplies the default credential type and is handed to every ContactSelectItem
 * the subscribers build. Each method first asks PatchProxy whether a redirect applies and, if so,
 * hands the call off and skips its own body.
 */
package com.meituan.android.travel.contacts.decadent;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.contacts.activity.CommonInfoEditActivity;
import com.meituan.android.contacts.model.bean.CommonInfoItemViewDataBean;
import com.meituan.android.contacts.presenter.CommonInfoPresenter;
import com.meituan.android.contacts.strategy.CheckResult;
import com.meituan.android.contacts.strategy.ContactsCheckException;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.retrofit.TravelBuyVisitorApi;
import com.meituan.android.travel.buy.common.retrofit.SaveVisitorErrorHandler;
import com.meituan.android.travel.buy.common.retrofit.SaveVisitorResponseParser;
import com.meituan.android.travel.buy.common.utils.HeaderMapUtils;
import com.meituan.android.travel.buy.ticket.utils.TravelUrlUtils;
import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.android.travel.contacts.decadent.retrofit.ContactsDataPresenter;
import com.meituan.android.travel.contacts.decadent.retrofit.TravelContactsHolder;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsUploadData;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.VisitorDeleteResponseData;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.VisitorSaveResponseData;
import com.meituan.android.travel.contacts.utils.TravelContactsMapper;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.compat.passport.PassportAccount;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import rx.Subscriber;

/**
 * Presenter over TravelContactsData. infoData, context and editActivity come from
 * CommonInfoPresenter and are read here through the static accessors below, so the nested
 * subscribers need only a presenter reference.
 */
public final class TravelContactsPresenter extends CommonInfoPresenter<TravelContactsData> {
    /**
     * Static redirect holder passed to every PatchProxy.isSupport and accessDispatch call made on
     * this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Per-field configuration keyed by field name. It is package-visible because the subscribers
     * pass it to ContactSelectItem. Its "credentialsType" entry holds the dictionary whose first
     * key becomes the default credential code in buildViewData.
     */
    Map<String, TravelContactsData.KeyRequiredData> keyRequiredMap;
    /**
     * Client for the save request. updateContacts fills it through fillContactsData before reading
     * its contactsData, requiredDataList, attrList, requestTag and requestSource.
     */
    private ContactsDataPresenter contactsClient;
    /**
     * Client for the delete request. deleteContacts sets its contactsData and lists right before
     * it builds the upload body from them.
     */
    private TravelContactsHolder visitorClient;
    /**
     * Field attribute configuration. Its values become the attrList of whichever client sends a
     * request.
     */
    private Map<String, TravelContactsData.TravelContactsAttr> travelContactsAttrMap;

    // Accessors used by the save and delete subscribers.
    public static Context contextOf(TravelContactsPresenter presenter) {
        return presenter.context;
    }

    /**
     * Returns the attached edit screen, which may be null. The subscribers check it for null
     * before they use it to show a toast.
     */
    public static CommonInfoEditActivity activityOf(TravelContactsPresenter presenter) {
        return presenter.editActivity;
    }

    public static Context ownerContextOf(TravelContactsPresenter presenter) {
        return presenter.context;
    }

    public static CommonInfoEditActivity ownerActivityOf(TravelContactsPresenter presenter) {
        return presenter.editActivity;
    }

    public static CommonInfoEditActivity editActivityOf(TravelContactsPresenter presenter) {
        return presenter.editActivity;
    }

    public static Context screenContextOf(TravelContactsPresenter presenter) {
        return presenter.context;
    }

    public static CommonInfoEditActivity screenActivityOf(TravelContactsPresenter presenter) {
        return presenter.editActivity;
    }

    public static CommonInfoEditActivity uiActivityOf(TravelContactsPresenter presenter) {
        return presenter.editActivity;
    }

    public static Context uiContextOf(TravelContactsPresenter presenter) {
        return presenter.context;
    }

    /**
     * Returned as Object, so callers cast it to TravelContactsData, as the delete subscriber does.
     */
    public static Object infoDataOf(TravelContactsPresenter presenter) {
        return presenter.infoData;
    }

    /**
     * requiredMap and attrMap may be empty; buildViewData and the request clients check for
     * emptiness before they iterate them.
     */
    public TravelContactsPresenter(Context context, String type, Map<String, TravelContactsData.KeyRequiredData> requiredMap, Map<String, TravelContactsData.TravelContactsAttr> attrMap) {
        super(context, type);
        // When a redirect applies, the constructor returns before any field is set, so both maps
        // and both clients stay null. The null checks in updateContacts and deleteContacts then
        // skip the requests.
        if (PatchProxy.isSupport(new Object[]{context, type, requiredMap, attrMap}, this, changeQuickRedirect, false, "24da25a5f7dacf501521cd7ee4a89b7a", 6917529027641081856L, new Class[]{Context.class, String.class, Map.class, Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, type, requiredMap, attrMap}, this, changeQuickRedirect, false, "24da25a5f7dacf501521cd7ee4a89b7a", new Class[]{Context.class, String.class, Map.class, Map.class}, Void.TYPE);
            return;
        }
        // The maps are stored by reference, so later changes the caller makes to them show up in
        // the next buildViewData or request.
        this.keyRequiredMap = requiredMap;
        this.travelContactsAttrMap = attrMap;
        // Both clients get the same context and an empty first argument. Their contextRef is read
        // later to look up the logged-in account.
        this.contactsClient = new ContactsDataPresenter("", context);
        this.visitorClient = new TravelContactsHolder("", context);
    }

    /**
     * Reads the edited form items into a TravelContactsData, validates each field with checkField
     * and, only if every check passes, stores the result in infoData and starts the save request.
     * A failing check calls showCheckError and returns, so no request is sent.
     */
    public final void updateContacts(List<CommonInfoItemViewDataBean> list) throws ContactsCheckException {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "1fded9650401f946cec3a517e32834cd", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "1fded9650401f946cec3a517e32834cd", new Class[]{List.class}, Void.TYPE);
            return;
        }
        TravelContactsData travelContactsData;
        // With no existing record, the new object is stored in infoData before editing, so the
        // edits go straight into infoData even if a later check fails. An existing record is
        // cloned, and the clone replaces infoData only after the loop finishes.
        if (this.infoData == null) {
            this.infoData = new TravelContactsData();
            travelContactsData = this.infoData;
        } else {
            travelContactsData = this.infoData.clone();
        }
        // visitorAttr must exist before entries are appended to it below.
        if (null == travelContactsData.visitorAttr) {
            travelContactsData.visitorAttr = new ArrayList();
        }
        // Holds the code taken from the most recent "credentialsType" item. A credential number
        // item takes this code, so the type item must come before the number item in the list;
        // otherwise the number is stored under a null code.
        String credentialsCode = null;
        CheckResult checkResult = null;
        for (CommonInfoItemViewDataBean commonInfoItemViewDataBean : list) {
            TravelContactsData.KeyDataStrData keyDataStrData = new TravelContactsData.KeyDataStrData();
            // Plain text fields hold one string each. An existing entry is overwritten in place
            // and a missing one is appended, so each key appears at most once in visitorAttr.
            if (TextUtils.equals(commonInfoItemViewDataBean.key, "name") || TextUtils.equals(commonInfoItemViewDataBean.key, "mobile") || TextUtils.equals(commonInfoItemViewDataBean.key, "email") || TextUtils.equals(commonInfoItemViewDataBean.key, "address") || TextUtils.equals(commonInfoItemViewDataBean.key, "pinyin") || TextUtils.equals(commonInfoItemViewDataBean.key, "gender") || TextUtils.equals(commonInfoItemViewDataBean.key, "postCode")) {
                if (travelContactsData.isContainsKey(commonInfoItemViewDataBean.key)) {
                    travelContactsData.setKeyDataStr(commonInfoItemViewDataBean.key, commonInfoItemViewDataBean.content);
                } else {
                    keyDataStrData.key = commonInfoItemViewDataBean.key;
                    keyDataStrData.dataStr = commonInfoItemViewDataBean.content;
                    travelContactsData.visitorAttr.add(keyDataStrData);
                }
                // checkField receives just the text. Its result is kept for the failure check at
                // the end of this pass.
                checkResult = checkField(commonInfoItemViewDataBean.key, new Object[]{commonInfoItemViewDataBean.content});
            } else if (TextUtils.equals(commonInfoItemViewDataBean.key, "credentialsType")) {
                // Only the code is recorded here. No entry is written and no check runs for the
                // type item itself.
                credentialsCode = commonInfoItemViewDataBean.code;
            } else if (TextUtils.equals(commonInfoItemViewDataBean.key, "0") || TextUtils.equals(commonInfoItemViewDataBean.key, "1") || TextUtils.equals(commonInfoItemViewDataBean.key, "3") || TextUtils.equals(commonInfoItemViewDataBean.key, "4") || TextUtils.equals(commonInfoItemViewDataBean.key, "5") || TextUtils.equals(commonInfoItemViewDataBean.key, "2")) {
                if (travelContactsData.isContainsKey("credentials")) {
                    TravelContactsData.KeyDataStrData keyDataStrDataByKey = travelContactsData.getKeyDataStrDataByKey("credentials");
                    // Adding a number for another code keeps the numbers stored under other codes.
                    // For example, with {"0": "A"} stored, credentialsCode "1" and content "B",
                    // the map becomes {"0": "A", "1": "B"} and defaultValue becomes "1".
                    keyDataStrDataByKey.dataStrMap.put(credentialsCode, commonInfoItemViewDataBean.content);
                    keyDataStrDataByKey.defaultValue = credentialsCode;
                } else {
                    // A LinkedHashMap keeps the order in which credential codes are first added.
                    keyDataStrData.dataStrMap = new LinkedHashMap();
                    keyDataStrData.key = "credentials";
                    keyDataStrData.dataStrMap.put(credentialsCode, commonInfoItemViewDataBean.content);
                    keyDataStrData.defaultValue = credentialsCode;
                    travelContactsData.visitorAttr.add(keyDataStrData);
                }
                // The credential check receives both the type code and the number, so it can
                // validate the number against its type.
                checkResult = checkField("credentials", new Object[]{credentialsCode, commonInfoItemViewDataBean.content});
            }
            // checkResult carries over from the last validated field. It stays null until a field
            // is checked, and only a failed result stops the loop. Only the first failing field is
            // reported.
            if (checkResult != null && !checkResult.passed) {
                showCheckError(checkResult, commonInfoItemViewDataBean.key);
                return;
            }
        }
        // Reached only after every item is processed without a failed check.
        this.infoData = travelContactsData;
        // With no edit screen attached, infoData is updated but no save request is made.
        if (this.editActivity != null) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50c848aa6b02587f1b946ec2587fe014", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50c848aa6b02587f1b946ec2587fe014", new Class[0], Void.TYPE);
                // A redirect here returns from updateContacts after infoData is already updated,
                // so the request below is not made.
                return;
            }
            if (this.contactsClient != null && this.infoData != null) {
                // fillContactsData must run first, because the request code below reads the
                // client's contactsData and lists that it sets.
                this.contactsClient.fillContactsData(this.infoData, this.keyRequiredMap, this.travelContactsAttrMap);
                ContactsDataPresenter contactsDataPresenter = this.contactsClient;
                rx.Observable observable;
                if (PatchProxy.isSupport(new Object[0], contactsDataPresenter, ContactsDataPresenter.changeQuickRedirect, false, "aea7534ae8da7a4ff3f83ce93cef47c0", 4611686018427387904L, new Class[0], rx.Observable.class)) {
                    observable = (rx.Observable) PatchProxy.accessDispatch(new Object[0], contactsDataPresenter, ContactsDataPresenter.changeQuickRedirect, false, "aea7534ae8da7a4ff3f83ce93cef47c0", new Class[0], rx.Observable.class);
                } else if (contactsDataPresenter.contextRef != null && contactsDataPresenter.contactsData != null) {
                    PassportAccount passportAccount = PassportManager.getAccount(contactsDataPresenter.contextRef.get());
                    String userId;
                    String token;
                    if (passportAccount != null) {
                        token = passportAccount.getToken(contactsDataPresenter.contextRef.get());
                        userId = passportAccount.getUserId(contactsDataPresenter.contextRef.get());
                    } else {
                        userId = null;
                        token = "";
                    }
                    // Headers are computed for a POST to the visitor save path, the same path the
                    // service call targets.
                    Map<String, String> headers = HeaderMapUtils.fetchHeaders("POST", TravelUrlUtils.toLvyouPath("trade/ticket/user/visitor/save/v1"));
                    // The upload body is rebuilt from the stored record together with the required
                    // and attribute lists, not taken from the form items.
                    TravelContacts travelContacts = TravelContactsMapper.buildFromVisitor(contactsDataPresenter.contactsData, contactsDataPresenter.requiredDataList, contactsDataPresenter.attrList);
                    TravelContactsUploadData uploadData = new TravelContactsUploadData(travelContacts);
                    // A save is sent only for a logged-in account; otherwise observable stays null
                    // and the method ends quietly.
                    if (passportAccount != null && passportAccount.isLogin(contactsDataPresenter.contextRef.get())) {
                        String requestTag = contactsDataPresenter.requestTag;
                        String requestSource = contactsDataPresenter.requestSource;
                        if (PatchProxy.isSupport(new Object[]{headers, token, userId, requestTag, requestSource, uploadData}, null, TravelBuyVisitorApi.changeQuickRedirect, true, "dc8354fc8c8a5c19ec69a9268c0372cc", 4611686018427387904L, new Class[]{Map.class, String.class, String.class, String.class, String.class, TravelContactsUploadData.class}, rx.Observable.class)) {
                            observable = (rx.Observable) PatchProxy.accessDispatch(new Object[]{headers, token, userId, requestTag, requestSource, uploadData}, null, TravelBuyVisitorApi.changeQuickRedirect, true, "dc8354fc8c8a5c19ec69a9268c0372cc", new Class[]{Map.class, String.class, String.class, String.class, String.class, TravelContactsUploadData.class}, rx.Observable.class);
                        } else {
                            // The reply is mapped through SaveVisitorResponseParser, and errors in
                            // this chain are turned into a value by SaveVisitorErrorHandler
                            // through onErrorReturn, so they reach onNext rather than onError.
                            observable = TravelBuyVisitorApi.getService().saveVisitorData(headers, token, userId, requestTag, requestSource, uploadData).subscribeOn(rx.schedulers.Schedulers.io()).map(new SaveVisitorResponseParser()).onErrorReturn(new SaveVisitorErrorHandler()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
                        }
                    } else {
                        observable = null;
                    }
                } else {
                    observable = null;
                }
                // The request runs on the io scheduler and VisitorSaveSubscriber receives the
                // reply on the Android main thread, where it may show toasts.
                if (observable != null) {
                    observable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new VisitorSaveSubscriber(this));
                }
            }
        }
    }

    /**
     * When the credential type selector changes to code, the number saved for that code is moved
     * into the item. For example, with saved numbers {"0": "A", "1": "B"} and code "1", this calls
     * updateItemContent("1", "B"). The value argument is not read.
     */
    public final void onFieldChanged(String key, String code, String value) {
        TravelContactsData.KeyDataStrData keyDataStrDataByKey;
        String credentials;
        if (PatchProxy.isSupport(new Object[]{key, code, value}, this, changeQuickRedirect, false, "588340f29796c563b48d3ce2cc7ea85e", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, code, value}, this, changeQuickRedirect, false, "588340f29796c563b48d3ce2cc7ea85e", new Class[]{String.class, String.class, String.class}, Void.TYPE);
        } else if (TextUtils.equals(key, "credentialsType") && this.infoData != null && (keyDataStrDataByKey = this.infoData.getKeyDataStrDataByKey("credentials")) != null && keyDataStrDataByKey.dataStrMap != null && (credentials = keyDataStrDataByKey.dataStrMap.get(code)) != null) {
            updateItemContent(code, credentials);
        }
    }

    /**
     * Sends a delete request for the current infoData when an edit screen is attached and the user
     * is logged in. The reply goes to VisitorDeleteSubscriber.
     */
    public final void deleteContacts() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a1cb97f76b7b397e6bdf2287ffc52a91", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a1cb97f76b7b397e6bdf2287ffc52a91", new Class[0], Void.TYPE);
        } else if (this.editActivity != null) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "852e7da2751c4b9d4cb7450320d149c7", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "852e7da2751c4b9d4cb7450320d149c7", new Class[0], Void.TYPE);
            } else if (this.visitorClient != null && this.infoData != null) {
                TravelContactsHolder travelContactsHolder = this.visitorClient;
                TravelContactsData travelContactsData = this.infoData;
                Map<String, TravelContactsData.KeyRequiredData> requiredMap = this.keyRequiredMap;
                Map<String, TravelContactsData.TravelContactsAttr> attrMap = this.travelContactsAttrMap;
                if (PatchProxy.isSupport(new Object[]{travelContactsData, requiredMap, attrMap}, travelContactsHolder, TravelContactsHolder.changeQuickRedirect, false, "147827815de3a265edf1be866fa82e33", 4611686018427387904L, new Class[]{TravelContactsData.class, Map.class, Map.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelContactsData, requiredMap, attrMap}, travelContactsHolder, TravelContactsHolder.changeQuickRedirect, false, "147827815de3a265edf1be866fa82e33", new Class[]{TravelContactsData.class, Map.class, Map.class}, Void.TYPE);
                } else {
                    // The holder is loaded here, and the observable built below reads these same
                    // fields back, so this step must come first.
                    travelContactsHolder.contactsData = travelContactsData;
                    // The required list is rebuilt from the map values in the map's iteration
                    // order. When CollectionUtils2.isEmpty reports the map empty, requiredDataList
                    // is not reassigned and keeps its earlier value.
                    if (!CollectionUtils2.isEmpty((Map) requiredMap)) {
                        travelContactsHolder.requiredDataList = new ArrayList<>();
                        for (Map.Entry<String, TravelContactsData.KeyRequiredData> entry : requiredMap.entrySet()) {
                            ((List) travelContactsHolder.requiredDataList).add(entry.getValue());
                        }
                    }
                    // The attr list follows the same rule: it is rebuilt only from a non-empty map
                    // and otherwise left as it was.
                    if (!CollectionUtils2.isEmpty((Map) attrMap)) {
                        travelContactsHolder.attrList = new ArrayList<>();
                        for (Map.Entry<String, TravelContactsData.TravelContactsAttr> entry : attrMap.entrySet()) {
                            ((List) travelContactsHolder.attrList).add(entry.getValue());
                        }
                    }
                }
                TravelContactsHolder visitorHolder = this.visitorClient;
                rx.Observable observable;
                if (PatchProxy.isSupport(new Object[0], visitorHolder, TravelContactsHolder.changeQuickRedirect, false, "40a82162e9d5946c5ae12398c2e3d1b8", 4611686018427387904L, new Class[0], rx.Observable.class)) {
                    observable = (rx.Observable) PatchProxy.accessDispatch(new Object[0], visitorHolder, TravelContactsHolder.changeQuickRedirect, false, "40a82162e9d5946c5ae12398c2e3d1b8", new Class[0], rx.Observable.class);
                } else if (visitorHolder.contextRef != null && visitorHolder.contactsData != null) {
                    PassportAccount passportAccount = PassportManager.getAccount(visitorHolder.contextRef.get());
                    String token;
                    String userId;
                    if (passportAccount != null) {
                        token = passportAccount.getToken(visitorHolder.contextRef.get());
                        userId = passportAccount.getUserId(visitorHolder.contextRef.get());
                    } else {
                        // With no account, userId is null and token is empty, but the login check
                        // below still stops the request.
                        userId = null;
                        token = "";
                    }
                    // Headers are computed for a POST to the visitor delete path.
                    Map<String, String> headers = HeaderMapUtils.fetchHeaders("POST", TravelUrlUtils.toLvyouPath("trade/ticket/user/visitor/delete/v1"));
                    // The full record is sent to the delete call, built the same way as for a
                    // save.
                    TravelContacts travelContacts = TravelContactsMapper.buildFromVisitor(visitorHolder.contactsData, visitorHolder.requiredDataList, visitorHolder.attrList);
                    TravelContactsUploadData uploadData = new TravelContactsUploadData(travelContacts);
                    if (passportAccount != null && passportAccount.isLogin(visitorHolder.contextRef.get())) {
                        // Unlike the save path, the delete observable comes from
                        // TravelBuyVisitorApi.deleteVisitorData2, and the schedulers are applied
                        // only at subscription.
                        observable = TravelBuyVisitorApi.deleteVisitorData2(headers, token, userId, visitorHolder.requestTag, visitorHolder.requestSource, uploadData);
                    } else {
                        observable = null;
                    }
                } else {
                    observable = null;
                }
                // The call runs on the io scheduler, and the reply is handled on the main thread,
                // where the subscriber reports through showMessage and notifyDeleted.
                if (observable != null) {
                    observable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new VisitorDeleteSubscriber(this));
                }
            }
        }
    }

    /**
     * Builds the ordered items the editor shows, keyed by field key. A null record gives only a
     * credential type selector and an empty number field; otherwise one item is made for each
     * field that passes the required filter.
     */
    public final LinkedHashMap buildViewData(@NonNull Object obj, Context context, String type) {
        TravelContactsData travelContactsData = (TravelContactsData) obj;
        if (PatchProxy.isSupport(new Object[]{travelContactsData, context, type}, this, changeQuickRedirect, false, "73002417d1a15c51f5fa5ec191dd808c", 4611686018427387904L, new Class[]{TravelContactsData.class, Context.class, String.class}, LinkedHashMap.class)) {
            return (LinkedHashMap) PatchProxy.accessDispatch(new Object[]{travelContactsData, context, type}, this, changeQuickRedirect, false, "73002417d1a15c51f5fa5ec191dd808c", new Class[]{TravelContactsData.class, Context.class, String.class}, LinkedHashMap.class);
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // A null record means a new contact, so only the credential pair is offered, with an empty
        // number.
        if (travelContactsData == null) {
            CommonInfoItemViewDataBean commonInfoItemViewDataBean = new CommonInfoItemViewDataBean();
            // Default credential type: first entry of the dictionary, else "0".
            String credentialsCode = "0";
            if (!CollectionUtils2.isEmpty((Map) this.keyRequiredMap)) {
                TravelContactsData.KeyRequiredData keyRequiredData = this.keyRequiredMap.get("credentialsType");
                if (keyRequiredData != null && !CollectionUtils2.isEmpty((Map) keyRequiredData.dictionary)) {
                    Iterator<Map.Entry<String, String>> it = keyRequiredData.dictionary.entrySet().iterator();
                    if (it.hasNext()) {
                        credentialsCode = it.next().getKey();
                    }
                }
            }
            commonInfoItemViewDataBean.key = "credentialsType";
            commonInfoItemViewDataBean.code = credentialsCode;
            // The label comes from ContactFieldConfig.credentialTypeNames, so a code missing from
            // that map gives a null content.
            commonInfoItemViewDataBean.content = ContactFieldConfig.credentialTypeNames.get(commonInfoItemViewDataBean.code);
            CommonInfoItemViewDataBean credentialsBean = new CommonInfoItemViewDataBean();
            // The number item's own key is the type code, but the map stores it under
            // "credentials". The non-null branch stores it under the code instead.
            credentialsBean.key = commonInfoItemViewDataBean.code;
            credentialsBean.content = "";
            linkedHashMap.put("credentialsType", commonInfoItemViewDataBean);
            linkedHashMap.put("credentials", credentialsBean);
        } else {
            // Collects field keys to walk. An empty list makes the loop fall back to
            // ContactFieldConfig.fieldNames.
            List<String> arrayList = new ArrayList<>();
            boolean includeAll = true;
            if (!CollectionUtils2.isEmpty((Map) this.keyRequiredMap)) {
                for (Map.Entry entry : this.keyRequiredMap.entrySet()) {
                    if (entry.getValue() == Boolean.TRUE) {
                        arrayList.add((String) entry.getKey());
                    }
                }
                // Any non-empty configuration turns on filtering, so only keys whose entry has
                // required true are kept. With an empty map every walked key is shown.
                includeAll = false;
            }
            // The walk order decides the order of items in the returned map, because a
            // LinkedHashMap keeps insertion order.
            for (String fieldKey : CollectionUtils2.isEmpty((List) arrayList) ? ContactFieldConfig.fieldNames : arrayList) {
                // For example, with keyRequiredMap holding "email" with required false, "email" is
                // skipped, and so is any key the map does not contain.
                if (!includeAll && (!this.keyRequiredMap.containsKey(fieldKey) || this.keyRequiredMap.get(fieldKey).required != Boolean.TRUE.booleanValue())) {
                    continue;
                }
                // A field key that matches none of the branches leaves itemBean null, so no item
                // is added for it.
                CommonInfoItemViewDataBean itemBean = null;
                // Keys are matched ignoring case, but items are stored under fieldKey exactly as
                // written in the list.
                if (fieldKey.equalsIgnoreCase("name")) {
                    if (PatchProxy.isSupport(new Object[]{travelContactsData}, this, changeQuickRedirect, false, "8df433d159a4d1555b566ed92f18bf8c", 4611686018427387904L, new Class[]{TravelContactsData.class}, CommonInfoItemViewDataBean.class)) {
                        itemBean = (CommonInfoItemViewDataBean) PatchProxy.accessDispatch(new Object[]{travelContactsData}, this, changeQuickRedirect, false, "8df433d159a4d1555b566ed92f18bf8c", new Class[]{TravelContactsData.class}, CommonInfoItemViewDataBean.class);
                    } else {
                        itemBean = new CommonInfoItemViewDataBean();
                        itemBean.key = "name";
                        if (travelContactsData != null) {
                            TravelContactsData.KeyDataStrData keyDataStrDataByKey = travelContactsData.getKeyDataStrDataByKey("name");
                            if (keyDataStrDataByKey != null) {
                                itemBean.content = keyDataStrDataByKey.dataStr;
                            }
                        }
                    }
                } else if (fieldKey.equalsIgnoreCase("mobile")) {
                    if (PatchProxy.isSupport(new Object[]{travelContactsData}, this, changeQuickRedirect, false, "c5cc92bdc7c9db8f775cb0a346b5bbaf", 4611686018427387904L, new Class[]{TravelContactsData.class}, CommonInfoItemViewDataBean.class)) {
                        itemBean = (CommonInfoItemViewDataBean) PatchProxy.accessDispatch(new Object[]{travelContactsData}, this, changeQuickRedirect, false, "c5cc92bdc7c9db8f775cb0a346b5bbaf", new Class[]{TravelContactsData.class}, CommonInfoItemViewDataBean.class);
                    } else {
                        itemBean = new CommonInfoItemViewDataBean();
                        itemBean.key = "mobile";
                        if (travelContactsData != null) {
                            TravelContactsData.KeyDataStrData keyDataStrDataByKey = travelContactsData.getKeyDataStrDataByKey("mobile");
                            if (keyDataStrDataByKey != null) {
                                itemBean.content = keyDataStrDataByKey.dataStr;
                            }
                        }
                    }
                } else if (fieldKey.equalsIgnoreCase("email")) {
                    if (PatchProxy.isSupport(new Object[]{travelContactsData}, this, changeQuickRedirect, false, "b892d68d68a6f71c87654d6a748c3a41", 4611686018427387904L, new Class[]{TravelContactsData.class}, CommonInfoItemViewDataBean.class)) {
                        itemBean = (CommonInfoItemViewDataBean) PatchProxy.accessDispatch(new Object[]{travelContactsData}, this, changeQuickRedirect, false, "b892d68d68a6f71c87654d6a748c3a41", new Class[]{TravelContactsData.class}, CommonInfoItemViewDataBean.class);
                    } else {
                        itemBean = new CommonInfoItemViewDataBean();
                        itemBean.key = "email";
                        if (travelContactsData != null) {
                            TravelContactsData.KeyDataStrData keyDataStrDataByKey = travelContactsData.getKeyDataStrDataByKey("email");
                            if (keyDataStrDataByKey != null) {
                                itemBean.content = keyDataStrDataByKey.dataStr;
                            }
                        }
                    }
                } else if (fieldKey.equalsIgnoreCase("address")) {
                    if (PatchProxy.isSupport(new Object[]{travelContactsData}, this, changeQuickRedirect, false, "b8c9d54a2f717239aeec4337a52d905a", 4611686018427387904L, new Class[]{TravelContactsData.class}, CommonInfoItemViewDataBean.class)) {
                        itemBean = (CommonInfoItemViewDataBean) PatchProxy.accessDispatch(new Object[]{travelContactsData}, this, changeQuickRedirect, false, "b8c9d54a2f717239aeec4337a52d905a", new Class[]{TravelContactsData.class}, CommonInfoItemViewDataBean.class);
                    } else {
                        itemBean = new CommonInfoItemViewDataBean();
                        itemBean.key = "address";
                        if (travelContactsData != null) {
                            TravelContactsData.KeyDataStrData keyDataStrDataByKey = travelContactsData.getKeyDataStrDataByKey("address");
                            if (keyDataStrDataByKey != null) {
                                itemBean.content = keyDataStrDataByKey.dataStr;
                            }
                        }
                    }
                } else if (fieldKey.equalsIgnoreCase("credentialsType")) {
                    if (PatchProxy.isSupport(new Object[]{travelContactsData}, this, changeQuickRedirect, false, "652a786a6248681083041db446219e4d", 4611686018427387904L, new Class[]{TravelContactsData.class}, CommonInfoItemViewDataBean.class)) {
                        itemBean = (CommonInfoItemViewDataBean) PatchProxy.accessDispatch(new Object[]{travelContactsData}, this, changeQuickRedirect, false, "652a786a6248681083041db446219e4d", new Class[]{TravelContactsData.class}, CommonInfoItemViewDataBean.class);
                    } else {
                        // travelContactsData is non-null in this branch, so the lookups here need
                        // no null check.
                        itemBean = new CommonInfoItemViewDataBean();
                        itemBean.key = "credentialsType";
                        TravelContactsData.KeyDataStrData keyDataStrDataByKey = travelContactsData.getKeyDataStrDataByKey("credentials");
                        String credentialsCode;
                        if (keyDataStrDataByKey == null) {
                            credentialsCode = null;
                        } else {
                            credentialsCode = keyDataStrDataByKey.defaultValue;
                        }
                        // The credential type comes from the saved defaultValue, then from
                        // ContactSelectItem.getSelectedCredentialType, and finally falls back to "0".
                        if (TextUtils.isEmpty(credentialsCode)) {
                            itemBean.code = ContactSelectItem.getSelectedCredentialType(this.keyRequiredMap == null ? null : this.keyRequiredMap.get("credentialsType"), keyDataStrDataByKey);
                            if (itemBean.code == null) {
                                credentialsCode = "0";
                                itemBean.code = "0";
                            } else {
                                credentialsCode = itemBean.code;
                            }
                        }
                        // For example, a saved defaultValue of "2" gives code "2" and the label
                        // stored for "2". The fallback applies only when defaultValue is null or
                        // empty.
                        itemBean.code = credentialsCode;
                        itemBean.content = ContactFieldConfig.credentialTypeNames.get(itemBean.code);
                    }
                    CommonInfoItemViewDataBean credentialsBean;
                    if (PatchProxy.isSupport(new Object[]{itemBean, travelContactsData}, this, changeQuickRedirect, false, "1626f76bf2f83cc159d2c6ea960558d2", 4611686018427387904L, new Class[]{CommonInfoItemViewDataBean.class, TravelContactsData.class}, CommonInfoItemViewDataBean.class)) {
                        credentialsBean = (CommonInfoItemViewDataBean) PatchProxy.accessDispatch(new Object[]{itemBean, travelContactsData}, this, changeQuickRedirect, false, "1626f76bf2f83cc159d2c6ea960558d2", new Class[]{CommonInfoItemViewDataBean.class, TravelContactsData.class}, CommonInfoItemViewDataBean.class);
                    } else {
                        credentialsBean = new CommonInfoItemViewDataBean();
                        // The number item is keyed by the selected code, so it shows the number
                        // saved for that type, which onFieldChanged later swaps when the type
                        // changes.
                        credentialsBean.key = itemBean.code;
                        TravelContactsData.KeyDataStrData keyDataStrDataByKey = travelContactsData.getKeyDataStrDataByKey("credentials");
                        if (keyDataStrDataByKey != null) {
                            // A missing number for this code shows as an empty string. If there is
                            // no "credentials" entry at all, content keeps the value the new bean
                            // starts with.
                            credentialsBean.content = keyDataStrDataByKey.dataStrMap.get(itemBean.code);
                            if (credentialsBean.content == null) {
                                credentialsBean.content = "";
                            }
                        }
                    }
                    // The number item is keyed by its credential type code, and it is put after
                    // the credentialsType item. So in the returned order it follows the type
                    // selector.
                    linkedHashMap.put(fieldKey, itemBean);
                    linkedHashMap.put(credentialsBean.key, credentialsBean);
                } else if (fieldKey.equalsIgnoreCase("gender")) {
                    if (PatchProxy.isSupport(new Object[]{travelContactsData}, this, changeQuickRedirect, false, "7b2d1c6f986b4f98d2c7fea08b3169a4", 4611686018427387904L, new Class[]{TravelContactsData.class}, CommonInfoItemViewDataBean.class)) {
                        itemBean = (CommonInfoItemViewDataBean) PatchProxy.accessDispatch(new Object[]{travelContactsData}, this, changeQuickRedirect, false, "7b2d1c6f986b4f98d2c7fea08b3169a4", new Class[]{TravelContactsData.class}, CommonInfoItemViewDataBean.class);
                    } else {
                        itemBean = new CommonInfoItemViewDataBean();
                        itemBean.key = "gender";
                        if (travelContactsData != null) {
                            TravelContactsData.KeyDataStrData keyDataStrDataByKey = travelContactsData.getKeyDataStrDataByKey("gender");
                            if (keyDataStrDataByKey != null) {
                                itemBean.content = keyDataStrDataByKey.dataStr;
                            }
                        }
                    }
                } else if (fieldKey.equalsIgnoreCase("pinyin")) {
                    if (PatchProxy.isSupport(new Object[]{travelContactsData}, this, changeQuickRedirect, false, "a77604d68f2a8d9e54de063ba4881885", 4611686018427387904L, new Class[]{TravelContactsData.class}, CommonInfoItemViewDataBean.class)) {
                        itemBean = (CommonInfoItemViewDataBean) PatchProxy.accessDispatch(new Object[]{travelContactsData}, this, changeQuickRedirect, false, "a77604d68f2a8d9e54de063ba4881885", new Class[]{TravelContactsData.class}, CommonInfoItemViewDataBean.class);
                    } else {
                        itemBean = new CommonInfoItemViewDataBean();
                        itemBean.key = "pinyin";
                        if (travelContactsData != null) {
                            TravelContactsData.KeyDataStrData keyDataStrDataByKey = travelContactsData.getKeyDataStrDataByKey("pinyin");
                            if (keyDataStrDataByKey != null) {
                                itemBean.content = keyDataStrDataByKey.dataStr;
                            }
                        }
                    }
                } else if (fieldKey.equalsIgnoreCase("postCode")) {
                    if (PatchProxy.isSupport(new Object[]{travelContactsData}, this, changeQuickRedirect, false, "668d097036280d3c5d0cb97bb27e3a79", 4611686018427387904L, new Class[]{TravelContactsData.class}, CommonInfoItemViewDataBean.class)) {
                        itemBean = (CommonInfoItemViewDataBean) PatchProxy.accessDispatch(new Object[]{travelContactsData}, this, changeQuickRedirect, false, "668d097036280d3c5d0cb97bb27e3a79", new Class[]{TravelContactsData.class}, CommonInfoItemViewDataBean.class);
                    } else {
                        itemBean = new CommonInfoItemViewDataBean();
                        itemBean.key = "postCode";
                        if (travelContactsData != null) {
                            TravelContactsData.KeyDataStrData keyDataStrDataByKey = travelContactsData.getKeyDataStrDataByKey("postCode");
                            if (keyDataStrDataByKey != null) {
                                itemBean.content = keyDataStrDataByKey.dataStr;
                            }
                        }
                    }
                }
                // For "credentialsType" this puts again a key that is already present. Replacing
                // an existing key in a LinkedHashMap keeps its original position, so the type item
                // stays before the number item.
                if (itemBean != null) {
                    linkedHashMap.put(fieldKey, itemBean);
                }
            }
        }
        // Returns an empty map only when the record is non-null and the filter removes every
        // field.
        return linkedHashMap;
    }

    /**
     * Handles the save reply on the main thread. A successful reply adds a contact built from the
     * returned data; anything else shows the save error toast if a screen is attached.
     */
    public static final class VisitorSaveSubscriber extends Subscriber<VisitorSaveResponseData> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Strong reference to the presenter, held until the subscription ends.
         */
        public final TravelContactsPresenter presenter;

        public VisitorSaveSubscriber(TravelContactsPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public final void onCompleted() {
        }

        @Override
        public final void onNext(VisitorSaveResponseData visitorSaveResponseData) {
            // A null response is treated the same as a failed one.
            if (PatchProxy.isSupport(new Object[]{visitorSaveResponseData}, this, changeQuickRedirect, false, "20c53b36b2bcff7890f7bedc44724b3f", 4611686018427387904L, new Class[]{VisitorSaveResponseData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{visitorSaveResponseData}, this, changeQuickRedirect, false, "20c53b36b2bcff7890f7bedc44724b3f", new Class[]{VisitorSaveResponseData.class}, Void.TYPE);
            } else if (visitorSaveResponseData == null || !visitorSaveResponseData.isSuccess()) {
                // The toast is shown only while an edit screen is attached, and it is anchored to
                // that screen's decor view.
                if (TravelContactsPresenter.activityOf(this.presenter) != null) {
                    TravelCompatUtils.showViewToast(TravelContactsPresenter.ownerActivityOf(this.presenter).getWindow().getDecorView(), TravelContactsPresenter.contextOf(this.presenter).getString(R.string.trip_travel__contacts_save_error), true);
                }
            } else {
                // The new contact is built from the server's returned data and the current
                // keyRequiredMap, not from the local infoData.
                this.presenter.addContact(new ContactSelectItem(visitorSaveResponseData.data, this.presenter.keyRequiredMap));
                // The contact is added before the screen check, so it is recorded even when no
                // screen is attached to show the success toast.
                if (TravelContactsPresenter.editActivityOf(this.presenter) != null) {
                    TravelCompatUtils.showViewToast(TravelContactsPresenter.screenActivityOf(this.presenter).getWindow().getDecorView(), TravelContactsPresenter.screenContextOf(this.presenter).getString(R.string.trip_travel__contacts_save_success), true);
                }
            }
        }

        @Override
        public final void onError(Throwable throwable) {
            // Reached when the observable signals an error; shows the same save error toast as a
            // failed reply, and only when a screen is attached.
            if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "9c9c280c90b530e7f1bec2c99c071bad", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "9c9c280c90b530e7f1bec2c99c071bad", new Class[]{Throwable.class}, Void.TYPE);
            } else if (TravelContactsPresenter.uiActivityOf(this.presenter) != null) {
                TravelCompatUtils.showViewToast(TravelContactsPresenter.uiActivityOf(this.presenter).getWindow().getDecorView(), TravelContactsPresenter.uiContextOf(this.presenter).getResources().getString(R.string.trip_travel__contacts_save_error), true);
            }
        }
    }

    /**
     * Handles the delete reply on the main thread. Success reports the removed contact through
     * notifyDeleted; a failed reply, a null reply or an error all show the same delete error
     * message.
     */
    public static final class VisitorDeleteSubscriber extends Subscriber<VisitorDeleteResponseData> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelContactsPresenter presenter;

        public VisitorDeleteSubscriber(TravelContactsPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public final void onCompleted() {
        }

        @Override
        public final void onNext(VisitorDeleteResponseData visitorDeleteResponseData) {
            // A null response is handled like a failure, so an empty reply is never reported as a
            // deletion.
            if (PatchProxy.isSupport(new Object[]{visitorDeleteResponseData}, this, changeQuickRedirect, false, "3cb837b6af49bdcf16e4956fd580d87b", 4611686018427387904L, new Class[]{VisitorDeleteResponseData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{visitorDeleteResponseData}, this, changeQuickRedirect, false, "3cb837b6af49bdcf16e4956fd580d87b", new Class[]{VisitorDeleteResponseData.class}, Void.TYPE);
            } else if (visitorDeleteResponseData == null || !visitorDeleteResponseData.isSuccess()) {
                // Unlike the save subscriber, this reports through the presenter's showMessage and
                // does not check for an attached screen.
                this.presenter.showMessage(R.string.trip_hplus_contacts_deleted_error);
            } else {
                // The deleted row is rebuilt from the presenter's infoData, not from the
                // response, so that field must still hold the removed contact when this runs.
                this.presenter.notifyDeleted(R.string.trip_hplus_contacts_have_deleted, new ContactSelectItem((TravelContactsData) TravelContactsPresenter.infoDataOf(this.presenter), this.presenter.keyRequiredMap));
            }
        }

        @Override
        public final void onError(Throwable throwable) {
            if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "7011caf977db80be5572474cb0b52806", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "7011caf977db80be5572474cb0b52806", new Class[]{Throwable.class}, Void.TYPE);
            } else {
                // Errors get the same message as a failed reply, so the user cannot tell the two
                // apart.
                this.presenter.showMessage(R.string.trip_hplus_contacts_deleted_error);
            }
        }
    }
}
