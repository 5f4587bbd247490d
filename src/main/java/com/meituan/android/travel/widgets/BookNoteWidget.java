/*
 * Shows booking notes in a popup. The constructor sets the popup title and a compact-mode
 * BookNoteViewBuilder. setCategories fills a vertical LinearLayout inside the inherited scroll
 * view with one view per category that the builder returns. The container is created on the first
 * accepted call and reused after that, and each accepted call replaces all its children.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.travel.R;
import com.meituan.android.travel.mpplus.bean.MpplusDeal;
import com.meituan.android.travel.mpplus.packageInfo.BookNoteViewBuilder;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class BookNoteWidget extends BasePopup<List<MpplusDeal.BookNoteCategory>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private BookNoteViewBuilder itemBuilder;

    private LinearLayout itemContainer;

    private List<MpplusDeal.BookNoteCategory> categories;

    public BookNoteWidget(Context context) {
        super(context);
        // When PatchProxy reports a replacement for this constructor, the call is forwarded to it
        // and the setup below is skipped.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "74427cb94ff8379d73c6ac4953e1386e",6917529027641081856L,new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "74427cb94ff8379d73c6ac4953e1386e", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.itemBuilder = new BookNoteViewBuilder(context);
        this.itemBuilder.compactMode = true;
        this.titleView.setText(R.string.trip_travel__order_book_tips);
    }

    /**
     * Does nothing without a context or when the same list object is passed again. The check is by
     * reference, so changing a list in place and passing it back does not rebuild the views.
     */
    public final void setCategories(List<MpplusDeal.BookNoteCategory> categories) {
        if (PatchProxy.isSupport(new Object[]{categories}, this, changeQuickRedirect, false, "3b17a52dcf8cea404170c5ffe3211541",4611686018427387904L,new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{categories}, this, changeQuickRedirect, false, "3b17a52dcf8cea404170c5ffe3211541", new Class[]{List.class}, Void.TYPE);
        } else if (this.context2 != null && this.categories != categories) {
            if (this.itemContainer == null) {
                this.itemContainer = new LinearLayout(this.context2);
                this.itemContainer.setOrientation(LinearLayout.VERTICAL);
                // Clearing the scroll view first leaves the new container as its only child,
                // replacing whatever the popup held before.
                this.scrollView.removeAllViews();
                this.scrollView.addView(this.itemContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            this.categories = categories;
            // Old category views are dropped before rebuilding, and a null or empty list leaves
            // the container empty.
            this.itemContainer.removeAllViews();
            if (!TravelCompatUtils.isCollectionEmpty(categories)) {
                for (MpplusDeal.BookNoteCategory category : categories) {
                    View categoryView = this.itemBuilder.createCategoryView(this.itemContainer, category);
                    // Categories for which the builder yields no view are skipped.
                    if (categoryView != null) {
                        this.itemContainer.addView(categoryView);
                    }
                }
            }
        }
    }
}
