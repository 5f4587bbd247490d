/*
 * Holds one traveller contact: an id, personal text fields, card numbers keyed by card type, the
 * chosen card type, and a per-contact key configuration and display style. selectCardType reads
 * keyConfig and cardValueMap to set selectedCardType. copyContacts copies the contact data into a
 * new instance, and copyWithConfig then adds this contact's style texts and required-key flags on
 * top; clone delegates to copyWithConfig. Each method except clone first asks
 * PatchProxy.isSupport, and when that reports support the call goes to PatchProxy.accessDispatch
 * and the body below is skipped.
 */
package com.meituan.android.travel.contacts.bean;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.travel.contacts.utils.TravelContactsBuilder;
import com.meituan.android.travel.contacts.utils.TravelContactsUtils;
import com.meituan.android.travel.retrofit.annotation.ExcludeFromCache;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class TravelContacts implements Serializable, Cloneable {
    /**
     * Every new contact starts with this id, and TravelContactsFormSnapshot.isSaved counts only
     * ids above zero as saved, so a fresh contact reads as unsaved.
     */
    public static final int DEFAULT_ID = 0;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * ****** 联系人标识信息 *******
     */
    public long id;

    /**
     * ****** 基础属性 *******
     */
    public String name;
    public String mobile;
    public String email;
    public String pinyin;
    public String gender;
    public String address;
    public String postCode;
    public String hotelAddress;  // 当前选择的入住的酒店地址

    /**
     * ****** 证件信息 *******
     * 各类证件号码
     */
    public HashMap<String, String> cardValueMap;

    /**
     * 保存-当前选择的证件类型
     */
    public String selectedCardType;

    /**
     * ****** 联系人配置信息 *******
     */
    @ExcludeFromCache
    public TravelContactsKeyConfig keyConfig;

    @ExcludeFromCache
    public TravelContactsStyle style;

    /**
     * A new contact has a non-null cardValueMap, keyConfig and style, so selectCardType and
     * copyWithConfig can dereference keyConfig and the copy's style without null checks.
     */
    public TravelContacts() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "389d45dcfd17a369a01d4cfff8649293", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "389d45dcfd17a369a01d4cfff8649293", new Class[0], Void.TYPE);
            return;
        }
        id = DEFAULT_ID;
        cardValueMap = new HashMap<>();
        keyConfig = new TravelContactsKeyConfig();
        style = new TravelContactsStyle();
    }

    /**
     * Changes selectedCardType only when the "credentials" key is required; otherwise the old
     * value stays. The order of preference is: the caller's type if it is non-empty and required;
     * then passportCardType if it is required and has a stored number; then the first required
     * type met in HashMap iteration order over cardValueMap; then
     * TravelContactsUtils.findFirstEnabledKey. For example, with an empty selectCardType, no
     * stored passport and one stored required type, that stored type is chosen.
     */
    public final void selectCardType(String selectCardType, String passportCardType) {
        if (PatchProxy.isSupport(new Object[]{selectCardType, passportCardType}, this, changeQuickRedirect, false, "83da81a43b1c6b812262cc6e0631cb9a", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{selectCardType, passportCardType}, this, changeQuickRedirect, false, "83da81a43b1c6b812262cc6e0631cb9a", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        if (keyConfig.isKeyRequired("credentials")) {
            String cardType = null;
            if (PatchProxy.isSupport(new Object[]{selectCardType, passportCardType}, this, changeQuickRedirect, false, "382bc1d261bbb2abf7b4631b2542af23", 4611686018427387904L, new Class[]{String.class, String.class}, String.class)) {
                cardType = (String) PatchProxy.accessDispatch(new Object[]{selectCardType, passportCardType}, this, changeQuickRedirect, false, "382bc1d261bbb2abf7b4631b2542af23", new Class[]{String.class, String.class}, String.class);
            } else if (!TextUtils.isEmpty(selectCardType) && keyConfig.isCardTypeRequired(selectCardType)) {
                cardType = selectCardType;
            } else if (cardValueMap != null && keyConfig.isCardTypeRequired(passportCardType) && cardValueMap.containsKey(passportCardType)) {
                cardType = passportCardType;
            } else {
                // 取第一个已配置的证件类型，没有则用默认证件类型
                boolean found = false;
                if (cardValueMap != null) {
                    for (String key : cardValueMap.keySet()) {
                        if (keyConfig.isCardTypeRequired(key)) {
                            cardType = key;
                            found = true;
                            break;
                        }
                    }
                }
                // found stays false when the map is null, is empty or holds no required type, and
                // then the choice comes from keyConfig alone.
                if (!found) {
                    cardType = TravelContactsUtils.findFirstEnabledKey(keyConfig);
                }
            }
            selectedCardType = cardType;
        }
    }

    /**
     * TravelContactsFormSnapshot.setContacts also calls this, passing a shared negative counter
     * that marks the contact as edited and unsaved.
     */
    public final void setId(long id) {
        if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "d54caeabf7d91efd0880ed7f59493742", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "d54caeabf7d91efd0880ed7f59493742", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.id = id;
    }

    /**
     * This does not call super.clone(). The copy is a newly constructed contact built by
     * copyWithConfig, so CloneNotSupportedException is never thrown from here.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copyWithConfig();
    }

    /**
     * The new instance gets its own fresh keyConfig and style from its constructor, which carry
     * none of this contact's settings. Null text fields stay null in the copy.
     */
    @NonNull
    public final TravelContacts copyContacts() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b117a7021adf135381d3f5e2a26ff822", 4611686018427387904L, new Class[0], TravelContacts.class)) {
            return (TravelContacts) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b117a7021adf135381d3f5e2a26ff822", new Class[0], TravelContacts.class);
        }
        TravelContacts clonedContact = new TravelContacts();

        clonedContact.setId(this.id);

        if (this.name != null) {
            // For a non-null String, String.valueOf returns that same string, so the copy shares
            // the immutable values. The null checks keep a null field from becoming the text
            // "null".
            clonedContact.name = String.valueOf(this.name);
        }
        if (this.mobile != null) {
            clonedContact.mobile = String.valueOf(this.mobile);
        }
        if (this.email != null) {
            clonedContact.email = String.valueOf(this.email);
        }
        if (this.pinyin != null) {
            clonedContact.pinyin = String.valueOf(this.pinyin);
        }
        if (this.gender != null) {
            clonedContact.gender = String.valueOf(this.gender);
        }
        if (address != null) {
            clonedContact.address = String.valueOf(address);
        }
        if (hotelAddress != null) {
            clonedContact.hotelAddress = String.valueOf(hotelAddress);
        }
        if (postCode != null) {
            clonedContact.postCode = String.valueOf(postCode);
        }

        // The card numbers go through TravelContactsBuilder.fillCardValues rather than a direct
        // map copy, so that method decides how they land in the copy.
        TravelContactsBuilder.fillCardValues(cardValueMap, clonedContact);

        if (this.selectedCardType != null) {
            clonedContact.selectedCardType = String.valueOf(this.selectedCardType);
        }

        return clonedContact;
    }

    /**
     * Adds to copyContacts: the card-required label map is copied into a new LinkedHashMap, and
     * label, placeholder and defaultValue are copied for each non-empty key in getKeyList and for
     * "credentialsType". Each key and card type that this keyConfig requires is then marked
     * required on the copy. Flags are only ever added, so anything else keeps the default of a new
     * TravelContactsKeyConfig.
     */
    public final TravelContacts copyWithConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a4fdb0dec0677e6be2130d1a3fe3b3fc", 4611686018427387904L, new Class[0], TravelContacts.class)) {
            return (TravelContacts) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a4fdb0dec0677e6be2130d1a3fe3b3fc", new Class[0], TravelContacts.class);
        } else {

            TravelContacts contacts = copyContacts();
            // 非联系人部分拷贝
            List<String> keyList = TravelContactsKeyConfig.getKeyList();

            // 样式修改
            {
                final TravelContactsStyle selfStyle = this.style;
                if (selfStyle != null) {
                    final LinkedHashMap<String, String> cardRequiredMap = selfStyle.cardRequiredMap;
                    if (cardRequiredMap != null) {
                        // The new map keeps insertion order, and its label strings are
                        // shared with this style.
                        final LinkedHashMap<String, String> cardRequiredMapCopy = new LinkedHashMap<>(cardRequiredMap);
                        // contacts.style was created by the copy's constructor, so it is non-null
                        // here.
                        contacts.style.setCardRequiredMap(cardRequiredMapCopy);
                    }

                    // The "credentialsType" entry below sits inside this check, so it is copied
                    // only when keyList is non-null.
                    if (keyList != null) {
                        for (String key : keyList) {
                            if (TextUtils.isEmpty(key)) {
                                continue;
                            }

                            final TravelContactsStyle.DisplayStyleData data = selfStyle.getDisplayStyleData(key);
                            if (data != null) {
                                // The copy's style entry is dereferenced without a null check, so
                                // a fresh style must return an entry for every key that this style
                                // has one for.
                                contacts.style.getDisplayStyleData(key).label = (data.label == null ? null : String.valueOf(data.label));
                                contacts.style.getDisplayStyleData(key).placeholder = (data.placeholder == null ? null : String.valueOf(data.placeholder));
                                contacts.style.getDisplayStyleData(key).defaultValue = (data.defaultValue == null ? null : String.valueOf(data.defaultValue));
                            }
                        }

                        // The "credentialsType" display entry is copied on its own, with the same
                        // three fields, because it is looked up outside keyList.
                        final TravelContactsStyle.DisplayStyleData data = selfStyle.getDisplayStyleData("credentialsType");
                        if (data != null) {
                            contacts.style.getDisplayStyleData("credentialsType").label = (data.label == null ? null : String.valueOf(data.label));
                            contacts.style.getDisplayStyleData("credentialsType").placeholder = (data.placeholder == null ? null : String.valueOf(data.placeholder));
                            contacts.style.getDisplayStyleData("credentialsType").defaultValue = (data.defaultValue == null ? null : String.valueOf(data.defaultValue));
                        }
                    }
                }
            }

            List<String> cardTypeList = TravelContactsKeyConfig.getCardTypeList();

            // 配置项修改
            {
                final TravelContactsKeyConfig selfKeyConfig = this.keyConfig;
                if (selfKeyConfig != null) {
                    if (keyList != null) {
                        for (String key : keyList) {
                            // A key that is not required here keeps whatever state the copy's
                            // fresh keyConfig gave it by default.
                            if (selfKeyConfig.isKeyRequired(key)) {
                                contacts.keyConfig.markKeyRequired(key);
                            }
                        }
                    }

                    if (cardTypeList != null) {
                        for (String cardKey : cardTypeList) {
                            // For example, if this keyConfig requires two entries of cardTypeList,
                            // exactly those two are marked on the copy, in list order.
                            if (selfKeyConfig.isCardTypeRequired(cardKey)) {
                                contacts.keyConfig.markCardTypeRequired(cardKey);
                            }
                        }
                    }
                }
            }

            return contacts;
        }
    }
}
