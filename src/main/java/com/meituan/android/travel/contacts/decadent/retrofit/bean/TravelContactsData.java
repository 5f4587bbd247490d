/*
 * Holds one traveller's filled-in contact fields and checks, formats and filters them against two
 * descriptions: a map of TravelContactsAttr (label, dictionary and refKey per field key) and a
 * list of KeyRequiredData (which keys are asked for). Values live in visitorAttr as KeyDataStrData
 * entries. Each entry holds either a plain dataStr or a dataStrMap of dictionary sub-keys to
 * values, and a key counts as a dictionary field when some required item names it in refKey.
 * getTitle and getDesc render the first required field and then the rest.
 * getUnCompleteItemDataToast walks the required list and returns the first problem message, with
 * isCompleteInfo as its empty check, and getTravelContactsDataByRequiredInfoList copies out only
 * the values the list asks for. Every method first asks PatchProxy.isSupport and, when that is
 * true, returns what PatchProxy.accessDispatch gives instead of running its own body.
 */
package com.meituan.android.travel.contacts.decadent.retrofit.bean;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.contacts.utils.CredentialUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.ValidateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 出行人信息
 */
@Keep
public class TravelContactsData implements Serializable, Cloneable {
    private static final int NUM_SEVENTEEN = 17;

    public static final String VISITOR_ID = "visitorId";

    private static final int NUM_THIRTY_ONE = 31;

    /**
     * Sentinel stored in visitorId by both constructors and by clear(). isValidVisitorId compares
     * against it, so any other value, including zero, counts as valid.
     */
    public static final long INVALID_ID = -1;

    /**
     * Shared by every PatchProxy.isSupport/accessDispatch pair in this class. When isSupport
     * returns true for a call, the method passes its arguments to accessDispatch and returns that
     * result, skipping the body that follows. Each nested class declares its own handle of the
     * same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // 出行人信息ID，等于 INVALID_ID 时无效
    public long visitorId;

    // 当前出行人 key/value 已经填写过的信息，可能为空
    public List<KeyDataStrData> visitorAttr;

    /**
     * Used by clone and getTravelContactsDataByRequiredInfoList as a blank starting point;
     * visitorAttr stays null until something assigns it.
     */
    public TravelContactsData(){
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "62ca62ca118b693b7d40c504ffc65e49", 6917529027641081856L, new Class[0], Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62ca62ca118b693b7d40c504ffc65e49", new Class[0], Void.TYPE);
        }else{
            visitorId = INVALID_ID;
        }
    }

    /**
     * Builds the entries from a key/value map but takes the set of keys from attrMap, not from
     * map. Values under keys that attrMap lacks are therefore dropped, and attrMap keys with no
     * value still get an entry. visitorId is not read from map and stays INVALID_ID.
     */
    public TravelContactsData(Map<String, Object> map, Map<String, TravelContactsAttr> attrMap){
        if(PatchProxy.isSupport(new Object[]{map, attrMap}, this, changeQuickRedirect, false, "a83824e6258cdc265566c0bcbd4aa15b", 6917529027641081856L, new Class[]{Map.class, Map.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{map, attrMap}, this, changeQuickRedirect, false, "a83824e6258cdc265566c0bcbd4aa15b", new Class[]{Map.class, Map.class}, Void.TYPE);
            return;
        }
        visitorId = INVALID_ID;
        // With either map null or empty, the object keeps a null visitorAttr, which equals and
        // hashCode treat differently from an empty list.
        if(CollectionUtils2.isEmpty(map) || CollectionUtils2.isEmpty(attrMap)){
            return;
        }
        // Entries are appended in attrMap's iteration order. When attrMap comes from
        // convertContactsAttrMap, that is the order of the attribute list.
        for(Map.Entry<String,TravelContactsAttr> entry : attrMap.entrySet()){
            String key = entry.getKey();
            if(TextUtils.isEmpty(key)){
                continue;
            }
            Object objectVal = map.get(key);
            String dataStr = null;
            LinkedHashMap<String,String> dataStrMap = null;
            // A LinkedHashMap value becomes the dictionary-style dataStrMap and a String becomes
            // dataStr; any other type, or a missing value, leaves both null. For example, map
            // {"name":"Li","credentials":{"1":"E123"}} gives one entry with dataStr "Li" and one
            // with dataStrMap {"1":"E123"}.
            if(objectVal instanceof LinkedHashMap){
                dataStrMap = (LinkedHashMap)objectVal;
            } else if(objectVal instanceof String){
                dataStr = (String)objectVal;
            }
            // Created lazily here, so when every attrMap key is empty the loop never reaches this
            // line and visitorAttr remains null.
            if(visitorAttr == null){
                visitorAttr = new ArrayList<>();
            }
            KeyDataStrData keyDataStrData = null;
            // An existing entry for the same key is overwritten in place rather than duplicated,
            // which keeps at most one entry per key.
            for(KeyDataStrData keyDataStrData1 : visitorAttr){
                if(android.text.TextUtils.equals(key,keyDataStrData1.key)){
                    keyDataStrData = keyDataStrData1;
                    break;
                }
            }
            if(keyDataStrData != null){
                keyDataStrData.dataStr = dataStr;
                keyDataStrData.dataStrMap = dataStrMap;
            }else{
                keyDataStrData = new KeyDataStrData();
                keyDataStrData.key = key;
                keyDataStrData.dataStr = dataStr;
                keyDataStrData.dataStrMap = dataStrMap;
                visitorAttr.add(keyDataStrData);
            }
        }
    }

    /**
     * Makes a copy whose visitorAttr is never null: a null or empty source list yields an empty
     * list. Each element goes through KeyDataStrData.clone, so edits to the copy's entries and
     * their maps do not reach this object.
     */
    @Override
    public TravelContactsData clone(){
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b70ee29c0f75eb870a87e04187eb9a89", 4611686018427387904L, new Class[0], TravelContactsData.class)){
            return (TravelContactsData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b70ee29c0f75eb870a87e04187eb9a89", new Class[0], TravelContactsData.class);
        }else{
        TravelContactsData travelContactsData = new TravelContactsData();
        travelContactsData.visitorId = visitorId;
        travelContactsData.visitorAttr = new ArrayList<>();
        if (!CollectionUtils.isEmpty(visitorAttr)) {
            for (KeyDataStrData keyDataStrData : visitorAttr) {
                KeyDataStrData keyDataStrData2 = keyDataStrData.clone();
                travelContactsData.visitorAttr.add(keyDataStrData2);
            }
        }
        return travelContactsData;
        }
    }

    /**
     * Two objects match only when they have the same visitorId and their visitorAttr lists are
     * equal element by element in the same order, using KeyDataStrData.equals. A null list matches
     * only another null list, so null and an empty list compare unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if(PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "d8b6f33e6c659138ffc44de90a9a6293", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)){
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "d8b6f33e6c659138ffc44de90a9a6293", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }else if (this == obj)
            return true;
        else {
            if (obj instanceof TravelContactsData) {
                TravelContactsData travelContactsData = (TravelContactsData) obj;
                if (visitorId == travelContactsData.visitorId) {
                    if(visitorAttr != null){
                        if(travelContactsData.visitorAttr != null){
                            return visitorAttr.equals(travelContactsData.visitorAttr);
                        }else{
                            return false;
                        }
                    }else{
                        if(travelContactsData.visitorAttr != null){
                            return false;
                        }else{
                            return true;
                        }
                    }
                }
            }
            return false;
        }
    }

    /**
     * Mixes visitorId and the list with the 17/31 scheme, skipping the list term when it is null.
     * Worked example: for visitorId -1, Long.hashCode gives 0, so hash is 31*17+0 = 527. With a
     * null list that value is returned, while an empty list (hashCode 1) gives 31*527+1 = 16338,
     * matching the null/empty split in equals.
     */
    @Override
    public int hashCode() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "452ba32ccfb07447b3f67503dbcbdc06", 4611686018427387904L, new Class[0], Integer.TYPE)){
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "452ba32ccfb07447b3f67503dbcbdc06", new Class[0], Integer.TYPE)).intValue();
        }else{
        int hash = 17;
        hash = 31 * hash + Long.valueOf(visitorId).hashCode();
        if(visitorAttr != null){
            hash = 31 * hash  + visitorAttr.hashCode();
        }
        return hash;
        }
    }

    /**
     * Resets to the state of a blank object but keeps the existing list instance, emptying it
     * instead of nulling it, so code holding a reference to visitorAttr sees the change.
     */
    public void clear(){
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff89f7f9fda2d9e92744acabbc220182", 4611686018427387904L, new Class[0], Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff89f7f9fda2d9e92744acabbc220182", new Class[0], Void.TYPE);
        }else {
            visitorId = INVALID_ID;
            if (visitorAttr != null) {
                visitorAttr.clear();
            }
        }
    }

    public boolean isContainsKey(String key){
        if(PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "1768691ebf7a59aad5eb1066277b3b25", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)){
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "1768691ebf7a59aad5eb1066277b3b25", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // Linear scan of visitorAttr. TextUtils.equals treats two nulls as equal, so a null key
        // matches an entry whose key is null.
        if(!CollectionUtils.isEmpty(visitorAttr)){
            for(KeyDataStrData keyDataStrData : visitorAttr){
                if(TextUtils.equals(key, keyDataStrData.key)){
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isValidVisitorId(){
        return INVALID_ID != visitorId;
    }

    public boolean setKeyDataStr(String key, String dataStr){
        if(PatchProxy.isSupport(new Object[]{key, dataStr}, this, changeQuickRedirect, false, "2a038448bc8474b806c4439c595cbe54", 4611686018427387904L, new Class[]{String.class, String.class}, Boolean.TYPE)){
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{key, dataStr}, this, changeQuickRedirect, false, "2a038448bc8474b806c4439c595cbe54", new Class[]{String.class, String.class}, Boolean.TYPE)).booleanValue();
        }
        // Changes only the first entry with this key and returns true. When no entry exists,
        // nothing is added and false is returned, so this method cannot create a field. The
        // entry's dataStrMap is left untouched.
        if(!CollectionUtils.isEmpty(visitorAttr)){
            for(KeyDataStrData keyDataStrData : visitorAttr){
                if(TextUtils.equals(key, keyDataStrData.key)){
                    keyDataStrData.dataStr = dataStr;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取标题
     */
    public String getTitle(List<KeyRequiredData> requiredDataList, Map<String, TravelContactsAttr> attrMap){
        if(PatchProxy.isSupport(new Object[]{requiredDataList, attrMap}, this, changeQuickRedirect, false, "f8d1f3f59f5e46f36c803f909a53f084", 4611686018427387904L, new Class[]{List.class, Map.class}, String.class)){
            return (String) PatchProxy.accessDispatch(new Object[]{requiredDataList, attrMap}, this, changeQuickRedirect, false, "f8d1f3f59f5e46f36c803f909a53f084", new Class[]{List.class, Map.class}, String.class);
        }
        // The first required item supplies the title, and its entry is rendered without the label
        // (isNeedKey false). An empty list, or no stored entry for that key, yields null.
        if(CollectionUtils.isEmpty(requiredDataList)){
            return null;
        }
        KeyDataStrData keyDataStrData = getKeyDataStrDataByKey(requiredDataList.get(0).key);
        if(keyDataStrData != null){
            return keyDataStrData.getDesc(requiredDataList, attrMap,false);
        }
        return null;
    }

    /**
     * 获取描述
     */
    public String getDesc(List<KeyRequiredData> requiredDataList, Map<String, TravelContactsAttr> attrMap){
        if(PatchProxy.isSupport(new Object[]{requiredDataList, attrMap}, this, changeQuickRedirect, false, "62ab1fb79867adab78dbc3509ec3eefd", 4611686018427387904L, new Class[]{List.class, Map.class}, String.class)){
            return (String) PatchProxy.accessDispatch(new Object[]{requiredDataList, attrMap}, this, changeQuickRedirect, false, "62ab1fb79867adab78dbc3509ec3eefd", new Class[]{List.class, Map.class}, String.class);
        }
        // An empty list gives null, while a list holding only the title item gives an empty
        // string.
        if(CollectionUtils.isEmpty(requiredDataList)){
            return null;
        }
        boolean isFirst = true;
        StringBuilder sb = new StringBuilder();
        // Starts at index 1 because index 0 is the title shown by getTitle. Each remaining item
        // with a stored entry is rendered with its label; items whose text is empty are skipped,
        // and a newline goes only between kept lines. For example, items [name, mobile, email]
        // with only mobile filled yield just the mobile line, with no leading newline.
        for(int i = 1; i < requiredDataList.size(); i++){
            KeyRequiredData requiredData = requiredDataList.get(i);
            KeyDataStrData keyDataStrData = getKeyDataStrDataByKey(requiredData.key);
            if(keyDataStrData != null){
                String desc = keyDataStrData.getDesc(requiredDataList, attrMap, true);
                if(!TextUtils.isEmpty(desc)){
                    if(isFirst){
                        isFirst = false;
                    }else{
                        sb.append("\n");
                    }
                    sb.append(desc);
                }
            }
        }
        return sb.toString();
    }

    /**
     * 科目没有填写的所有数据提示语
     */
    public String getUnCompleteItemDataToast(Context context, List<KeyRequiredData> requiredDataList, Map<String, TravelContactsAttr> attrMap){
        if(PatchProxy.isSupport(new Object[]{context, requiredDataList, attrMap}, this, changeQuickRedirect, false, "6c6c7234026a27e48048b002c56014aa", 4611686018427387904L, new Class[]{Context.class, List.class, Map.class}, String.class)){
            return (String) PatchProxy.accessDispatch(new Object[]{context, requiredDataList, attrMap}, this, changeQuickRedirect, false, "6c6c7234026a27e48048b002c56014aa", new Class[]{Context.class, List.class, Map.class}, String.class);
        }
        // Returns null when nothing is wrong or when either input is null or empty. Otherwise it
        // returns the first problem met in requiredDataList order, as a ready-to-show string.
        if(CollectionUtils.isEmpty(requiredDataList) || CollectionUtils2.isEmpty(attrMap)){
            return null;
        }
        // Indexes required items by refKey. An item whose refKey names another key marks that key
        // as a dictionary field, and its dictionary lists the sub-keys to check.
        Map<String, KeyRequiredData> map = new HashMap<>();
        for(KeyRequiredData requiredData : requiredDataList){
            if(!TextUtils.isEmpty(requiredData.refKey)) {
                map.put(requiredData.refKey, requiredData);
            }
        }
        for(KeyRequiredData requiredData : requiredDataList) {
            // Items that carry a refKey only describe another key's dictionary, so they are not
            // checked themselves.
            if (!TextUtils.isEmpty(requiredData.refKey)) {
                continue;
            }
            String key = requiredData.key;
            TravelContactsAttr travelContactsAttr = attrMap.get(key);
            // Keys with no attribute description in attrMap are not checked at all.
            if (travelContactsAttr != null) {
                KeyDataStrData keyDataStrData = getKeyDataStrDataByKey(key);
                // No stored entry counts as unfilled, whether the key is a plain field or a
                // dictionary field.
                if (keyDataStrData == null) {
                    return getEmptyKeyDataStrToast(context, key, travelContactsAttr);
                }else{
                    KeyRequiredData keyRequiredData = map.get(key);
                    if(keyRequiredData == null) {
                        // For a plain field, an empty value is reported first. After that only
                        // mobile, email, name and address get a format check, and any other
                        // non-empty plain value passes.
                        if(TextUtils.isEmpty(keyDataStrData.dataStr)){
                            return getEmptyKeyDataStrToast(context, key, travelContactsAttr);
                        }
                        if(TextUtils.equals(TravelContactsAttr.MOBILE_KEY,key)){
                            // Spaces are stripped from the stored mobile value itself before
                            // validation, so spaces are not part of what isValidPhone sees, and
                            // the entry keeps the stripped value afterwards.
                            keyDataStrData.dataStr = keyDataStrData.dataStr.replace(" ", "");
                            if(!ValidateUtils.isValidPhone(keyDataStrData.dataStr)) {
                                return context.getString(R.string.trip_travel__travel_submit_buy_order_input_mobile_toast);
                            }
                        }else if(TextUtils.equals(TravelContactsAttr.EMAIL_KEY,key)){
                            if(!ValidateUtils.isValidEmail(keyDataStrData.dataStr)){
                                return context.getString(R.string.trip_travel__travel_submit_buy_order_input_email_toast);
                            }
                        }else if(TextUtils.equals(TravelContactsAttr.NAME_KEY,key)){
                            if(!CollectionUtils2.isValidName(keyDataStrData.dataStr, CollectionUtils2.NameMode.NORMAL)){
                                return context.getString(R.string.trip_travel__travel_submit_buy_order_input_name_toast);
                            }
                        }else if(TextUtils.equals(TravelContactsAttr.ADDRESS_KEY,key)){
                            if(!CollectionUtils2.isValidAddress(keyDataStrData.dataStr)){
                                return context.getString(R.string.trip_travel__travel_submit_buy_order_input_address_toast);
                            }
                        }
                        continue;
                    }

                    LinkedHashMap<String, String> dictionaryMap = keyRequiredData.dictionary;
                    // A dictionary field whose required item lists no sub-keys has nothing to
                    // check and passes.
                    if(CollectionUtils2.isEmpty(dictionaryMap)){
                        continue;
                    }

                    // When nothing is filled for any sub-key, the toast is built from
                    // getDirectionaryMapVal, called with all dictionary keys joined by joinMapKeys
                    // as the sub-key.
                    if(CollectionUtils2.isEmpty(keyDataStrData.dataStrMap)){
                        String k = CollectionUtils2.joinMapKeys(dictionaryMap);
                        return getEmptyValToast(context, getDirectionaryMapVal(keyDataStrData.key, k, attrMap));
                    }
                    // 只要有一项填写且有效即通过，否则返回遇到的第一条提示
                    String validKeyToast = null;
                    // hasAllValueData stays true only if the loop ends without finding an accepted
                    // value; in that case the recorded toast is returned.
                    boolean hasAllValueData = true;
                    for(String k : dictionaryMap.keySet()) {
                        String val = keyDataStrData.dataStrMap.get(k);
                        String formatKey = getDirectionaryMapVal(keyDataStrData.key, k, attrMap);
                        if (TextUtils.isEmpty(val)) {
                            // Only the first problem is kept: later empty sub-values do not
                            // overwrite it.
                            if(TextUtils.isEmpty(validKeyToast)) {
                                validKeyToast = getEmptyValToast(context, formatKey);
                            }
                            continue;
                        } else {
                            // An ID card value counts as rejected when getIdCardError returns
                            // non-empty text. That records the validity toast but keeps scanning,
                            // so another acceptable entry can still pass the item. Example:
                            // dictionary keys "0" and "1", with "0" rejected and "1" filled: the
                            // loop stops at "1" and nothing is returned for this item.
                            if (TextUtils.equals(TravelContactsAttr.ID_CARD_KEY, k)) {
                                if (!TextUtils.isEmpty(CredentialUtils.getIdCardError(val))) {
                                    validKeyToast = TextUtils.isEmpty(validKeyToast)?getValidValToast(context, formatKey):validKeyToast;
                                    continue;
                                }
                            }
                        }
                        // Reached at the first non-empty value that is not a rejected ID card.
                        // That value accepts the whole item and ends the scan.
                        hasAllValueData = false;
                        break;
                    }
                    // Example: sub-keys "0" and "1" both empty give the empty toast for "0". If
                    // "0" is rejected and "1" is empty, the validity toast for "0" is returned,
                    // since it was recorded first.
                    if (hasAllValueData && !TextUtils.isEmpty(validKeyToast)){
                        return validKeyToast;
                    }

                }
            }
        }
        return null;
    }

    private String getEmptyKeyDataStrToast(Context context, String key, TravelContactsAttr travelContactsAttr){
        if(PatchProxy.isSupport(new Object[]{context, key, travelContactsAttr}, this, changeQuickRedirect, false, "9575c11ff4295fb854be43bc91c2eaa4", 4611686018427387904L, new Class[]{Context.class, String.class, TravelContactsAttr.class}, String.class)){
            return (String) PatchProxy.accessDispatch(new Object[]{context, key, travelContactsAttr}, this, changeQuickRedirect, false, "9575c11ff4295fb854be43bc91c2eaa4", new Class[]{Context.class, String.class, TravelContactsAttr.class}, String.class);
        }
        // 特殊处理人名
        if(TextUtils.equals(TravelContactsAttr.NAME_KEY, key)){
            return context.getString(R.string.trip_travel__travel_submit_buy_order_input_name_toast);
        }else{
            // Other keys use the generic input toast with the attribute's label filled in.
            return getEmptyValToast(context, travelContactsAttr.label);
        }
    }

    /**
     * 获取key对应的data对象
     */
    public KeyDataStrData getKeyDataStrDataByKey(String key){
        if(PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "25da00a70d376824be6df6f31050bdde", 4611686018427387904L, new Class[]{String.class}, KeyDataStrData.class)){
            return (KeyDataStrData) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "25da00a70d376824be6df6f31050bdde", new Class[]{String.class}, KeyDataStrData.class);
        }
        // Returns the first entry whose key matches, or null when the list is null, empty or lacks
        // the key. The entry is returned by reference, so callers such as
        // getUnCompleteItemDataToast change stored data when they write to it.
        if(!CollectionUtils.isEmpty(visitorAttr)){
            for(KeyDataStrData keyDataStrData : visitorAttr){
                if(TextUtils.equals(keyDataStrData.key,key)){
                    return keyDataStrData;
                }
            }
        }
        return null;
    }

    public static TravelContactsAttr getAttrByKey(String key, List<TravelContactsAttr> list){
        if(PatchProxy.isSupport(new Object[]{key, list}, null, changeQuickRedirect, true, "ca38d411fe29a1583712f2c70c23e857", 4611686018427387904L, new Class[]{String.class, List.class}, TravelContactsAttr.class)){
            return (TravelContactsAttr) PatchProxy.accessDispatch(new Object[]{key, list}, null, changeQuickRedirect, true, "ca38d411fe29a1583712f2c70c23e857", new Class[]{String.class, List.class}, TravelContactsAttr.class);
        }
        // Plain list search by attribute key. A null or empty key returns null before the scan,
        // and the first match wins when keys repeat.
        if(TextUtils.isEmpty(key) || CollectionUtils.isEmpty(list)){
            return null;
        }
        for(TravelContactsAttr travelContactsAttr : list){
            if(key.equals(travelContactsAttr.key)) return travelContactsAttr;
        }
        return null;
    }

    public boolean isCompleteInfo(Context context, List<KeyRequiredData> requiredDataList, Map<String, TravelContactsAttr> attrMap){
        if(PatchProxy.isSupport(new Object[]{context, requiredDataList, attrMap}, this, changeQuickRedirect, false, "e2cf48784f762cecc8e570ebb82ee5d7", 4611686018427387904L, new Class[]{Context.class, List.class, Map.class}, Boolean.TYPE)){
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context, requiredDataList, attrMap}, this, changeQuickRedirect, false, "e2cf48784f762cecc8e570ebb82ee5d7", new Class[]{Context.class, List.class, Map.class}, Boolean.TYPE)).booleanValue();
        }else{
            // Complete means getUnCompleteItemDataToast found no message. A null or empty
            // requiredDataList or attrMap also makes it return null, so those inputs count as
            // complete.
            return TextUtils.isEmpty(this.getUnCompleteItemDataToast(context, requiredDataList, attrMap));
        }
    }

    private String getEmptyValToast(Context context, String key){
        if(PatchProxy.isSupport(new Object[]{context, key}, this, changeQuickRedirect, false, "c02bc8f560d9e6d307ba971f285968e5", 4611686018427387904L, new Class[]{Context.class, String.class}, String.class)){
            return (String) PatchProxy.accessDispatch(new Object[]{context, key}, this, changeQuickRedirect, false, "c02bc8f560d9e6d307ba971f285968e5", new Class[]{Context.class, String.class}, String.class);
        }else{
            // Fills the formatted input toast with key. Callers pass a label or dictionary label
            // here, and it may be null when getDirectionaryMapVal finds no label.
            return context.getString(R.string.trip_travel__travel_submit_buy_order_input_toast, key);
        }
    }

    private String getValidValToast(Context context, String key){
        if(PatchProxy.isSupport(new Object[]{context, key}, this, changeQuickRedirect, false, "f173b583a7df024cf8eb3986fb73ffb8", 4611686018427387904L, new Class[]{Context.class, String.class}, String.class)){
            return (String) PatchProxy.accessDispatch(new Object[]{context, key}, this, changeQuickRedirect, false, "f173b583a7df024cf8eb3986fb73ffb8", new Class[]{Context.class, String.class}, String.class);
        }else{
            // Same pattern with the validity message, used when an ID-card sub-value is rejected.
            return context.getString(R.string.trip_travel__travel_submit_buy_order_input_valid_toast, key);
        }
    }

    /**
     * 获取与requiredDataList对应的TravelContactsData数据
     */
    public TravelContactsData getTravelContactsDataByRequiredInfoList(List<KeyRequiredData> requiredDataList){
        if(PatchProxy.isSupport(new Object[]{requiredDataList}, this, changeQuickRedirect, false, "1f9b1c5560b48439c7a3018fecbef162", 4611686018427387904L, new Class[]{List.class}, TravelContactsData.class)){
            return (TravelContactsData) PatchProxy.accessDispatch(new Object[]{requiredDataList}, this, changeQuickRedirect, false, "1f9b1c5560b48439c7a3018fecbef162", new Class[]{List.class}, TravelContactsData.class);
        }
        // Returns null for an empty list. Otherwise it returns a new object with the same
        // visitorId and a non-null list, which may be empty.
        if(CollectionUtils.isEmpty(requiredDataList)){
            return null;
        }
        TravelContactsData retTravelContactsData = new TravelContactsData();
        retTravelContactsData.visitorAttr = new ArrayList<>();
        retTravelContactsData.visitorId = this.visitorId;
        // Same refKey index as in getUnCompleteItemDataToast, used to tell dictionary fields from
        // plain ones.
        Map<String, KeyRequiredData> map = new HashMap<>();
        for(KeyRequiredData requiredData : requiredDataList){
            if(!TextUtils.isEmpty(requiredData.refKey)) {
                map.put(requiredData.refKey, requiredData);
            }
        }
        // Output follows requiredDataList order, not visitorAttr order, and a key listed twice is
        // copied twice.
        for(KeyRequiredData requiredData : requiredDataList) {
            KeyDataStrData keyDataStrData = getKeyDataStrDataByKey(requiredData.key);
            if(keyDataStrData != null){
                KeyRequiredData requiredData1 = map.get(requiredData.key);
                KeyDataStrData cloneKeyDataStrData = new KeyDataStrData();
                cloneKeyDataStrData.key = keyDataStrData.key;
                // A plain field is copied only when its dataStr is non-empty; dataStrMap and
                // defaultValue are not carried over.
                if(requiredData1 == null){
                    if(!TextUtils.isEmpty(keyDataStrData.dataStr)){
                        cloneKeyDataStrData.dataStr = keyDataStrData.dataStr;
                        retTravelContactsData.visitorAttr.add(cloneKeyDataStrData);
                    }
                } else{
                    // A dictionary field with no stored values, or with no listed sub-keys, is
                    // dropped entirely.
                    if(keyDataStrData.dataStrMap == null || keyDataStrData.dataStrMap.isEmpty() || requiredData1.dictionary == null || requiredData1.dictionary.isEmpty()){
                        continue;
                    }
                    cloneKeyDataStrData.dataStrMap = new LinkedHashMap<>();
                    // Only sub-keys listed in the dictionary that have non-empty values are kept,
                    // in dictionary order. Example: stored {"0":"A","1":"","2":"C"} with
                    // dictionary keys "1","0" copies just {"0":"A"}.
                    for (String key : requiredData1.dictionary.keySet()) {
                        String val = keyDataStrData.dataStrMap.get(key);
                        if (!TextUtils.isEmpty(val)) {
                            cloneKeyDataStrData.dataStrMap.put(key, val);
                        }
                    }
                    // The entry is added even if no sub-key survived, leaving an empty dataStrMap.
                    retTravelContactsData.visitorAttr.add(cloneKeyDataStrData);
                }
            }
        }
        return retTravelContactsData;
    }

    public static String getDirectionaryMapVal(String key, String dataMapKey, Map<String, TravelContactsAttr> attrMap){
        if(PatchProxy.isSupport(new Object[]{key, dataMapKey, attrMap}, null, changeQuickRedirect, true, "16a19a69a179e96c871712bc017b710c", 4611686018427387904L, new Class[]{String.class, String.class, Map.class}, String.class)){
            return (String) PatchProxy.accessDispatch(new Object[]{key, dataMapKey, attrMap}, null, changeQuickRedirect, true, "16a19a69a179e96c871712bc017b710c", new Class[]{String.class, String.class, Map.class}, String.class);
        }
        // Looks up the display label of a dictionary sub-key; null or empty arguments give null.
        // The first attribute, in attrMap iteration order, whose refKey equals key decides the
        // result, even when its dictionary is empty or lacks dataMapKey, and later attributes are
        // not tried.
        if(TextUtils.isEmpty(key) || TextUtils.isEmpty(dataMapKey) || CollectionUtils2.isEmpty(attrMap)){
            return null;
        }
        for(TravelContactsAttr travelContactsAttr : attrMap.values()){
            if(TextUtils.equals(travelContactsAttr.refKey,key)){
                if(!CollectionUtils2.isEmpty(travelContactsAttr.dictionary)){
                    return travelContactsAttr.dictionary.get(dataMapKey);
                }
                return null;
            }
        }
        return null;
    }

    public static TravelContactsAttr getRefKeyEqualsKeyAttr(String key, Map<String, TravelContactsAttr> attrMap){
        if(PatchProxy.isSupport(new Object[]{key, attrMap}, null, changeQuickRedirect, true, "64d5a6f99dfe7f70de887f7dd7c6a741", 4611686018427387904L, new Class[]{String.class, Map.class}, TravelContactsAttr.class)){
            return (TravelContactsAttr) PatchProxy.accessDispatch(new Object[]{key, attrMap}, null, changeQuickRedirect, true, "64d5a6f99dfe7f70de887f7dd7c6a741", new Class[]{String.class, Map.class}, TravelContactsAttr.class);
        }
        // A null attrMap gives null. Otherwise the result is the first attribute, in iteration
        // order, whose refKey equals key; since TextUtils.equals matches two nulls, a null key
        // returns the first attribute with no refKey.
        if(attrMap == null){
            return null;
        }
        for(TravelContactsAttr travelContactsAttr : attrMap.values()){
            if(TextUtils.equals(travelContactsAttr.refKey, key)){
                return travelContactsAttr;
            }
        }
        return null;
    }

    public static KeyRequiredData getRefKeyRequiredDataByKey(String key, List<KeyRequiredData> requiredDataList){
        if(PatchProxy.isSupport(new Object[]{key, requiredDataList}, null, changeQuickRedirect, true, "8a157996ad2ad4cb420db4b3d483d889", 4611686018427387904L, new Class[]{String.class, List.class}, KeyRequiredData.class)){
            return (KeyRequiredData) PatchProxy.accessDispatch(new Object[]{key, requiredDataList}, null, changeQuickRedirect, true, "8a157996ad2ad4cb420db4b3d483d889", new Class[]{String.class, List.class}, KeyRequiredData.class);
        }
        // Same first-match rule over the required list: the item whose refKey names key, or, for a
        // null key, the first item lacking a refKey. KeyDataStrData.getDesc uses the result to
        // label dictionary sub-values.
        if(CollectionUtils.isEmpty(requiredDataList)){
            return null;
        }
        for(KeyRequiredData requiredData : requiredDataList){
            if(TextUtils.equals(requiredData.refKey, key)){
                return requiredData;
            }
        }
        return null;
    }

    // 值域错误表达
    public static String getIncorrectMsg(Context context, String key, String val, String credentialsType, String largeKey) {
        if(PatchProxy.isSupport(new Object[]{context, key, val, credentialsType, largeKey}, null, changeQuickRedirect, true, "1367888226d6f42bfb37a39246ec9aee", 4611686018427387904L, new Class[]{Context.class, String.class, String.class, String.class, String.class}, String.class)){
            return (String) PatchProxy.accessDispatch(new Object[]{context, key, val, credentialsType, largeKey}, null, changeQuickRedirect, true, "1367888226d6f42bfb37a39246ec9aee", new Class[]{Context.class, String.class, String.class, String.class, String.class}, String.class);
        }
        // Checks a single value. An empty value always gets the empty message, whatever the key. A
        // non-empty value gets the incorrect message only when its key has a validator below;
        // otherwise null means accepted.
        if (TextUtils.isEmpty(val)) {
            return context.getString(R.string.trip_travel__contact_empty);
        } else if (TextUtils.equals(TravelContactsAttr.MOBILE_KEY, key)) {
            if (!ValidateUtils.isValidPhone(val)) {
                return context.getString(R.string.trip_travel__contact_incorret);
            }
        } else if (TextUtils.equals(TravelContactsAttr.EMAIL_KEY, key)) {
            if (!ValidateUtils.isValidEmail(val)) {
                return context.getString(R.string.trip_travel__contact_incorret);
            }
        } else if (TextUtils.equals(TravelContactsAttr.NAME_KEY, key)) {
            if (!CollectionUtils2.isValidName(val, CollectionUtils2.NameMode.NORMAL)) {
                return context.getString(R.string.trip_travel__contact_incorret);
            }
        } else if (TextUtils.equals(TravelContactsAttr.ADDRESS_KEY, key)) {
            if (!CollectionUtils2.isValidAddress(val)) {
                return context.getString(R.string.trip_travel__contact_incorret);
            }
        } else if (TextUtils.equals(TravelContactsAttr.CREDENTIALS_TYPE_KEY, key)) {
            // For the credentials field, the validator depends on credentialsType. ID card ("0")
            // and passport ("1") are checked, and every other type is accepted as long as the
            // value is non-empty.
            if (TextUtils.equals(TravelContactsAttr.ID_CARD_KEY, credentialsType)) {
                // A non-empty result from getIdCardError is taken to mean the value is
                // incorrect.
                if (!TextUtils.isEmpty(CredentialUtils.getIdCardError(val))) {
                    return context.getString(R.string.trip_travel__contact_incorret);
                }
            }else if(TextUtils.equals(TravelContactsAttr.ID_PASSPORT_KEY, credentialsType)){
                if (!CollectionUtils2.isValidPassport(val)) {
                    return context.getString(R.string.trip_travel__contact_incorret);
                }
            }
        }
        return null;
    }

    public static Map<String, KeyRequiredData> convertKeyRequiredDataMap(List<KeyRequiredData> keyRequiredDataList){
        if(PatchProxy.isSupport(new Object[]{keyRequiredDataList}, null, changeQuickRedirect, true, "7e7d0e6eadb31adb5e23a3e18d224fdf", 4611686018427387904L, new Class[]{List.class}, Map.class)){
            return (Map) PatchProxy.accessDispatch(new Object[]{keyRequiredDataList}, null, changeQuickRedirect, true, "7e7d0e6eadb31adb5e23a3e18d224fdf", new Class[]{List.class}, Map.class);
        }
        if(CollectionUtils2.isEmpty(keyRequiredDataList)){
            return null;
        }
        // LinkedHashMap keeps list order. A repeated key replaces the earlier item but keeps the
        // position of its first occurrence, and null items or empty keys are skipped. A null or
        // empty list returns null, not an empty map.
        LinkedHashMap<String, KeyRequiredData> keyRequiredDataHashMap = new LinkedHashMap<>();
        for(KeyRequiredData keyRequiredData : keyRequiredDataList){
            if(keyRequiredData != null && !TextUtils.isEmpty(keyRequiredData.key)){
                keyRequiredDataHashMap.put(keyRequiredData.key, keyRequiredData);
            }
        }
        return keyRequiredDataHashMap;
    }

    public static Map<String,TravelContactsAttr> convertContactsAttrMap(List<TravelContactsAttr> travelContactsAttrList){
        if(PatchProxy.isSupport(new Object[]{travelContactsAttrList}, null, changeQuickRedirect, true, "4327eba109c18b919469e8752e9744f0", 4611686018427387904L, new Class[]{List.class}, Map.class)){
            return (Map) PatchProxy.accessDispatch(new Object[]{travelContactsAttrList}, null, changeQuickRedirect, true, "4327eba109c18b919469e8752e9744f0", new Class[]{List.class}, Map.class);
        }
        if(CollectionUtils2.isEmpty(travelContactsAttrList)){
            return null;
        }
        // Same rules as convertKeyRequiredDataMap, keyed by attribute key. The result is the
        // attrMap form that the instance methods take.
        LinkedHashMap<String, TravelContactsAttr> travelContactsAttrHashMap = new LinkedHashMap<>();
        for(TravelContactsAttr travelContactsAttr : travelContactsAttrList){
            if(travelContactsAttr != null && !TextUtils.isEmpty(travelContactsAttr.key)){
                travelContactsAttrHashMap.put(travelContactsAttr.key, travelContactsAttr);
            }
        }
        return travelContactsAttrHashMap;
    }

    /**
     * One stored field: key names the attribute, dataStr holds a plain value, and dataStrMap holds
     * sub-key values for a dictionary field such as credentials. defaultValue is copied by clone
     * but ignored by equals and hashCode.
     */
    @Keep
    public static class KeyDataStrData implements Serializable,Cloneable{
        public static ChangeQuickRedirect changeQuickRedirect;
        public String key;
        public String dataStr;
        public LinkedHashMap<String,String> dataStrMap;
        public String defaultValue;

        public KeyDataStrData(){
            if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ad28d5ab5a6b0429a274a5b76ccd966a", 6917529027641081856L, new Class[0], Void.TYPE)){
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ad28d5ab5a6b0429a274a5b76ccd966a", new Class[0], Void.TYPE);
            }
        }
        /**
         * Copies the fields into a new entry with a fresh dataStrMap, so map edits on the copy do
         * not reach the original. An empty key, dataStr or dataStrMap is left null in the copy
         * rather than copied as empty.
         */
        @Override
        public KeyDataStrData clone(){
            if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0181e467da212687e8546f9b13a6ca5f", 4611686018427387904L, new Class[0], KeyDataStrData.class)){
                return (KeyDataStrData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0181e467da212687e8546f9b13a6ca5f", new Class[0], KeyDataStrData.class);
            }else{
            KeyDataStrData keyDataStrData = new KeyDataStrData();
            if(!TextUtils.isEmpty(this.key)){
                keyDataStrData.key = String.valueOf(this.key);
            }
            if(!TextUtils.isEmpty(this.dataStr)){
                keyDataStrData.dataStr = String.valueOf(this.dataStr);
            }
            if(!CollectionUtils2.isEmpty(this.dataStrMap)){
                keyDataStrData.dataStrMap = new LinkedHashMap<>();
                for(String key : this.dataStrMap.keySet()){
                    String val = this.dataStrMap.get(key);
                    keyDataStrData.dataStrMap.put(String.valueOf(key), val);
                }
            }
            keyDataStrData.defaultValue = this.defaultValue;
            return keyDataStrData;
            }
        }

        /**
         * Compares key, dataStr and dataStrMap with null-aware equality. Map equality here ignores
         * insertion order, so the same pairs in a different order still match.
         */
        @Override
        public boolean equals(Object obj) {
            if(PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "c22b50b070c4c4a44f81014fc30b7332", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)){
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "c22b50b070c4c4a44f81014fc30b7332", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
            }
            if (this == obj)
                return true;
            if (obj instanceof KeyDataStrData) {
                KeyDataStrData keyDataStrData = (KeyDataStrData) obj;
                return (key != null ? key.equals(keyDataStrData.key) : keyDataStrData.key == null)
                        && (dataStr != null ? dataStr.equals(keyDataStrData.dataStr) : keyDataStrData.dataStr == null)
                        && (dataStrMap != null ? dataStrMap.equals(keyDataStrData.dataStrMap) : keyDataStrData.dataStrMap == null);
            } else {
                return false;
            }
        }

        /**
         * Same 17/31 mix over the three fields that equals compares, with 0 for a null field. For
         * example, all three null gives ((17*31)*31)*31 = 506447.
         */
        @Override
        public int hashCode() {
            if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9804892dc878d12462725d467e5e09c4", 4611686018427387904L, new Class[0], Integer.TYPE)){
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9804892dc878d12462725d467e5e09c4", new Class[0], Integer.TYPE)).intValue();
            }else{
                int hash = 17;
                hash = 31 * hash + (key != null ? key.hashCode() : 0);
                hash = 31 * hash + (dataStr != null ? dataStr.hashCode() : 0);
                hash = 31 * hash + (dataStrMap != null ? dataStrMap.hashCode() : 0);
                return hash;
            }
        }

        /**
         * Looks up this entry's attribute by key, returning null when there is no attrMap or no
         * attribute. The plain dataStr form is tried first. Only when it yields empty text is the
         * dictionary form used, labelled by the required item whose refKey is this key.
         */
        public String getDesc(List<KeyRequiredData> requiredDataList, Map<String, TravelContactsAttr> attrMap, boolean isNeedKey){
            if(PatchProxy.isSupport(new Object[]{requiredDataList, attrMap, new Byte(isNeedKey ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "535ac474b759942c035e6a2d1e7a8089", 4611686018427387904L, new Class[]{List.class, Map.class, Boolean.TYPE}, String.class)){
                return (String) PatchProxy.accessDispatch(new Object[]{requiredDataList, attrMap, new Byte(isNeedKey ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "535ac474b759942c035e6a2d1e7a8089", new Class[]{List.class, Map.class, Boolean.TYPE}, String.class);
            }
            if(attrMap == null){
                return null;
            }
            TravelContactsAttr travelContactsAttr = attrMap.get(key);
            if(travelContactsAttr == null){
                return null;
            }
            String desc = travelContactsAttr.getDesc(dataStr, isNeedKey);
            if(TextUtils.isEmpty(desc)){
                KeyRequiredData refKeyRequiredData = getRefKeyRequiredDataByKey(key, requiredDataList);
                desc = travelContactsAttr.getDesc(dataStrMap, refKeyRequiredData,isNeedKey);
            }
            return desc;
        }

        /**
         * True unless some required item's refKey names this key, that is, when the entry is a
         * plain field. A null or empty list makes every entry plain.
         */
        public boolean isNormalData(List<KeyRequiredData> requiredDataList){
            if(PatchProxy.isSupport(new Object[]{requiredDataList}, this, changeQuickRedirect, false, "df67013ef77063f01962f656640559fd", 4611686018427387904L, new Class[]{List.class}, Boolean.TYPE)){
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{requiredDataList}, this, changeQuickRedirect, false, "df67013ef77063f01962f656640559fd", new Class[]{List.class}, Boolean.TYPE)).booleanValue();
            }
            if(!CollectionUtils.isEmpty(requiredDataList)){
                for(KeyRequiredData requiredData : requiredDataList){
                    if(TextUtils.equals(requiredData.refKey,key)){
                        return false;
                    }
                }
            }
            return true;
        }

        /**
         * Picks which sub-key to show: the first key of linkedHashMap, unless its stored value is
         * empty and a later key has a value, in which case the first such later key. Example: keys
         * "0","1","2" with stored values only for "1" and "2" return the entry for "1". With
         * nothing stored, the result is the entry for "0" with a null value.
         */
        public Map.Entry<String,String> getMapDisplayEntry(LinkedHashMap<String,String> linkedHashMap){
            if(PatchProxy.isSupport(new Object[]{linkedHashMap}, this, changeQuickRedirect, false, "337e944179d367524c7633c1e22b0185", 4611686018427387904L, new Class[]{LinkedHashMap.class}, Map.Entry.class)){
                return (Map.Entry) PatchProxy.accessDispatch(new Object[]{linkedHashMap}, this, changeQuickRedirect, false, "337e944179d367524c7633c1e22b0185", new Class[]{LinkedHashMap.class}, Map.Entry.class);
            }
            if(CollectionUtils2.isEmpty(linkedHashMap)){
                return null;
            }
            Map.Entry<String,String> returnEntry = null;
            for(String key : linkedHashMap.keySet()){
                RequiredMapEntry entry = new RequiredMapEntry(key);
                if(!CollectionUtils2.isEmpty(this.dataStrMap)){
                    entry.setValue(this.dataStrMap.get(key));
                }
                if(returnEntry == null){
                    returnEntry = entry;
                    continue;
                }
                if(TextUtils.isEmpty(returnEntry.getValue()) && !TextUtils.isEmpty((String) entry.getValue())){
                    returnEntry = entry;
                    break;
                }
            }
            return returnEntry;
        }

        /**
         * Ignores an empty key, creates dataStrMap on first use, and replaces any existing value
         * for the key; a null val is stored as is.
         */
        public void addDataStrMapData(String key, String val){
            if(PatchProxy.isSupport(new Object[]{key, val}, this, changeQuickRedirect, false, "767e772a338d3ab4f9334968f1620627", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)){
                PatchProxy.accessDispatch(new Object[]{key, val}, this, changeQuickRedirect, false, "767e772a338d3ab4f9334968f1620627", new Class[]{String.class, String.class}, Void.TYPE);
            }else if(!TextUtils.isEmpty(key)){
                if(this.dataStrMap == null){
                    this.dataStrMap = new LinkedHashMap<>();
                }
                this.dataStrMap.put(key, val);
            }
        }
    }

    /**
     * One item of the required-field list; key names the field. An item whose refKey is set
     * supplies, in its dictionary, the sub-keys and their labels for the field named by refKey.
     */
    @Keep
    public static class KeyRequiredData implements Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;
        public String key;
        public boolean required;
        public LinkedHashMap<String,String> dictionary;
        public String defaultValue;
        public String refKey;
    }

    /**
     * Describes how one field is labelled and displayed. label prefixes rendered text, dictionary
     * maps sub-keys to labels, and a non-empty refKey ties this attribute to another field's key,
     * as read by getDirectionaryMapVal.
     */
    @Keep
    public static class TravelContactsAttr implements Serializable{
        public static final String NAME_KEY = "name";
        public static final String SEGMENT_STR = " ";
        public static final String CREDENTIALS_TYPE_KEY = "credentialsType";
        /**
         * Credential-type sub-keys. "0" and "1" select the ID-card and passport checks in
         * getIncorrectMsg, and "0" also selects ID-card grouping in doSegmentationProcess.
         */
        public static final String ID_CARD_KEY = "0";
        public static final String ID_PASSPORT_KEY = "1";
        public static final String ID_OFFICER_KEY = "2";
        public static final String ID_TAIWAN_CARD_KEY = "3";
        public static final String ID_HK_PASSPORT_KEY = "4";
        public static final String ID_TAIWAN_PASSPORT_KEY = "5";
        /**
         * Group lengths passed to insertSeparators, together with SEGMENT_STR, when mobile and
         * ID-card values are displayed.
         */
        public static final int[] MOBILE_SEGMENT_ARRAY = new int[]{3,4,4};
        public static final int[] ID_CARD_SEGMENT_ARRAY = new int[]{6,8,4};

        public static final String NAME_PINYIN_KEY = "pinyin";

        public static final String GENDER_KEY = "gender";

        public static final String MOBILE_KEY = "mobile";

        public static final String EMAIL_KEY = "email";

        public static final String HOTEL_ADDRESS_KEY = "hotelAddress";

        public static final String ADDRESS_KEY = "address";

        public static final String CREDENTIALS_KEY = "credentials";

        public static final String POST_CODE_KEY = "postCode";

        public static ChangeQuickRedirect changeQuickRedirect;

        public String key;
        public String label;
        public String placeholder;
        public int type;
        public String defaultValue;
        public LinkedHashMap<String, String> dictionary;
        public String refKey;
        /**
         * Only key is set; the other fields keep their defaults until setData or a direct
         * assignment fills them.
         */
        public TravelContactsAttr(String key){
            if(PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "a2244e47e6439915f0e1e34781678d91", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)){
                PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "a2244e47e6439915f0e1e34781678d91", new Class[]{String.class}, Void.TYPE);
            }else{
                this.key = key;
            }
        }

        /**
         * Copies every field from the argument, including key. dictionary is assigned by
         * reference, so both attributes share one map afterwards.
         */
        public void setData(TravelContactsAttr travelContactsAttr){
            if(PatchProxy.isSupport(new Object[]{travelContactsAttr}, this, changeQuickRedirect, false, "37c071ef7bbcf795eff4ba6fef11c23b", 4611686018427387904L, new Class[]{TravelContactsAttr.class}, Void.TYPE)){
                PatchProxy.accessDispatch(new Object[]{travelContactsAttr}, this, changeQuickRedirect, false, "37c071ef7bbcf795eff4ba6fef11c23b", new Class[]{TravelContactsAttr.class}, Void.TYPE);
            }else{
                this.key = travelContactsAttr.key;
                this.label = travelContactsAttr.label;
                this.placeholder = travelContactsAttr.placeholder;
                this.type = travelContactsAttr.type;
                this.defaultValue = travelContactsAttr.defaultValue;
                this.dictionary = travelContactsAttr.dictionary;
                this.refKey = travelContactsAttr.refKey;
            }
        }

        /**
         * An empty dataStr gives null, which makes KeyDataStrData.getDesc fall back to the
         * dictionary form. Otherwise the value is grouped by doSegmentationProcess using this
         * attribute's key, and is prefixed by label and a space when isNeedKey is set.
         */
        public String getDesc(String dataStr, boolean isNeedKey){
            if(PatchProxy.isSupport(new Object[]{dataStr, new Byte(isNeedKey ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8f6d0ce75779477900cc9fb174a90167", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, String.class)){
                return (String) PatchProxy.accessDispatch(new Object[]{dataStr, new Byte(isNeedKey ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8f6d0ce75779477900cc9fb174a90167", new Class[]{String.class, Boolean.TYPE}, String.class);
            }
            if(TextUtils.isEmpty(dataStr)){
                return null;
            }
            dataStr = this.doSegmentationProcess(key, dataStr);
            StringBuilder sb = new StringBuilder();
            if(isNeedKey){
                sb.append(this.label).append(SEGMENT_STR);
            }
            sb.append(dataStr);
            return sb.toString();
        }

        /**
         * Renders each sub-value whose sub-key has a non-empty label in keyRequiredData's
         * dictionary, in dataStrMap order, grouping each value by its sub-key and joining lines
         * with LINE_STR. Without a dictionary every entry is skipped and the result is an empty
         * string rather than null, which callers' isEmpty checks treat as nothing to show.
         */
        public String getDesc(Map<String, String> dataStrMap, KeyRequiredData keyRequiredData, boolean isNeedKey){
            if(PatchProxy.isSupport(new Object[]{dataStrMap, keyRequiredData, new Byte(isNeedKey ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2b15adba3fc67516be793ab14f9899e0", 4611686018427387904L, new Class[]{Map.class, KeyRequiredData.class, Boolean.TYPE}, String.class)){
                return (String) PatchProxy.accessDispatch(new Object[]{dataStrMap, keyRequiredData, new Byte(isNeedKey ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2b15adba3fc67516be793ab14f9899e0", new Class[]{Map.class, KeyRequiredData.class, Boolean.TYPE}, String.class);
            }
            if(dataStrMap == null || dataStrMap.isEmpty()){
                return null;
            }
            StringBuilder sb = new StringBuilder();
            boolean isFirst = true;
            for(String k : dataStrMap.keySet()){
                String v = dataStrMap.get(k);
                String dictionaryStr = null;
                if(keyRequiredData != null && keyRequiredData.dictionary != null){
                    dictionaryStr = keyRequiredData.dictionary.get(k);
                }
                if(TextUtils.isEmpty(dictionaryStr)){
                    continue;
                }
                v = this.doSegmentationProcess(k, v);
                if(TextUtils.isEmpty(v)){
                    continue;
                }

                if(isFirst){
                    isFirst = false;
                }else{
                    sb.append(LINE_STR);
                }
                if(isNeedKey){
                    sb.append(dictionaryStr).append(SEGMENT_STR);
                }
                sb.append(v);
            }
            return sb.toString();
        }

        /**
         * Only mobile and ID-card ("0") keys are grouped, with the 3-4-4 and 6-8-4 lengths; every
         * other value is returned unchanged.
         */
        private String doSegmentationProcess(String key, String val) {
            if(PatchProxy.isSupport(new Object[]{key, val}, this, changeQuickRedirect, false, "cf25642a6af8a058d63b0274d3263d17", 4611686018427387904L, new Class[]{String.class, String.class}, String.class)){
                return (String) PatchProxy.accessDispatch(new Object[]{key, val}, this, changeQuickRedirect, false, "cf25642a6af8a058d63b0274d3263d17", new Class[]{String.class, String.class}, String.class);
            }else{
            if (TextUtils.equals(TravelContactsAttr.MOBILE_KEY, key)) {
                    val = TravelCompatUtils.insertSeparators(val,TravelContactsAttr.MOBILE_SEGMENT_ARRAY, SEGMENT_STR);
            }else if(TextUtils.equals(TravelContactsAttr.ID_CARD_KEY, key)){
                    val = TravelCompatUtils.insertSeparators(val,TravelContactsAttr.ID_CARD_SEGMENT_ARRAY, SEGMENT_STR);
            }
            return val;
            }
        }

        /**
         * Separator between sub-value lines in the dictionary form of getDesc.
         */
        public static final String LINE_STR = "\n";
    }

    /**
     * Minimal mutable Map.Entry built by getMapDisplayEntry. The key is fixed at construction and
     * the value stays null until setValue is called; setValue returns the new value. It defines no
     * equals or hashCode, so instances compare by identity.
     */
    public static class RequiredMapEntry<K, V> implements Map.Entry<K, V> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public RequiredMapEntry(K key) {
            if(PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "a7e2048535a89c3c03c5cc9ec3f1d20e", 6917529027641081856L, new Class[]{Object.class}, Void.TYPE)){
                PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "a7e2048535a89c3c03c5cc9ec3f1d20e", new Class[]{Object.class}, Void.TYPE);
            }else{
            this.key = key;
            }
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public V setValue(V v) {
            value = v;
            return value;
        }

        private K key;
        private V value;
    }

}
