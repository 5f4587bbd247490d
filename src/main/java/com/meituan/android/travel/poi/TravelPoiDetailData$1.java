package com.meituan.android.travel.poi;

import com.meituan.android.travel.travelscenicintro.data.IntroDataSource;
import com.meituan.android.travel.travelscenicintro.data.IntroHeaderFooter;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapts data.info to an IntroDataSource. Header and footer objects are created anew on each call
 * and read info lazily.
 */
public final class TravelPoiDetailData$1 implements IntroDataSource {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPoiDetailData data;

    public TravelPoiDetailData$1(TravelPoiDetailData data) {
        this.data = data;
    }

    @Override
    public final Object getHeaderData() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7bd30c3650efdf362bd255cdc4b7be98", 4611686018427387904L, new Class[0], IntroHeaderFooter.class) ? (IntroHeaderFooter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7bd30c3650efdf362bd255cdc4b7be98", new Class[0], IntroHeaderFooter.class) : new TravelPoiDetailData$1$1(this);
    }

    @Override
    public final Object getBodyData() {
        // Returns a copy of contents, so callers cannot change data.info.contents through it.
        // Returns null when contents is empty. This dereferences data.info directly.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ddb2fb6f7b27f8fbc1079a6ad54006f", 4611686018427387904L, new Class[0], List.class) ? (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ddb2fb6f7b27f8fbc1079a6ad54006f", new Class[0], List.class) : !CollectionUtils2.isEmpty(this.data.info.contents) ? new ArrayList<>(this.data.info.contents) : null;
    }

    @Override
    public final Object getFooterData() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6d7e97041ce0d0844e334f1e1595c0f", 4611686018427387904L, new Class[0], IntroHeaderFooter.class) ? (IntroHeaderFooter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6d7e97041ce0d0844e334f1e1595c0f", new Class[0], IntroHeaderFooter.class) : new TravelPoiDetailData$1$2(this);
    }
}
