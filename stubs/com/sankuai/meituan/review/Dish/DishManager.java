// Stand-in for the review library's DishManager: the dishes the user has named in reviews, newest
// first, for this run of the app; getDishes() ends with the slot for adding one.
package com.sankuai.meituan.review.Dish;

import java.util.ArrayList;
import java.util.List;

public final class DishManager {
    private static final DishManager INSTANCE = new DishManager();

    private final List<String> names = new ArrayList<>();

    private DishManager() {
    }

    public static DishManager getInstance() {
        return INSTANCE;
    }

    /** The dishes, then the add slot (id 0, no name). */
    public synchronized List<OrderReviewSpecialDish> getDishes() {
        List<OrderReviewSpecialDish> dishes = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) dishes.add(new OrderReviewSpecialDish(i + 1, names.get(i)));
        dishes.add(new OrderReviewSpecialDish(0, null));
        return dishes;
    }

    /** Puts the dish first (once). */
    public synchronized void addDish(String name) {
        if (name == null || name.trim().isEmpty()) return;
        names.remove(name);
        names.add(0, name);
    }

    public synchronized boolean contains(String name) {
        return names.contains(name);
    }

    /** The dishes whose names contain keyword. */
    public synchronized List<String> search(String keyword) {
        List<String> found = new ArrayList<>();
        for (String name : names) {
            if (keyword == null || name.contains(keyword)) found.add(name);
        }
        return found;
    }
}
