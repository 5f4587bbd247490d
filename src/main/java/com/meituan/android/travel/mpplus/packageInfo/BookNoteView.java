/*
 * Renders the booking notes as a vertical list of category views, one per BookNoteCategory held in
 * the model. createView inflates the container and sets up a BookNoteViewBuilder whose expand and
 * phone-dialog callbacks are turned into presenter events. onViewReady rebuilds the list from
 * scratch each time, putting a divider between categories. The model is filled by
 * BookNotePresenter.bindDeal, so the list stays empty until a deal is bound.
 */
package com.meituan.android.travel.mpplus.packageInfo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.mpplus.bean.MpplusDeal;
import com.meituan.android.travel.utils.TravelCompatUtils;

import java.util.List;

/**
 * 预定须知的整体外观，由多个分类View组成。
 */
public class BookNoteView extends BaseRipperView<ValueHolder<List<MpplusDeal.BookNoteCategory>>, BookNotePresenter> {
    public BookNoteView(Context context) {
        super(context);
    }

    /**
     * Root view returned from createView; onViewReady depends on it being set first.
     */
    private LinearLayout categoryContainer;
    /**
     * Builds each category row and raises the expand and phone-dialog callbacks.
     */
    private BookNoteViewBuilder bookNoteListBuilder;

    @Override
    public final ValueHolder<List<MpplusDeal.BookNoteCategory>> createModel() {
        return new ValueHolder<>();
    }   // Model，返回List<MpplusDeal.BookNoteCategory>

    @Override
    public final View createView(Bundle argument, ViewGroup container) {
        categoryContainer = (LinearLayout) LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__mpplus_booknote_list_block, container, false);
        bookNoteListBuilder = new BookNoteViewBuilder(container.getContext());
        // Every expand change, whether expanding or collapsing, sends the same
        // PackageInfoPlaceholder event.
        bookNoteListBuilder.expandListener = new BookNoteViewBuilder.ExpandListener() {
            @Override
            public void onExpandChanged(boolean expanded) {
                getPresenter().onEvent(new PackageInfoPlaceholder());
            }
        };
        bookNoteListBuilder.dialogListener = new BookNoteViewBuilder.PhoneDialogListener() {
            @Override
            public void onPhoneDialogShown() {
                getPresenter().onEvent(new BookNoteEvent());
            }
        };
        return categoryContainer;
    }

    @Override
    public final void onViewReady(View contentView, Bundle argument, ViewGroup container) {
        // Clearing first keeps repeated onViewReady calls from stacking duplicate rows.
        categoryContainer.removeAllViews();
        List<MpplusDeal.BookNoteCategory> categoryList = getModel().getValue();
        if (TravelCompatUtils.isCollectionEmpty(categoryList)) {
            return;
        }
        for (MpplusDeal.BookNoteCategory category : categoryList) {
            // Categories for which the builder returns null are skipped, along with their divider.
            View view = bookNoteListBuilder.createCategoryView(container, category);
            if (view != null) {
                categoryContainer.addView(view);
                // A divider follows every added category, so the last child is always a divider.
                addDivider(container);
            }
        }
        // Drops the trailing divider. For 3 categories there are 6 children, and removing index 5
        // leaves category, divider, category, divider, category. The guard avoids calling
        // removeViewAt(-1) when no view was added.
        if (categoryContainer.getChildCount() > 0) {
            categoryContainer.removeViewAt(categoryContainer.getChildCount() - 1);
        }
    }

    private void addDivider(ViewGroup viewGroup) {
        View divider = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.trip_travel__mpplus_booknote_category_divider, null, false);
        categoryContainer.addView(divider);
    }
}
