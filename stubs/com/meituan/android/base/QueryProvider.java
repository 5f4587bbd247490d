// Stand-in for the larger app's session query: the list query of the current session (city and
// the filters the user chose), kept in memory. Like the host's, it always carries a sort (the
// default order until one is chosen).
package com.meituan.android.base;

import com.sankuai.meituan.model.datarequest.Query;

public class QueryProvider {

    private volatile Query query = newQuery();

    public Query getQuery() {
        return query;
    }

    public void setQuery(Query query) {
        this.query = query == null ? newQuery() : query;
    }

    private static Query newQuery() {
        Query query = new Query();
        query.setSort(Query.Sort.defaults);
        return query;
    }
}
