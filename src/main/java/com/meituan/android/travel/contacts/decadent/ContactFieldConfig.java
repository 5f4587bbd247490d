/*
 * Holds static lookup tables for contact fields: an ordered list of field keys, two maps from
 * field key to a longer hint and to a short label, and an ordered map from credential type code to
 * display name. All four are filled once by the static initializer and read directly as public
 * fields. ContactSelectItem uses shortHintsByKey to label lines of its detail text, and uses
 * credentialTypeNames both to label credential lines and as its fallback list of credential types.
 * When PatchProxy.isSupport reports a replacement, the result of PatchProxy.accessDispatch is used
 * instead, either for the whole initializer or for a single table.
 */
package com.meituan.android.travel.contacts.decadent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Has only static members; the public constructor does nothing besides its PatchProxy check.
 */
public final class ContactFieldConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Field keys in a fixed order; the same nine keys appear in both hint maps.
     */
    public static final List<String> fieldNames;
    /**
     * Field key to the longer hint text for that field's input.
     */
    public static final Map<String, String> hintsByKey;
    /**
     * Field key to the short label; ContactSelectItem.getDetailInfo prints it before each value
     * and takes its padding width from the label's length, capped at three.
     */
    public static final Map<String, String> shortHintsByKey;
    /**
     * Credential type code to display name, in insertion order; getDictionaryOptions copies it
     * when a field offers no usable dictionary.
     */
    public static final Map<String, String> credentialTypeNames;

    public ContactFieldConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b871cbfea7488ebbbd6f976abcb5112a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b871cbfea7488ebbbd6f976abcb5112a", new Class[0], Void.TYPE);
        }
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "526a06ee22021ce84adfe71bbe3daa9e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "526a06ee22021ce84adfe71bbe3daa9e", new Class[0], Void.TYPE);
            // the patched initializer leaves the tables unset
            fieldNames = null;
            hintsByKey = null;
            shortHintsByKey = null;
            credentialTypeNames = null;
        } else {
            // fieldNames and the two hint maps are plain mutable collections, so any code that
            // adds or removes entries changes them for every reader.
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "3b51907f149d2c50adc45ec7208bff65", 4611686018427387904L, new Class[0], List.class)) {
                fieldNames = (List) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "3b51907f149d2c50adc45ec7208bff65", new Class[0], List.class);
            } else {
                fieldNames = new ArrayList();
                fieldNames.add("name");
                fieldNames.add("mobile");
                fieldNames.add("email");
                fieldNames.add("address");
                fieldNames.add("credentialsType");
                fieldNames.add("credentials");
                fieldNames.add("pinyin");
                fieldNames.add("gender");
                fieldNames.add("postCode");
            }
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0f4c4425ffd148285c2ed6429fb19888", 4611686018427387904L, new Class[0], Map.class)) {
                hintsByKey = (Map) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0f4c4425ffd148285c2ed6429fb19888", new Class[0], Map.class);
            } else {
                hintsByKey = new HashMap();
                hintsByKey.put("name", "请输入姓名");
                hintsByKey.put("mobile", "请输入手机号");
                hintsByKey.put("email", "请输入邮箱");
                hintsByKey.put("address", "请输入地址");
                hintsByKey.put("credentialsType", "请输入证件类型");
                hintsByKey.put("credentials", "请输入证件号");
                hintsByKey.put("pinyin", "请输入拼音姓名");
                hintsByKey.put("gender", "请输入性别");
                hintsByKey.put("postCode", "请输入邮编");
            }
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4dc782fb97b0ed9ecdc2630d7e811370", 4611686018427387904L, new Class[0], Map.class)) {
                shortHintsByKey = (Map) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4dc782fb97b0ed9ecdc2630d7e811370", new Class[0], Map.class);
            } else {
                shortHintsByKey = new HashMap();
                shortHintsByKey.put("name", "姓名");
                shortHintsByKey.put("mobile", "手机号");
                shortHintsByKey.put("email", "邮箱");
                shortHintsByKey.put("address", "地址");
                shortHintsByKey.put("credentialsType", "证件类型");
                shortHintsByKey.put("credentials", "证件号");
                shortHintsByKey.put("pinyin", "拼音姓名");
                shortHintsByKey.put("gender", "性别");
                shortHintsByKey.put("postCode", "邮编");
            }
            // Built in a local variable so that the final field is assigned exactly once, after
            // whichever branch ran.
            Map linkedHashMap;
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "541e9992989d2d37300adabe4cc6aed6", 4611686018427387904L, new Class[0], Map.class)) {
                linkedHashMap = (Map) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "541e9992989d2d37300adabe4cc6aed6", new Class[0], Map.class);
            } else {
                linkedHashMap = new LinkedHashMap();
                // Keys go in out of numeric order (0, 1, 3, 4, 5, 2); LinkedHashMap keeps that
                // order, so "2" is listed last and "0" stays first, which makes it the fallback
                // type in getSelectedCredentialType.
                linkedHashMap.put("0", "身份证");
                linkedHashMap.put("1", "护照");
                linkedHashMap.put("3", "台胞证");
                linkedHashMap.put("4", "港澳通行证");
                linkedHashMap.put("5", "大陆居民往来台湾通行证");
                linkedHashMap.put("2", "军官证");
                // In the default branch only this table is wrapped as unmodifiable, so calling put
                // on it throws UnsupportedOperationException; a map from the patched branch is
                // used exactly as returned.
                linkedHashMap = Collections.unmodifiableMap(linkedHashMap);
            }
            credentialTypeNames = linkedHashMap;
        }
    }
}
