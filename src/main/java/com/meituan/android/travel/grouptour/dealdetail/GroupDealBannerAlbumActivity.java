/*
 * Opens a full-screen album that pages through a list of image URLs. `start` turns the URL list
 * into a JSON string and puts it, with the starting index, into the Intent. `onCreate` parses that
 * string back into `albumUrls`, falling back to an empty list, and then builds the pager.
 * `getAlbumCount` and `getImageUrl` answer the page count and each page's URL from that list, so
 * they give real answers only once `onCreate` has filled it.
 */
package com.meituan.android.travel.grouptour.dealdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.AbstractAlbumActivity;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class GroupDealBannerAlbumActivity extends AbstractAlbumActivity {
    /**
     * Every method here first asks `PatchProxy.isSupport` about this hook; when it says yes, the
     * call goes to `PatchProxy.accessDispatch` and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Raw URLs in page order, so entry N is page N; set only in `onCreate`, and never null once
     * that has run.
     */
    private List<String> albumUrls;

    public GroupDealBannerAlbumActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bda7d1acb12ba102436a8ceee0cd32ac", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bda7d1acb12ba102436a8ceee0cd32ac", new Class[0], Void.TYPE);
        }
    }

    /**
     * The list travels as one JSON string, e.g. two URLs become a two-element JSON array, and
     * `index` is passed through unchecked; Gson writes a null list as "null", which `onCreate`
     * later reads back as an empty album.
     */
    public static void start(Context context, List<String> albumUrls, int index) {
        if (PatchProxy.isSupport(new Object[]{context, albumUrls, new Integer(index)}, null, changeQuickRedirect, true, "01d5f8ee861ced23001e335b8b2d11b2", 4611686018427387904L, new Class[]{Context.class, List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, albumUrls, new Integer(index)}, null, changeQuickRedirect, true, "01d5f8ee861ced23001e335b8b2d11b2", new Class[]{Context.class, List.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(context, GroupDealBannerAlbumActivity.class);
        intent.putExtra("album_index", index);
        intent.putExtra("key_album_url_list", new Gson().toJson(albumUrls));
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d84a934e9ba92158bf932266af8b79c6", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d84a934e9ba92158bf932266af8b79c6", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // `findViewById` can only find the pager once a content view exists, so this must follow
        // `super.onCreate`.
        this.pager = (ViewPager) findViewById(R.id.pager);
        String albumStr = getIntent().getStringExtra("key_album_url_list");
        if (!TextUtils.isEmpty(albumStr)) {
            // The anonymous `TypeToken` subclass keeps the `List<String>` element type at runtime,
            // so Gson builds a list of strings rather than untyped objects.
            this.albumUrls = (List) new Gson().fromJson(albumStr, new TypeToken<List<String>>() {
            }.getType());
        }
        // Covers a missing extra, an empty string and JSON "null" alike, so the later `size()`
        // calls never meet a null list.
        if (this.albumUrls == null) {
            this.albumUrls = new ArrayList();
        }
        // The pager is set up only after `albumUrls` is filled, since the page count comes from
        // that list.
        setupPager();
        // No loading happens here, so the loading counter is swapped
        // for the count at once.
        findViewById(R.id.count_loading).setVisibility(View.GONE);
        findViewById(R.id.count_layout).setVisibility(View.VISIBLE);
    }

    @Override
    public final String getImageUrl(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "063d9df8b70f5ef128d3498994637318", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "063d9df8b70f5ef128d3498994637318", new Class[]{Integer.TYPE}, String.class);
        } else if (index < 0 || index >= this.albumUrls.size()) {
            return "";
        } else {
            // A null entry also gives ""; any other entry is passed through
            // `ImageUrlUtils.getOriginalImageUrl` before use.
            return this.albumUrls.get(index) != null ? ImageUrlUtils.getOriginalImageUrl(this.albumUrls.get(index)) : "";
        }
    }

    @Override
    public final int getAlbumCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "85b85bfc9df5ad33f5e6ca2ef408f903", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "85b85bfc9df5ad33f5e6ca2ef408f903", new Class[0], Integer.TYPE)).intValue();
        } else if (this.albumUrls != null) {
            return this.albumUrls.size();
        } else {
            return 0;
        }
    }

    @Override
    public final View createContentView() {
        // Inflated with a null parent, so the layout's root is created without attaching it
        // anywhere.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "95210d7f077401a0b0dfccad21b51597", 4611686018427387904L, new Class[0], View.class) ? (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "95210d7f077401a0b0dfccad21b51597", new Class[0], View.class) : getLayoutInflater().inflate(R.layout.trip_travel__activity_tour_deal_albums, null);
    }
}
