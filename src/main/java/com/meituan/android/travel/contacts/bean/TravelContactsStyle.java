/*
 * Holds display text for each contact field (label, placeholder and default value) together with
 * an optional ordered card-requirement map. The constructor creates an empty DisplayStyleData for
 * every key in TravelContactsKeyConfig's key list and for the credentials type key. As a result,
 * getDisplayStyleData returns null only for an empty key or a key outside that set.
 */
package com.meituan.android.travel.contacts.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class TravelContactsStyle implements Serializable {

    /**
     * This field is public, so code can assign it directly and bypass the null and clearing rules
     * in setCardRequiredMap.
     */
    public LinkedHashMap<String, String> cardRequiredMap;
    private HashMap<String, DisplayStyleData> displayStyle;

    public TravelContactsStyle() {
        cardRequiredMap = null;
        displayStyle = new HashMap<String, DisplayStyleData>();
        for(String tmpKey : TravelContactsKeyConfig.getKeyList()){
            displayStyle.put(tmpKey, new DisplayStyleData());
        }
        displayStyle.put(TravelContactsKeyConfig.CREDENTIALS_TYPE_KEY, new DisplayStyleData());
    }

    /**
     * A null argument leaves the current map in place. A different map first clears the old one,
     * which also empties it for anyone else holding that reference.
     */
    public final void setCardRequiredMap(LinkedHashMap<String, String> cardRequiredMap) {
        if(cardRequiredMap == null){
            return;
        }
        if(this.cardRequiredMap != null && this.cardRequiredMap != cardRequiredMap){
            this.cardRequiredMap.clear();
            this.cardRequiredMap = null;
        }
        this.cardRequiredMap = cardRequiredMap;
    }

    public final DisplayStyleData getDisplayStyleData(String inputKey) {
        DisplayStyleData returnValue = null;
        if(!TextUtils.isEmpty(inputKey) && displayStyle != null){
            returnValue = displayStyle.get(inputKey);
        }
        return returnValue;
    }

    public static class DisplayStyleData implements Serializable{
        public String label = null;
        public String placeholder = null;
        public String defaultValue = null;

    }
}
