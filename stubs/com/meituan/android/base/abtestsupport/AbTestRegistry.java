// Stand-in for the larger app's A/B test registry: the tests each page takes part in.
package com.meituan.android.base.abtestsupport;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AbTestRegistry {

    private static final Map<String, List<ABTestBean>> TESTS = new ConcurrentHashMap<>();

    private AbTestRegistry() {
    }

    public static synchronized void register(String page, ABTestBean test) {
        List<ABTestBean> list = TESTS.get(page);
        if (list == null) {
            list = new ArrayList<>();
            TESTS.put(page, list);
        }
        list.add(test);
    }

    public static synchronized List<ABTestBean> getTests(String page) {
        List<ABTestBean> list = TESTS.get(page);
        return list == null ? new ArrayList<ABTestBean>() : new ArrayList<>(list);
    }
}
