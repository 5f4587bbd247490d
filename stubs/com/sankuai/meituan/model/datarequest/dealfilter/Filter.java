// Stand-in for the model library's deal Filter: one filter of a deal list's filter menu, its
// query key and its values (value key to shown name, in order).
package com.sankuai.meituan.model.datarequest.dealfilter;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class Filter implements Serializable {
    private String key;
    private String name;
    /** The key the chosen value is sent under. */
    private String selectKey;
    /** How the values are chosen: "checkbox", "rangeselect", "checklist", "laylist"... */
    private String type;
    private LinkedHashMap<String, String> values;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getSelectKey() {
        return selectKey;
    }

    public String getType() {
        return type;
    }

    public LinkedHashMap<String, String> getValues() {
        return values;
    }
}
