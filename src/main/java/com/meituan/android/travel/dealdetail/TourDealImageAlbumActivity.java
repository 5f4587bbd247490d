/*
 * Full-screen viewer for a deal's album images, built on AbstractAlbumActivity. start turns the
 * list into JSON with Gson and passes the tapped index alongside it. onCreate parses the list
 * back, moves the tapped item to the front, then calls setupPager. From then on the base class
 * pulls images through getImageUrl and getAlbumCount. When the index is in range, the reordering
 * puts the opened image at position 0, so the pager needs no start offset.
 */
package com.meituan.android.travel.dealdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.bean.DealAlbum;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class TourDealImageAlbumActivity extends AbstractAlbumActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the index into the list as passed to start; it is used only to pick which item moves
     * to the front.
     */
    private int currentIndex;
    /**
     * After onCreate this is never null: it holds the intent's list, with the chosen item moved to
     * position 0.
     */
    private List<DealAlbum> albums;

    public TourDealImageAlbumActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc91b761437587c25654b0e849248e04", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc91b761437587c25654b0e849248e04", new Class[0], Void.TYPE);
        }
    }

    public static void start(Context context, List<DealAlbum> list, int i) {
        if (PatchProxy.isSupport(new Object[]{context, list, new Integer(i)}, null, changeQuickRedirect, true, "312aed996dce3b33108fa71dd68300b2", 4611686018427387904L, new Class[]{Context.class, List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, list, new Integer(i)}, null, changeQuickRedirect, true, "312aed996dce3b33108fa71dd68300b2", new Class[]{Context.class, List.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(context, TourDealImageAlbumActivity.class);
        intent.putExtra("key_current_index", i);
        // The list travels as a JSON string, and onCreate parses it with a TypeToken for
        // List<DealAlbum>, so the two sides must agree on DealAlbum's Gson shape.
        intent.putExtra("key_album_url_list", new Gson().toJson(list));
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "5198634b054c15e463d51028d2dff5f6", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "5198634b054c15e463d51028d2dff5f6", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // pager belongs to the base class and must be assigned before setupPager runs.
        this.pager = (ViewPager) findViewById(R.id.pager);
        this.currentIndex = getIntent().getIntExtra("key_current_index", 0);
        String stringExtra = getIntent().getStringExtra("key_album_url_list");
        // Missing or empty JSON leaves albums null, and the fallback below replaces it with an
        // empty list so later size() calls do not throw.
        if (!TextUtils.isEmpty(stringExtra)) {
            this.albums = (List) new Gson().fromJson(stringExtra, new TypeToken<List<DealAlbum>>() {
            }.getType());
        }
        if (this.albums == null) {
            this.albums = new ArrayList();
        }
        // Example: [A, B, C, D] with index 2 becomes [C, A, B, D]. Index 0 needs no move, and a
        // negative or too-large index leaves the order unchanged.
        if (this.currentIndex > 0 && this.currentIndex < this.albums.size()) {
            DealAlbum remove = this.albums.remove(this.currentIndex);
            this.albums.add(0, remove);
        }
        setupPager();
        // Once the pager is set up, the loading indicator is hidden and the count row is shown.
        findViewById(R.id.count_loading).setVisibility(View.GONE);
        findViewById(R.id.count_layout).setVisibility(View.VISIBLE);
    }

    @Override
    public final View createContentView() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "14e122bbb5828de4650a17e4468d59ec", 4611686018427387904L, new Class[0], View.class) ? (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "14e122bbb5828de4650a17e4468d59ec", new Class[0], View.class) : getLayoutInflater().inflate(R.layout.trip_travel__activity_tour_deal_albums, null);
    }

    @Override
    public final String getImageUrl(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "9c637fcdb2ed26c6a26d1f7f2287148a", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "9c637fcdb2ed26c6a26d1f7f2287148a", new Class[]{Integer.TYPE}, String.class);
        } else if (i < 0 || i >= this.albums.size()) {
            return "";
        } else {
            if (this.albums.get(i) != null) {
                // The stored pic goes through ImageUrlUtils.getOriginalImageUrl before it is
                // returned.
                return ImageUrlUtils.getOriginalImageUrl(this.albums.get(i).getPic());
            }
            return "";
        }
    }

    @Override
    public final int getAlbumCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b8263d63836dac17c726addc482f21cf", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b8263d63836dac17c726addc482f21cf", new Class[0], Integer.TYPE)).intValue();
        }
        // This handles calls that arrive before onCreate has assigned albums.
        if (this.albums != null) {
            return this.albums.size();
        }
        return 0;
    }
}
