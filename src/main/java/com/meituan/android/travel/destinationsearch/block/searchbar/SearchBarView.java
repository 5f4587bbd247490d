/*
 * Builds the destination search bar, an input box plus a return button, and wires each to send an
 * action to SearchBarPresenter. Every text edit sends ClearSearchAction when the box is empty and
 * QueryKeywordAction with the whole text otherwise. The box's clear button sends
 * ClearSearchAction, and the return button sends CloseSearchAction. The view keeps no state of its
 * own: its model is an empty ValueHolder, and all effects happen in the presenter, which each
 * callback reaches through getPresenter() when it fires. In every method, a patch reported by
 * PatchProxy.isSupport runs instead of the body.
 */
package com.meituan.android.travel.destinationsearch.block.searchbar;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.destinationsearch.action.ClearSearchAction;
import com.meituan.android.travel.destinationsearch.action.CloseSearchAction;
import com.meituan.android.travel.destinationsearch.action.QueryKeywordAction;
import com.meituan.android.travel.scenicmap.block.search.ScenicMapSearchBox;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hotel.android.compat.util.TaggedTextWatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SearchBarView extends BaseRipperView<ValueHolder<Object>, SearchBarPresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SearchBarView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "392d2b521b5ab66d5b62d2a0e2e7e871", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "392d2b521b5ab66d5b62d2a0e2e7e871", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final ValueHolder<Object> createModel() {
        // The model is a new, empty ValueHolder; nothing in this view fills or reads it.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2373a973de85554f6744482b0990a73", 4611686018427387904L, new Class[0], ValueHolder.class) ? (ValueHolder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2373a973de85554f6744482b0990a73", new Class[0], ValueHolder.class) : new ValueHolder<>();
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "91bfaf4040eb6d17a6f3cbd47b643675", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "91bfaf4040eb6d17a6f3cbd47b643675", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated against the parent with attachToRoot false, so the root gets layout params from
        // the parent but is returned unattached.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_travel__destination_city_search_bar, viewGroup, false);
        final ScenicMapSearchBox scenicMapSearchBox = (ScenicMapSearchBox) inflate.findViewById(R.id.destination_city_search_box);
        Button button = (Button) inflate.findViewById(R.id.destination_city_search_return);
        // Pads the box 15dp on the left and 8dp on the right; top and bottom stay zero.
        scenicMapSearchBox.setPadding(DisplayUtils.dp2px(getContext2(), 15.0f), 0, DisplayUtils.dp2px(getContext2(), 8.0f), 0);
        // Only the after-change hook does work; the other two TextWatcher methods are empty. The
        // two tag strings are passed to TaggedTextWatcher's constructor as given.
        scenicMapSearchBox.addTextChangedListener(new TaggedTextWatcher("travel", "TRAVEL_SCENIC_MAP_SEARCH") {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.text.TextWatcher
            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override // android.text.TextWatcher
            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override // com.meituan.hotel.android.compat.util.TaggedTextWatcher
            public final void onAfterTextChanged(Editable editable) {
                if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, "4499b41e3d42353dc6b7c8a7e3197b9c", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, "4499b41e3d42353dc6b7c8a7e3197b9c", new Class[]{Editable.class}, Void.TYPE);
                } else if (TextUtils.isEmpty(editable.toString())) {
                    SearchBarView.this.getPresenter().onEvent(new ClearSearchAction());
                } else {
                    QueryKeywordAction queryKeywordAction = new QueryKeywordAction(editable.toString());
                    SearchBarView.this.getPresenter().onEvent(queryKeywordAction);
                }
            }
        });
        // Sends the same action as an emptied box, so the presenter handles both ways of clearing
        // alike.
        scenicMapSearchBox.setmClearButtonClickListener(new ScenicMapSearchBox.ClearButtonListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.meituan.android.travel.scenicmap.block.search.ScenicMapSearchBox.ClearButtonListener
            public final void onClear() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee61ebd4cc3367d4d698e836f633e235", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee61ebd4cc3367d4d698e836f633e235", new Class[0], Void.TYPE);
                    return;
                }
                ClearSearchAction clearSearchAction = new ClearSearchAction();
                SearchBarView.this.getPresenter().onEvent(clearSearchAction);
            }
        });
        // The return button ends the screen through the presenter rather than finishing it here.
        button.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "9a467c12c4fd50f451dab81c0d128f34", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "9a467c12c4fd50f451dab81c0d128f34", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                CloseSearchAction closeSearchAction = new CloseSearchAction();
                SearchBarView.this.getPresenter().onEvent(closeSearchAction);
            }
        });
        // requestFocus only succeeds on a focusable view, so setFocusable(true) runs before it.
        scenicMapSearchBox.setFocusable(true);
        scenicMapSearchBox.requestFocus();
        scenicMapSearchBox.setFocusableInTouchMode(true);
        return inflate;
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "096a7ea7dfc8eeb38ec8b5b3a17212be", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "096a7ea7dfc8eeb38ec8b5b3a17212be", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        } else {
            // Adds nothing beyond the base class's handling.
            super.onViewReady(view, bundle, viewGroup);
        }
    }
}
