/*
 * Adapts one TravelContactsData record to the ISelectItemData interface, pairing it with a map of
 * per-field KeyRequiredData that marks fields as required and, for credentials, lists the offered
 * types. The constructor indexes the record's visitorAttr entries by key. getKeyInfo supplies the
 * name, getId the visitor id, and getDetailInfo a multi-line summary that is built only after
 * isInfoComplete accepts every required field. The static helpers getDictionaryOptions and
 * getSelectedCredentialType decide which credential types are offered and which one is shown, and
 * they read the tables in ContactFieldConfig. Each method first lets PatchProxy return a
 * replacement result.
 */
package com.meituan.android.travel.contacts.decadent;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.contacts.model.bean.ISelectItemData;
import com.meituan.android.contacts.utils.CredentialUtils;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData.KeyDataStrData;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData.KeyRequiredData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ValidateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

public final class ContactSelectItem implements Serializable, ISelectItemData<TravelContactsData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The wrapped record; getReal returns it, and the validators in isInfoComplete look fields up
     * on it rather than in valuesByKey.
     */
    private TravelContactsData contactsData;
    /**
     * Field key to its requirement settings; its iteration order sets the line order in
     * getDetailInfo, and both getDetailInfo and isInfoComplete ignore entries whose value is null.
     */
    private Map<String, KeyRequiredData> requiredFields;
    /**
     * visitorAttr entries indexed by key; only getDetailInfo reads this map.
     */
    private Map<String, KeyDataStrData> valuesByKey;

    @Override
    public final CharSequence getAttachInfo(Context context) {
        // No attached text is given for any item.
        return null;
    }

    @Override
    public final Object getReal() {
        // Returns the stored reference itself, not a copy.
        return this.contactsData;
    }

    @Override
    public final boolean enableSelect() {
        // Every item is selectable, even one for which isInfoComplete is false.
        return true;
    }

    public ContactSelectItem(TravelContactsData travelContactsData, Map<String, KeyRequiredData> map) {
        if (PatchProxy.isSupport(new Object[]{travelContactsData, map}, this, changeQuickRedirect, false, "306e920260a645bae649579069c1409b", 6917529027641081856L, new Class[]{TravelContactsData.class, Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelContactsData, map}, this, changeQuickRedirect, false, "306e920260a645bae649579069c1409b", new Class[]{TravelContactsData.class, Map.class}, Void.TYPE);
            return;
        }
        // Both references are stored as passed, not copied, so later changes the caller makes to
        // the map show up here.
        this.contactsData = travelContactsData;
        this.requiredFields = map;
        // Always a fresh HashMap, left empty when the record is null or has no visitorAttr, so
        // getDetailInfo can test it without a null check.
        this.valuesByKey = new HashMap();
        if (travelContactsData != null && !CollectionUtils2.isEmpty(travelContactsData.visitorAttr)) {
            for (KeyDataStrData keyDataStrData : travelContactsData.visitorAttr) {
                // If two attributes share a key, the later one replaces the earlier.
                this.valuesByKey.put(keyDataStrData.key, keyDataStrData);
            }
        }
    }

    public final CharSequence getKeyInfo(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4efd2017e6d4d0f2586592ea3e084eb4", 4611686018427387904L, new Class[]{Context.class}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4efd2017e6d4d0f2586592ea3e084eb4", new Class[]{Context.class}, CharSequence.class);
        }
        // Reads contactsData without a null check, so this item must wrap a non-null record even
        // though the constructor accepts null.
        KeyDataStrData keyDataStrDataByKey = this.contactsData.getKeyDataStrDataByKey("name");
        CharSequence charSequence = keyDataStrDataByKey == null ? null : keyDataStrDataByKey.dataStr;
        // A missing name entry and an empty name both give "" rather than null.
        if (TextUtils.isEmpty(charSequence)) {
            return "";
        }
        return charSequence;
    }

    public final CharSequence getId(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "df2fe6b13a73284adf71ddaa32cf3477", 4611686018427387904L, new Class[]{Context.class}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "df2fe6b13a73284adf71ddaa32cf3477", new Class[]{Context.class}, CharSequence.class);
        }
        return String.valueOf(this.contactsData.visitorId);
    }

    public final CharSequence getDetailInfo(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "0be02e29f053e7ae89ba58c9621fa988", 4611686018427387904L, new Class[]{Context.class}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "0be02e29f053e7ae89ba58c9621fa988", new Class[]{Context.class}, CharSequence.class);
        } else if (CollectionUtils2.isEmpty(this.requiredFields) || CollectionUtils2.isEmpty(this.valuesByKey)) {
            return null;
        } else {
            Iterator it = this.requiredFields.entrySet().iterator();
            // isInfoComplete runs only after the emptiness checks, so records without settings
            // never reach the validators from here.
            if (it == null || !isInfoComplete()) {
                return null;
            }
            // LinkedHashMap keeps the lines in the order the fields were visited; a repeated label
            // replaces the earlier value but keeps its first position.
            Map<String, String> linkedHashMap = new LinkedHashMap();
            // Width in characters that formatEntries pads labels to; each visited field overwrites
            // it, so the last field sets the width, not the widest one.
            int i = 0;
            while (it.hasNext()) {
                int length;
                String label;
                String value;
                Entry entry = (Entry) it.next();
                String key = (String) entry.getKey();
                // name and credentials never get their own line: the name is what getKeyInfo
                // returns, and the credential number is printed under the credentialsType entry.
                if (((KeyRequiredData) entry.getValue()) != null && !key.equalsIgnoreCase("name") && !key.equalsIgnoreCase("credentials")) {
                    if (key.equalsIgnoreCase("credentialsType")) {
                        String credentialNumber;
                        KeyDataStrData keyDataStrData = this.valuesByKey.get("credentials");
                        // getSelectedCredentialType never returns an empty code ("0" at worst) and
                        // prefers a type that has an acceptable number.
                        String credentialType = getSelectedCredentialType(this.requiredFields.get("credentialsType"), keyDataStrData);
                        // The width comes from the type code, not from its display name: for code
                        // "0" the length is 1, so i becomes 1.
                        if (credentialType.length() <= 3) {
                            length = credentialType.length();
                        } else {
                            length = 3;
                        }
                        // Without a credentials entry, any numbers, or a type code, no number is
                        // found and no credential line is added.
                        if (keyDataStrData == null || CollectionUtils2.isEmpty(keyDataStrData.dataStrMap) || TextUtils.isEmpty(credentialType)) {
                            credentialNumber = null;
                        } else {
                            credentialNumber = keyDataStrData.dataStrMap.get(credentialType);
                        }
                        // The line is added only when the chosen type has a number, and its label
                        // is that type's name from ContactFieldConfig.credentialTypeNames.
                        if (!TextUtils.isEmpty(credentialNumber)) {
                            linkedHashMap.put(ContactFieldConfig.credentialTypeNames.get(credentialType), credentialNumber);
                        }
                        i = length;
                    } else {
                        KeyDataStrData fieldData = this.valuesByKey.get(key);
                        label = ContactFieldConfig.shortHintsByKey.get(key);
                        // A field with no attribute value still gets a line, with an empty value.
                        if (fieldData == null) {
                            value = "";
                        } else {
                            value = fieldData.dataStr;
                        }
                        // A label missing from shortHintsByKey leaves the width unchanged;
                        // otherwise the width is the label length capped at 3, so a two-character
                        // label gives 2.
                        if (TextUtils.isEmpty(label)) {
                            length = i;
                        } else if (label.length() <= 3) {
                            length = label.length();
                        } else {
                            length = 3;
                        }
                        linkedHashMap.put(label, value);
                        i = length;
                    }
                }
            }
            // If i is still 0, for instance when no field set a width, formatEntries returns null.
            return formatEntries(i, linkedHashMap);
        }
    }

    /**
     * Returns false at the first required field whose value fails its check, and true otherwise;
     * an empty settings map counts as complete.
     */
    public final boolean isInfoComplete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "796e7fdb14d5721846c1bc0d0b7df196", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "796e7fdb14d5721846c1bc0d0b7df196", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (CollectionUtils2.isEmpty(this.requiredFields)) {
            return true;
        } else {
            for (Entry entry : this.requiredFields.entrySet()) {
                String str = (String) entry.getKey();
                KeyRequiredData keyRequiredData = (KeyRequiredData) entry.getValue();
                // Only fields marked required are checked, and keys compare case-insensitively;
                // credentialsType and any key without a branch below are skipped.
                if (keyRequiredData != null && keyRequiredData.required) {
                    boolean valid;
                    if (str.equalsIgnoreCase("name")) {
                        // Each field check has its own PatchProxy hook, so one rule can be
                        // replaced while the rest still run.
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f24c3783133f2bfd4fc8ab0434ff9e63", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                            valid = ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f24c3783133f2bfd4fc8ab0434ff9e63", new Class[0], Boolean.TYPE)).booleanValue();
                        } else {
                            KeyDataStrData nameData = this.contactsData.getKeyDataStrDataByKey("name");
                            String name = nameData == null ? null : nameData.dataStr;
                            // A missing name entry or null text fails before the validator is
                            // called.
                            if (name == null || !CollectionUtils2.isValidName(name, CollectionUtils2.NameMode.NORMAL)) {
                                valid = false;
                            } else {
                                valid = true;
                            }
                        }
                        if (!valid) {
                            return false;
                        }
                    } else if (str.equalsIgnoreCase("mobile")) {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8f71386f3af47dc813b3001226b04bf7", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                            valid = ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8f71386f3af47dc813b3001226b04bf7", new Class[0], Boolean.TYPE)).booleanValue();
                        } else {
                            // mobile, address, email, postCode and gender follow the same pattern
                            // as name: a missing entry or null text fails, and otherwise the named
                            // validator decides.
                            KeyDataStrData mobileData = this.contactsData.getKeyDataStrDataByKey("mobile");
                            String mobile = mobileData == null ? null : mobileData.dataStr;
                            if (mobile == null || !ValidateUtils.isValidPhone(mobile)) {
                                valid = false;
                            } else {
                                valid = true;
                            }
                        }
                        if (!valid) {
                            return false;
                        }
                    } else if (str.equalsIgnoreCase("address")) {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8215530bd82c29b3be040d470b1a8712", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                            valid = ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8215530bd82c29b3be040d470b1a8712", new Class[0], Boolean.TYPE)).booleanValue();
                        } else {
                            KeyDataStrData addressData = this.contactsData.getKeyDataStrDataByKey("address");
                            String address = addressData == null ? null : addressData.dataStr;
                            if (address == null || !CollectionUtils2.isValidAddress(address)) {
                                valid = false;
                            } else {
                                valid = true;
                            }
                        }
                        if (!valid) {
                            return false;
                        }
                    } else if (str.equalsIgnoreCase("email")) {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "56d432ba6d9403c7d61263c0202b4876", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                            valid = ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "56d432ba6d9403c7d61263c0202b4876", new Class[0], Boolean.TYPE)).booleanValue();
                        } else {
                            KeyDataStrData emailData = this.contactsData.getKeyDataStrDataByKey("email");
                            String email = emailData == null ? null : emailData.dataStr;
                            if (email == null || !ValidateUtils.isValidEmail(email)) {
                                valid = false;
                            } else {
                                valid = true;
                            }
                        }
                        if (!valid) {
                            return false;
                        }
                    } else if (str.equalsIgnoreCase("postCode")) {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "356704b521fc74c3724296424f90df0c", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                            valid = ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "356704b521fc74c3724296424f90df0c", new Class[0], Boolean.TYPE)).booleanValue();
                        } else {
                            KeyDataStrData postCodeData = this.contactsData.getKeyDataStrDataByKey("postCode");
                            String postCode = postCodeData == null ? null : postCodeData.dataStr;
                            if (postCode == null || !CollectionUtils2.isValidCode(postCode)) {
                                valid = false;
                            } else {
                                valid = true;
                            }
                        }
                        if (!valid) {
                            return false;
                        }
                    } else if (str.equalsIgnoreCase("gender")) {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6cb6d1723654b5f4d55df4689cfdec69", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                            valid = ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6cb6d1723654b5f4d55df4689cfdec69", new Class[0], Boolean.TYPE)).booleanValue();
                        } else {
                            KeyDataStrData genderData = this.contactsData.getKeyDataStrDataByKey("gender");
                            String gender = genderData == null ? null : genderData.dataStr;
                            if (gender == null || !CollectionUtils2.isValidGender(gender)) {
                                valid = false;
                            } else {
                                valid = true;
                            }
                        }
                        if (!valid) {
                            return false;
                        }
                    } else if (str.equalsIgnoreCase("pinyin")) {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a111815947b77feced7b87568632ed87", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                            valid = ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a111815947b77feced7b87568632ed87", new Class[0], Boolean.TYPE)).booleanValue();
                        } else {
                            KeyDataStrData pinyinData = this.contactsData.getKeyDataStrDataByKey("pinyin");
                            CharSequence pinyin = pinyinData == null ? null : pinyinData.dataStr;
                            // Pinyin is checked only for being non-empty, with no format rule.
                            if (TextUtils.isEmpty(pinyin)) {
                                valid = false;
                            } else {
                                valid = true;
                            }
                        }
                        if (!valid) {
                            return false;
                        }
                    } else if (str.equalsIgnoreCase("credentialsType")) {
                        // The type is not validated on its own; the credentials branch accepts the
                        // record only if some offered type carries an acceptable number.
                        continue;
                    } else if (str.equalsIgnoreCase("credentials")) {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dbff0a07cf8cdfd4c485d9ab3ca72f8b", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                            valid = ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dbff0a07cf8cdfd4c485d9ab3ca72f8b", new Class[0], Boolean.TYPE)).booleanValue();
                        } else {
                            // complete as soon as one offered credential type has a valid number
                            valid = false;
                            KeyDataStrData credentialsData = this.contactsData.getKeyDataStrDataByKey("credentials");
                            // A missing credentials entry or an empty number map leaves valid
                            // false.
                            if (!(credentialsData == null || CollectionUtils2.isEmpty(credentialsData.dataStrMap))) {
                                KeyRequiredData credentialsTypeData = this.requiredFields.get("credentialsType");
                                // Offered types here come only from the credentialsType
                                // dictionary, with no fallback to credentialTypeNames, so a
                                // required credentials field without that dictionary always fails.
                                if (!(credentialsTypeData == null || CollectionUtils2.isEmpty(credentialsTypeData.dictionary))) {
                                    // Types are tried in the dictionary's iteration order, and the
                                    // loop stops at the first one accepted.
                                    for (Entry typeEntry : credentialsTypeData.dictionary.entrySet()) {
                                        String type = (String) typeEntry.getKey();
                                        if (!TextUtils.isEmpty(type)) {
                                            String number = credentialsData.dataStrMap.get(type);
                                            if (!TextUtils.isEmpty(number)) {
                                                // Type "0" is accepted when
                                                // CredentialUtils.getIdCardError returns empty, type
                                                // "1" when CollectionUtils2.isValidCode passes, and
                                                // any other type when its number is non-empty.
                                                if (type.equalsIgnoreCase("0")) {
                                                    if (TextUtils.isEmpty(CredentialUtils.getIdCardError(number))) {
                                                        valid = true;
                                                        break;
                                                    }
                                                } else if (type.equalsIgnoreCase("1")) {
                                                    if (CollectionUtils2.isValidCode(number)) {
                                                        valid = true;
                                                        break;
                                                    }
                                                } else if (!TextUtils.isEmpty(number)) {
                                                    valid = true;
                                                    break;
                                                }
                                            } else {
                                                continue;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (!valid) {
                            return false;
                        }
                    } else {
                        continue;
                    }
                }
            }
            // Reached only when no required field failed.
            return true;
        }
    }

    private String formatEntries(int i, Map<String, String> map) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), map}, this, changeQuickRedirect, false, "7517d67790afd2db4c3afe5f2c55dbcd", 4611686018427387904L, new Class[]{Integer.TYPE, Map.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), map}, this, changeQuickRedirect, false, "7517d67790afd2db4c3afe5f2c55dbcd", new Class[]{Integer.TYPE, Map.class}, String.class);
        } else if (i <= 0 || CollectionUtils2.isEmpty((Map) map)) {
            return null;
        } else {
            Iterator it = map.entrySet().iterator();
            if (it == null) {
                return null;
            }
            StringBuilder stringBuilder = new StringBuilder();
            boolean notFirst = false;
            while (it.hasNext()) {
                // Lines are joined with "\n", with none before the first line or after the last.
                if (notFirst) {
                    stringBuilder.append("\n");
                }
                Entry entry = (Entry) it.next();
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                // A null or empty label counts as length 0.
                int length = TextUtils.isEmpty(key) ? 0 : key.length();
                // pad short labels so the values line up
                if (length < i) {
                    // Each missing character adds two spaces. With i = 3, a two-character label
                    // gets one pad, giving the label, four spaces, then the value; labels as long
                    // as i or longer get only the two-space separator.
                    for (int pad = 0; pad < i - length; pad++) {
                        key = key + "  ";
                    }
                }
                stringBuilder.append(key + "  " + value);
                notFirst = true;
            }
            return stringBuilder.toString();
        }
    }

    /**
     * Returns a new LinkedHashMap on each call, so callers may change it freely: it holds the
     * field's own dictionary when the field is non-null, required and has entries, and otherwise a
     * copy of credentialTypeNames in its stored order.
     */
    public static Map<String, String> getDictionaryOptions(KeyRequiredData keyRequiredData) {
        if (PatchProxy.isSupport(new Object[]{keyRequiredData}, null, changeQuickRedirect, true, "c514c855da15eab4989617029d77de81", 4611686018427387904L, new Class[]{KeyRequiredData.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{keyRequiredData}, null, changeQuickRedirect, true, "c514c855da15eab4989617029d77de81", new Class[]{KeyRequiredData.class}, Map.class);
        }
        Map linkedHashMap = new LinkedHashMap();
        // A dictionary on a field that is not required is ignored, and the defaults are used
        // instead.
        if (keyRequiredData == null || !keyRequiredData.required || CollectionUtils2.isEmpty(keyRequiredData.dictionary)) {
            // Copies entry by entry, so the returned map is separate from the shared table and can
            // be modified.
            for (Entry entry : ContactFieldConfig.credentialTypeNames.entrySet()) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        } else {
            for (Entry entry2 : keyRequiredData.dictionary.entrySet()) {
                linkedHashMap.put(entry2.getKey(), entry2.getValue());
            }
        }
        return linkedHashMap;
    }

    // the first credential type with a valid number, else the first offered type, else "0"
    public static String getSelectedCredentialType(KeyRequiredData keyRequiredData, KeyDataStrData keyDataStrData) {
        if (PatchProxy.isSupport(new Object[]{keyRequiredData, keyDataStrData}, null, changeQuickRedirect, true, "f4cf6edd2e136d93cfeb5bb15fcb3220", 4611686018427387904L, new Class[]{KeyRequiredData.class, KeyDataStrData.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{keyRequiredData, keyDataStrData}, null, changeQuickRedirect, true, "f4cf6edd2e136d93cfeb5bb15fcb3220", new Class[]{KeyRequiredData.class, KeyDataStrData.class}, String.class);
        }
        // Options come from getDictionaryOptions, so without a usable dictionary they are the
        // default codes, starting with "0".
        Iterator it = getDictionaryOptions(keyRequiredData).entrySet().iterator();
        String firstType = null;
        String selectedType;
        // A null or empty dataStrMap is treated the same as a missing keyDataStrData.
        if (keyDataStrData != null && !CollectionUtils2.isEmpty(keyDataStrData.dataStrMap)) {
            // Walks the options in order; selectedType holds the current code and is replaced by
            // firstType if the loop runs out.
            while (true) {
                if (!it.hasNext()) {
                    selectedType = firstType;
                    break;
                }
                selectedType = (String) ((Entry) it.next()).getKey();
                if (!TextUtils.isEmpty(selectedType)) {
                    // firstType remembers the first non-empty code, which is the answer when no
                    // code has an acceptable number.
                    if (TextUtils.isEmpty(firstType)) {
                        firstType = selectedType;
                    }
                    String number = keyDataStrData.dataStrMap.get(selectedType);
                    // Acceptance matches isInfoComplete: "0" needs no getIdCardError message, "1"
                    // must pass isValidCode, and any other code needs only a non-empty number.
                    // Example: with the default options and numbers only under "1" (one that fails
                    // isValidCode) and "3", codes "0" and "1" are passed over and "3" is returned.
                    if (!TextUtils.isEmpty(number) && (selectedType.equalsIgnoreCase("0")
                            ? TextUtils.isEmpty(CredentialUtils.getIdCardError(number))
                            : !selectedType.equalsIgnoreCase("1") || CollectionUtils2.isValidCode(number))) {
                        break;
                    }
                }
            }
        } else if (it.hasNext()) {
            // Without numbers, the first offered code is chosen, for example "0" with the default
            // options.
            selectedType = (String) ((Entry) it.next()).getKey();
        } else {
            selectedType = null;
        }
        // An empty choice, as when every offered code is empty, becomes "0", so the result is
        // never null or empty.
        return TextUtils.isEmpty(selectedType) ? "0" : selectedType;
    }
}
