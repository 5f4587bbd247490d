// Stand-in for the model library's QueryFilter: the filters chosen on a list, key to value, sent
// as query parameters.
package com.sankuai.meituan.model.datarequest;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class QueryFilter extends LinkedHashMap<String, String> {

    public QueryFilter() {
    }

    /** Adds each filter with a value as a query parameter of builder. */
    public void appendParams(Uri.Builder builder) {
        for (Map.Entry<String, String> entry : entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
    }
}
