// Stand-in for the larger app's session query: the list query of the current session (city and
// the filters the user chose), kept in memory.
package com.meituan.android.base;

import com.sankuai.meituan.model.datarequest.Query;

public class QueryProvider {

    private volatile Query query = new Query();

    public Query getQuery() {
        return query;
    }

    public void setQuery(Query query) {
        this.query = query == null ? new Query() : query;
    }
}
