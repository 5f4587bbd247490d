// Stand-in for the review library's DishSearchAdapter: the dishes a search found, by name.
package com.sankuai.meituan.review.Dish;

import android.content.Context;

import java.util.List;

public class DishSearchAdapter extends KeywordAdapter<Dish> {

    public DishSearchAdapter(Context context, List<Dish> dishes) {
        super(context);
        setData(dishes);
    }

    @Override
    String label(Dish item) {
        return item.getName();
    }
}
