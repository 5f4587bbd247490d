/*
 * Validates and packages contact form input, and turns results of visitor save and delete requests
 * into view updates. The constructor registers the presenter as the VisitorModel's listener, so
 * both subscribers reach onSaved, onDeleted and onError through it. checkInfo walks the form
 * entries and returns at the first invalid one with a message resource id or text; buildUploadData
 * copies the same keys into a new TravelContacts, mostly with spaces removed, and wraps it for
 * upload. A successful save records the returned visitor id and sets the saved flag; a successful
 * delete clears the flag and reports that id with no list.
 */
package com.meituan.android.travel.contacts.presenter;

import android.text.TextUtils;

import com.meituan.android.contacts.utils.CredentialUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.android.travel.contacts.bean.TravelContactsInfoCheckResult;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsUploadData;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.VisitorDeleteResponseData;
import com.meituan.android.travel.contacts.model.VisitorModel;
import com.meituan.android.travel.contacts.model.bean.VisitorSaveV2ResponseData;
import com.meituan.android.travel.contacts.view.TravelContactsCallback;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ValidateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class VisitorPresenter implements VisitorModel.VisitorCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public VisitorModel model;
    /**
     * Whether the current visitor is stored; it starts true, is set true by a successful save and
     * false by a successful delete, and goes to the view with each reload.
     */
    private boolean saved;
    public TravelContactsCallback view;
    /**
     * Set from the last successful save; onDeleted passes this same id to the view.
     */
    public long visitorId;

    public VisitorPresenter(TravelContactsCallback travelContactsCallback, VisitorModel visitormodel) {
        // When PatchProxy reports support for this call, construction is handed to accessDispatch
        // and the presenter does not register itself.
        if (PatchProxy.isSupport(new Object[]{travelContactsCallback, visitormodel},
                this, changeQuickRedirect, false, "a3e979f4538eeacfab0b03210be90835", 6917529027641081856L,
                new Class[]{TravelContactsCallback.class, VisitorModel.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{travelContactsCallback, visitormodel},
                    this, changeQuickRedirect, false, "a3e979f4538eeacfab0b03210be90835", new Class[]{TravelContactsCallback.class,
                    VisitorModel.class}, Void.TYPE);
            return;
        }
        saved = true;
        this.view = travelContactsCallback;
        this.model = visitormodel;
        // Registering here routes subscriber results to this presenter; a later presenter built on
        // the same model takes over the listener.
        this.model.listener = this;
    }

    // Card type keys: "0" identity card, "1" passport, "2" to "5" other certificates.
    public TravelContactsInfoCheckResult checkInfo(LinkedHashMap<String, String> linkedhashmap) {
        if (PatchProxy.isSupport(new Object[]{linkedhashmap},
                this, changeQuickRedirect, false, "1bfb426031e3ee123157c6fb92c96122", 4611686018427387904L,
                new Class[]{LinkedHashMap.class}, TravelContactsInfoCheckResult.class)){
            return(TravelContactsInfoCheckResult) PatchProxy.accessDispatch(new Object[]{linkedhashmap},
                    this, changeQuickRedirect, false, "1bfb426031e3ee123157c6fb92c96122", new Class[]{LinkedHashMap.class},
                    TravelContactsInfoCheckResult.class);
        }
        String s;
        // Entries are checked in the map's insertion order and the first failure is returned, so
        // if name comes before mobile, an empty name is reported even when the mobile number is
        // also invalid. Keys not tested below, such as hotelAddress or gender, pass unchecked.
        for (Map.Entry<String, String> entry : linkedhashmap.entrySet()) {
            String s1 = entry.getKey();
            String s2 = entry.getValue();
            if ("name".equals(s1)) {
                // The name is tested with spaces removed, so a value of only spaces counts as
                // empty.
                if (TextUtils.isEmpty(ValidateUtils.removeSpaces(s2))) {
                    return new TravelContactsInfoCheckResult(false, R.string.trip_travel__contacts_name_cannot_be_null);
                }
                // The Chinese name mode applies only when the map also holds an identity card
                // entry under "0", whatever the entry order; with a passport entry under "1"
                // instead, any non-empty name passes this step.
                if (linkedhashmap.containsKey("0") && !CollectionUtils2.matchesMode(ValidateUtils.removeSpaces(s2), CollectionUtils2.NameMode.CHINESE)) {
                    return new TravelContactsInfoCheckResult(false, R.string.trip_travel__contacts_name_wrong);
                }
                continue;
            }
            if ("pinyin".equals(s1)) {
                if (TextUtils.isEmpty(ValidateUtils.removeSpaces(s2)) || !CollectionUtils2.matchesMode(ValidateUtils.removeSpaces(s2), CollectionUtils2.NameMode.ENGLISH)) {
                    return new TravelContactsInfoCheckResult(false, R.string.trip_travel__contacts_pinyin_wrong);
                }
                continue;
            }
            if ("mobile".equals(s1)) {
                if (TextUtils.isEmpty(ValidateUtils.removeSpaces(s2)) || !ValidateUtils.isValidPhone(ValidateUtils.removeSpaces(s2))) {
                    return new TravelContactsInfoCheckResult(false, R.string.trip_travel__contacts_mobile_wrong);
                }
                continue;
            }
            if ("0".equals(s1)) {
                if (TextUtils.isEmpty(ValidateUtils.removeSpaces(s2))) {
                    return new TravelContactsInfoCheckResult(false, R.string.trip_travel__contacts_identity_cannot_be_null);
                }
                // getIdCardError returns an error text, empty when the number is valid. That text
                // is shown as it is, instead of a resource id.
                s = CredentialUtils.getIdCardError(ValidateUtils.removeSpaces(s2));
                if (!TextUtils.isEmpty(s)) {
                    return new TravelContactsInfoCheckResult(false, s);
                }
                continue;
            }
            if ("1".equals(s1)) {
                if (TextUtils.isEmpty(ValidateUtils.removeSpaces(s2))) {
                    return new TravelContactsInfoCheckResult(false, R.string.trip_travel__contacts_passport_cannot_be_null);
                }
                if (!CollectionUtils2.isValidPassport(ValidateUtils.removeSpaces(s2))) {
                    return new TravelContactsInfoCheckResult(false, R.string.trip_travel__contacts_passport_wrong);
                }
                continue;
            }
            // Keys "2" to "5" are only checked for being non-empty; their format is not validated.
            if ("2".equals(s1) || "3".equals(s1)
                    || "4".equals(s1) || "5".equals(s1)) {
                if (TextUtils.isEmpty(ValidateUtils.removeSpaces(s2))) {
                    return new TravelContactsInfoCheckResult(false, R.string.trip_travel__contacts_certificate_cannot_be_null);
                }
                continue;
            }
            if ("address".equals(s1)) {
                // Address has no separate empty check here; whether an empty address passes
                // depends on isValidAddress.
                if (!CollectionUtils2.isValidAddress(ValidateUtils.removeSpaces(s2))) {
                    return new TravelContactsInfoCheckResult(false, R.string.trip_travel__contacts_address_wrong);
                }
                continue;
            }
            if ("email".equals(s1)) {
                if (TextUtils.isEmpty(ValidateUtils.removeSpaces(s2)) || !ValidateUtils.isValidEmail(ValidateUtils.removeSpaces(s2))) {
                    return new TravelContactsInfoCheckResult(false, R.string.trip_travel__contacts_email_wrong);
                }
                continue;
            }
            // An empty postCode fails; a non-empty one is checked with spaces removed. A key
            // matching none of these tests is skipped without a check.
            if ("postCode".equals(s1) && (TextUtils.isEmpty(s2) || !ValidateUtils.isValidPostalCode(ValidateUtils.removeSpaces(s2)))) {
                return new TravelContactsInfoCheckResult(false, R.string.trip_travel__contacts_postcode_wrong);
            }
        }

        // Reached only when no entry failed, which includes an empty map.
        return new TravelContactsInfoCheckResult(true);
    }

    public final TravelContactsUploadData buildUploadData(Map<String, String> map, TravelContacts travelcontacts) {
        TravelContactsUploadData tucdata;
        if (PatchProxy.isSupport(new Object[]{map, travelcontacts}, this,
                changeQuickRedirect, false, "8ebb85be0de04f1cb7b02865dc003312", 4611686018427387904L,
                new Class[]{Map.class, TravelContacts.class}, TravelContactsUploadData.class)){
            return (TravelContactsUploadData) PatchProxy.accessDispatch(new Object[]{map, travelcontacts},
                    this, changeQuickRedirect, false, "8ebb85be0de04f1cb7b02865dc003312", new Class[]{Map.class,
                    TravelContacts.class}, TravelContactsUploadData.class);
        }
        // A fresh TravelContacts is filled; only the id is taken from travelcontacts, so its other
        // fields are not carried over.
        TravelContacts travelcontacts1 = new TravelContacts();
        travelcontacts1.setId(travelcontacts.id);
        // Negative ids are stored as 0, so an id of -1 becomes 0, while 0 and positive ids are
        // kept.
        if (travelcontacts1.id < 0L) {
            travelcontacts1.setId(0L);
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String s = entry.getKey();
            String s1 = entry.getValue();
            if ("name".equals(s)) {
                // Spaces are stripped from the name only when an identity card entry is present,
                // matching the Chinese name rule in checkInfo; otherwise the name is kept as
                // typed.
                if (map.containsKey("0")) {
                    travelcontacts1.name = ValidateUtils.removeSpaces(s1);
                } else {
                    travelcontacts1.name = s1;
                }
            } else if ("pinyin".equals(s)) {
                // pinyin is stored as typed, spaces included.
                travelcontacts1.pinyin = s1;
            } else if ("mobile".equals(s)) {
                travelcontacts1.mobile = ValidateUtils.removeSpaces(s1);
            } else if ("0".equals(s) || "1".equals(s) || "2".equals(s) || "3".equals(s) || "4".equals(s) || "5".equals(s)) {
                // Each card key overwrites selectedCardType, so with several card keys in the map
                // the last one in iteration order is selected, while every card value is still put
                // into cardValueMap.
                travelcontacts1.selectedCardType = s;
                travelcontacts1.cardValueMap.put(s, ValidateUtils.removeSpaces(s1));
            } else if ("address".equals(s)) {
                travelcontacts1.address = ValidateUtils.removeSpaces(s1);
            } else if ("hotelAddress".equals(s)) {
                travelcontacts1.hotelAddress = ValidateUtils.removeSpaces(s1);
            } else if ("email".equals(s)) {
                travelcontacts1.email = ValidateUtils.removeSpaces(s1);
            } else if ("gender".equals(s)) {
                travelcontacts1.gender = ValidateUtils.removeSpaces(s1);
            } else if ("postCode".equals(s)) {
                travelcontacts1.postCode = ValidateUtils.removeSpaces(s1);
            }
        }

        tucdata = new TravelContactsUploadData(travelcontacts1);
        return tucdata;
    }

    @Override
    public final void onError(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)},
                this, changeQuickRedirect, false, "7fcd7126d96626b1dfe5ad8e88669101", 4611686018427387904L,
                new Class[]{Integer.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this,
                    changeQuickRedirect, false, "7fcd7126d96626b1dfe5ad8e88669101", new Class[]{Integer.TYPE},
                    Void.TYPE);
            return;
        }
        // Codes come from the subscribers: 0 for a failed save request and 1 for a failed delete;
        // any other code is ignored.
        switch (i) {
            case 0:
                view.onStatusChanged(R.string.trip_travel__contacts_save_error);
                break;
            case 1:
                view.onStatusChanged(R.string.trip_travel__contacts_delete_error);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onSaved(VisitorSaveV2ResponseData visitorSaveV2ResponseData) {
        if (PatchProxy.isSupport(new Object[]{visitorSaveV2ResponseData},
                this, changeQuickRedirect, false, "a64877b6e9d7e54f0ec0ea66d9d67c21", 4611686018427387904L,
                new Class[]{VisitorSaveV2ResponseData.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{visitorSaveV2ResponseData},
                    this, changeQuickRedirect, false, "a64877b6e9d7e54f0ec0ea66d9d67c21", new Class[]{VisitorSaveV2ResponseData.class},
                    Void.TYPE);
            return;
        }

        // A response counts as saved only when isSuccess passes, which also requires a non-null
        // data payload.
        if (visitorSaveV2ResponseData != null && visitorSaveV2ResponseData.isSuccess()) {
            saved = true;
            if (visitorSaveV2ResponseData.data != null) {
                com.meituan.android.travel.contacts.model.bean.VisitorSaveV2ResponseData.SaveResponseData saveresponsedata = visitorSaveV2ResponseData.data;
                // The returned visitor id replaces visitorId, so a later delete result reports
                // this id.
                visitorId = saveresponsedata.getModifyVisitor().visitorId;
                // The visitors list is copied into a new ArrayList before it goes to the view,
                // together with saved set to true.
                ArrayList<TravelContactsData> arraylist = new ArrayList<>();
                arraylist.addAll(saveresponsedata.getVisitors());
                view.onContactsLoaded(arraylist, visitorId, saved);
            }
        } else if (visitorSaveV2ResponseData != null && !TextUtils.isEmpty(visitorSaveV2ResponseData.message)) {
            // Reached when the response failed but carries a server message, which is shown as is;
            // a null response or one without a message gets the generic save error string in the
            // next branch.
            view.onError(visitorSaveV2ResponseData.message);
        } else {
            view.onStatusChanged(R.string.trip_travel__contacts_save_error);
        }
    }

    @Override
    public final void onDeleted(VisitorDeleteResponseData visitorDeleteResponseData) {
        if (PatchProxy.isSupport(new Object[]{visitorDeleteResponseData},
                this, changeQuickRedirect, false, "068aff2d7e6c3fce074b92030eb351e2", 4611686018427387904L,
                new Class[]{VisitorDeleteResponseData.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{visitorDeleteResponseData},
                    this, changeQuickRedirect, false, "068aff2d7e6c3fce074b92030eb351e2", new Class[]{VisitorDeleteResponseData.class},
                    Void.TYPE);
            return;
        }

        // On success the saved flag is cleared and the view gets a null list with the current
        // visitorId, which defaults to 0 and is changed here only by a successful save.
        if (visitorDeleteResponseData != null && visitorDeleteResponseData.isSuccess()) {
            saved = false;
            view.onContactsLoaded(null, visitorId, saved);
        } else if (visitorDeleteResponseData != null && !TextUtils.isEmpty(visitorDeleteResponseData.message)) {
            // Failure handling mirrors onSaved: the server message comes first, then the generic
            // delete error string.
            view.onError(visitorDeleteResponseData.message);
        } else {
            view.onStatusChanged(R.string.trip_travel__contacts_delete_error);
        }
    }
}
