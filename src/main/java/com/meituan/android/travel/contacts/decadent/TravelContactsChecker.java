/*
 * Validates contact form values one field at a time and returns a CheckResult that either passes
 * or fails with a message, given as a resource id or as text. Each method carries a
 * CommonInfoCheckerType whose type string matches a key constant in TravelContactsKeyConfig, and
 * the class carries CommonInfoCheckerCategory. Every method checks a single value and returns at
 * the first rule that fails.
 */
package com.meituan.android.travel.contacts.decadent;

import android.text.TextUtils;

import com.meituan.android.contacts.strategy.CheckResult;
import com.meituan.android.contacts.strategy.CommonInfoCheckerCategory;
import com.meituan.android.contacts.strategy.CommonInfoCheckerType;
import com.meituan.android.contacts.utils.CredentialUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.contacts.bean.TravelContactsKeyConfig;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ValidateUtils;

@CommonInfoCheckerCategory
public class TravelContactsChecker {

    @CommonInfoCheckerType(type = "name")
    public CheckResult checkName(String name) {
        // An empty name gets its own "cannot be null" message before the format check, so the user
        // never sees the generic invalid-name text for a blank field.
        if (TextUtils.isEmpty(name)) {
            return new CheckResult(false, R.string.trip_travel__contacts_name_cannot_be_null, 1, true);
        }

        if (!CollectionUtils2.isValidName(name, CollectionUtils2.NameMode.NORMAL)) {
            return new CheckResult(false, R.string.trip_travel__travel_submit_buy_order_input_name_toast, 1, true);
        }
        return new CheckResult(true);
    }

    /**
     * The card type code chooses the rules. For code "0" an empty number fails, and then any
     * non-empty text from CredentialUtils.getIdCardError is a failure. Code "1" also needs
     * CollectionUtils2.isValidPassport to accept the number. Codes "2" to "5" only need a
     * non-empty number.
     */
    @CommonInfoCheckerType(type = "credentials")
    public CheckResult checkIdentity(String cardType, String identity) {
        // 0:身份证 1:护照 2:军官证 3:台胞证 4:港澳通行证 5:大陆居民往来台湾通行证
        if(TextUtils.equals(TravelContactsKeyConfig.ID_CARD_KEY, cardType)){
            if (TextUtils.isEmpty(identity)) {
                return new CheckResult(false, R.string.trip_travel__contacts_identity_cannot_be_null, 1, true);
            }
            String result = CredentialUtils.getIdCardError(identity);
            if (!TextUtils.isEmpty(result)) {
                // The text from CredentialUtils is used directly as the message instead of a
                // resource id, so the failure carries its specific reason.
                return new CheckResult(false, result, 1, true);
            }
        }else if (TextUtils.equals(TravelContactsKeyConfig.ID_PASSPORT_KEY, cardType)){
            if (TextUtils.isEmpty(identity)) {
                return new CheckResult(false, R.string.trip_travel__contacts_passport_cannot_be_null, 1, true);
            }
            if(!CollectionUtils2.isValidPassport(identity)){
                return new CheckResult(false, R.string.trip_travel__contacts_passport_wrong, 1, true);
            }
        }else if (TextUtils.equals(TravelContactsKeyConfig.ID_TAIWAN_CARD_KEY, cardType)){
            if (TextUtils.isEmpty(identity)) {
                return new CheckResult(false, R.string.trip_travel__contacts_taiwan_card_cannot_be_null, 1, true);
            }
        }else if (TextUtils.equals(TravelContactsKeyConfig.ID_HK_PASSPORT_KEY, cardType)){
            if (TextUtils.isEmpty(identity)) {
                return new CheckResult(false, R.string.trip_travel__contacts_hk_passport_cannot_be_null, 1, true);
            }
        }else if (TextUtils.equals(TravelContactsKeyConfig.ID_TAIWAN_PASSPORT_KEY, cardType)){
            if (TextUtils.isEmpty(identity)) {
                return new CheckResult(false, R.string.trip_travel__contacts_taiwan_passport_cannot_be_null, 1, true);
            }
        }else if (TextUtils.equals(TravelContactsKeyConfig.ID_OFFICER_KEY, cardType)){
            if (TextUtils.isEmpty(identity)) {
                return new CheckResult(false, R.string.trip_travel__contacts_officer_card_cannot_be_null, 1, true);
            }
        }else{// 默认
            if (TextUtils.isEmpty(identity)) {
                return new CheckResult(false, R.string.trip_travel__contacts_certificate_cannot_be_null, 1, true);
            }
        }

        return new CheckResult(true);
    }

    @CommonInfoCheckerType(type = "mobile")
    public CheckResult checkMobile(String mobile) {
        // Unlike checkName, there is no separate empty check, so every rejection by
        // ValidateUtils.isValidPhone gets the same mobile-wrong message.
        if (!ValidateUtils.isValidPhone(mobile)) {
            return new CheckResult(false, R.string.trip_travel__contacts_mobile_wrong, 1, true);
        }
        return new CheckResult(true);
    }

    @CommonInfoCheckerType(type = "email")
    public CheckResult checkEmail(String email) {
        // Every rejection by ValidateUtils.isValidEmail gets the single email-wrong message, with
        // no separate empty case.
        if (!ValidateUtils.isValidEmail(email)) {
            return new CheckResult(false, R.string.trip_travel__contacts_email_wrong, 1, true);
        }
        return new CheckResult(true);
    }

    @CommonInfoCheckerType(type = "pinyin")
    public CheckResult checkNamePinyin(String namePinyin) {
        // Only emptiness is checked, so any non-empty text passes, for example "abc 123".
        if (TextUtils.isEmpty(namePinyin)) {
            return new CheckResult(false, R.string.trip_travel__contacts_pinyin_wrong,
                    1, true);
        }
        return new CheckResult(true);
    }

    @CommonInfoCheckerType(type = "address")
    public CheckResult checkAddress(String address) {
        // Whether an address is valid depends entirely on CollectionUtils2.isValidAddress, and
        // each rejection gets the same address-wrong message.
        if (!CollectionUtils2.isValidAddress(address)) {
            return new CheckResult(false, R.string.trip_travel__contacts_address_wrong,
                    1, true);
        }
        return new CheckResult(true);
    }

    @CommonInfoCheckerType(type = "postCode")
    public CheckResult checkPostCode(String postCode) {
        // Only emptiness is checked, so a one-character value such as "1" passes.
        if (TextUtils.isEmpty(postCode)) {
            return new CheckResult(false, R.string.trip_travel__contacts_postcode_wrong,
                    1, true);
        }

        return new CheckResult(true);
    }

    @CommonInfoCheckerType(type = "gender")
    public CheckResult checkGender(String gender) {
        // Gender validity depends entirely on CollectionUtils2.isValidGender, and this method adds
        // no rules of its own.
        if (!CollectionUtils2.isValidGender(gender)) {
            return new CheckResult(false, R.string.trip_travel__contacts_gender_wrong,
                    1, true);
        }
        return new CheckResult(true);
    }

}
