// Stand-in for the model library's CollectionUtils: null-safe checks on collections.
package com.sankuai.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** A new list of the array's elements; empty for null. */
    public static <T> List<T> toList(T[] array) {
        List<T> list = new ArrayList<>();
        if (array != null) Collections.addAll(list, array);
        return list;
    }
}
