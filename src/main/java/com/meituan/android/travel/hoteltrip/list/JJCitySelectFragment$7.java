package com.meituan.android.travel.hoteltrip.list;

import com.meituan.android.travel.R;
import com.meituan.hplus.cityselect.callback.SearchBoxDecorator;
import com.meituan.hplus.cityselect.widget.MtEditTextWithClearButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Gives the city search box the trip search-box background drawable.
 */
public final class JJCitySelectFragment$7 implements SearchBoxDecorator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final JJCitySelectFragment fragment;

    public JJCitySelectFragment$7(JJCitySelectFragment this$0) {
        this.fragment = this$0;
    }

    @Override // com.meituan.hplus.cityselect.callback.SearchBoxDecorator
    public final void decorate(MtEditTextWithClearButton mtEditTextWithClearButton) {
        if (PatchProxy.isSupport(new Object[]{mtEditTextWithClearButton}, this, changeQuickRedirect, false, "ad36b979944ff0a78c7295618e606d10", 4611686018427387904L, new Class[]{MtEditTextWithClearButton.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mtEditTextWithClearButton}, this, changeQuickRedirect, false, "ad36b979944ff0a78c7295618e606d10", new Class[]{MtEditTextWithClearButton.class}, Void.TYPE);
        } else {
            mtEditTextWithClearButton.setBackground(this.fragment.getResources().getDrawable(R.drawable.trip_travel__jj_city_search_box_bg));
        }
    }
}
