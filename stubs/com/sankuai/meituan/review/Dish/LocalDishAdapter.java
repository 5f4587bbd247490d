// Stand-in for the review library's LocalDishAdapter: dish names the user named before; the ones
// already chosen are marked.
package com.sankuai.meituan.review.Dish;

import android.content.Context;

import java.util.List;

public class LocalDishAdapter extends KeywordAdapter<String> {
    private List<String> selectedDishes;

    public LocalDishAdapter(Context context) {
        super(context);
    }

    public void setSelectedDishes(List<String> selectedDishes) {
        this.selectedDishes = selectedDishes;
        notifyDataSetChanged();
    }

    @Override
    String label(String item) {
        return selectedDishes != null && selectedDishes.contains(item) ? item + " \u2713" : item;
    }
}
