/*
 * Inflates the recommendation row layout into this LinearLayout and keeps its icon and text views
 * for callers to fill in. The constructor makes two PatchProxy checks. If the first redirects, the
 * whole body is dispatched. If only the second does, it is dispatched and the view stays
 * uninflated, with icon and text left null. Otherwise the layout is inflated with this view as its
 * root, and both views are looked up from it.
 */
package com.meituan.android.travel.search.searchresult.block;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelSearchResultRecommendView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    ImageView icon;
    TextView text;

    public TravelSearchResultRecommendView(Context context) {
        super(context);
        if (!PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c2ed1177d471d9a7753283f7e30c0244", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "99e8eee13248068be5fe0304583d6fa1", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "99e8eee13248068be5fe0304583d6fa1", new Class[]{Context.class}, Void.TYPE);
                return;
            }
            inflate(context, R.layout.trip_travel__search_result_poi_recommend, this);
            this.icon = (ImageView) findViewById(R.id.poi_recommend_icon);
            this.text = (TextView) findViewById(R.id.poi_recommend_text);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c2ed1177d471d9a7753283f7e30c0244", new Class[]{Context.class}, Void.TYPE);
    }
}
