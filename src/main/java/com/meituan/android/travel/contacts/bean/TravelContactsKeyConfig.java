/*
 * Records, per instance, which contact fields and which credential types must be filled in,
 * measured against fixed class-wide lists of field keys and credential type codes plus a display
 * name for each code. The static block builds those lists and the name map once, when the class
 * loads. The constructor then seeds both per-instance maps with every listed key set to false, so
 * later marks and queries act only on those known keys. Callers set entries with markKeyRequired
 * or markCardTypeRequired and read them back with isKeyRequired or isCardTypeRequired.
 */
package com.meituan.android.travel.contacts.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TravelContactsKeyConfig implements Serializable {
    public static final String NAME_KEY = "name";
    public static final String NAME_PINYIN_KEY = "pinyin";
    public static final String CREDENTIALS_KEY = "credentials";
    public static final String MOBILE_KEY = "mobile";
    public static final String ADDRESS_KEY = "address";
    public static final String EMAIL_KEY = "email";
    public static final String HOTEL_ADDRESS_KEY = "hotelAddress";
    public static final String POST_CODE_KEY = "postCode";
    public static final String GENDER_KEY = "gender";
    /**
     * This key is never added to KEY_LIST, so markKeyRequired ignores it and isKeyRequired always
     * returns false for it.
     */
    public static final String CREDENTIALS_TYPE_KEY = "credentialsType";

    // 0:身份证 1:护照 2:军官证 3:台胞证 4:港澳通行证 5:大陆居民往来台湾通行证
    public static final String ID_CARD_KEY = "0";
    public static final String ID_PASSPORT_KEY = "1";
    public static final String ID_OFFICER_KEY = "2";
    public static final String ID_TAIWAN_CARD_KEY = "3";
    public static final String ID_HK_PASSPORT_KEY = "4";
    public static final String ID_TAIWAN_PASSPORT_KEY = "5";

    /**
     * Its keys come only from KEY_LIST in the constructor, and its values start at false and can
     * only be switched to true.
     */
    private HashMap<String, Boolean> keyRequired;
    private HashMap<String, Boolean> cardTypeRequired;

    /**
     * ArrayList keeps insertion order, so the order of the add calls below is the order callers
     * see from getKeyList and getCardTypeList.
     */
    private static final List<String> KEY_LIST;
    private static final List<String> CARD_TYPE_LIST;
    private static final Map<String, String> CARD_NAME_MAP;

    static {
        KEY_LIST = new ArrayList<String>();
        CARD_TYPE_LIST = new ArrayList<String>();
        CARD_NAME_MAP = new HashMap<String, String>();
        KEY_LIST.add(NAME_KEY);
        KEY_LIST.add(NAME_PINYIN_KEY);
        KEY_LIST.add(CREDENTIALS_KEY);
        KEY_LIST.add(MOBILE_KEY);
        KEY_LIST.add(ADDRESS_KEY);
        KEY_LIST.add(EMAIL_KEY);
        KEY_LIST.add(HOTEL_ADDRESS_KEY);
        KEY_LIST.add(POST_CODE_KEY);
        KEY_LIST.add(GENDER_KEY);
        CARD_TYPE_LIST.add(ID_CARD_KEY);
        CARD_TYPE_LIST.add(ID_PASSPORT_KEY);
        CARD_TYPE_LIST.add(ID_OFFICER_KEY);
        CARD_TYPE_LIST.add(ID_TAIWAN_CARD_KEY);
        CARD_TYPE_LIST.add(ID_HK_PASSPORT_KEY);
        CARD_TYPE_LIST.add(ID_TAIWAN_PASSPORT_KEY);
        CARD_NAME_MAP.put(ID_CARD_KEY, "身份证");
        CARD_NAME_MAP.put(ID_PASSPORT_KEY, "护照");
        CARD_NAME_MAP.put(ID_OFFICER_KEY, "军官证");
        CARD_NAME_MAP.put(ID_TAIWAN_CARD_KEY, "台胞证");
        CARD_NAME_MAP.put(ID_HK_PASSPORT_KEY, "港澳通行证");
        CARD_NAME_MAP.put(ID_TAIWAN_PASSPORT_KEY, "大陆居民往来台湾通行证");
    }

    public TravelContactsKeyConfig() {
        keyRequired = new HashMap<String, Boolean>();
        for (String key : KEY_LIST) {
            keyRequired.put(key, false);
        }
        cardTypeRequired = new HashMap<String, Boolean>();
        for (String key : CARD_TYPE_LIST) {
            cardTypeRequired.put(key, false);
        }
    }

    /**
     * Only keys already seeded by the constructor can change, so an empty or unknown key is
     * dropped silently. For example, "hotelAddress" becomes true, while "credentialsType" or "foo"
     * changes nothing.
     */
    public final void markKeyRequired(String inputKey) {
        if(!TextUtils.isEmpty(inputKey) && keyRequired != null && keyRequired.containsKey(inputKey)){
            keyRequired.put(inputKey, true);
        }
    }

    /**
     * The same rule applies to credential codes: "0" through "5" can be marked, and "6" or an
     * empty code is ignored.
     */
    public final void markCardTypeRequired(String inputCardType) {
        if(!TextUtils.isEmpty(inputCardType) && cardTypeRequired != null && cardTypeRequired.containsKey(inputCardType)){
            cardTypeRequired.put(inputCardType, true);
        }
    }

    public final boolean isKeyRequired(String inputKey){
        // The containsKey test before get keeps a missing key from unboxing a null Boolean, which
        // would throw NullPointerException, so an unknown key yields false.
        return !TextUtils.isEmpty(inputKey) && keyRequired != null && keyRequired.containsKey(inputKey) && keyRequired.get(inputKey);
    }
    public final boolean isCardTypeRequired(String inputCardType){
        return !TextUtils.isEmpty(inputCardType) && cardTypeRequired != null && cardTypeRequired.containsKey(inputCardType) && cardTypeRequired.get(inputCardType);
    }


    /**
     * Returns the shared static list itself, so a change made through it is seen by every later
     * constructor here and in TravelContactsStyle.
     */
    public static List<String> getKeyList() {
        return KEY_LIST;
    }

    public static List<String> getCardTypeList() {
        return CARD_TYPE_LIST;
    }

    /**
     * Returns the shared map from credential code to its display name, for example "1" to the
     * passport label.
     */
    public static Map<String, String> getCardNameMap() {
        return CARD_NAME_MAP;
    }
}
