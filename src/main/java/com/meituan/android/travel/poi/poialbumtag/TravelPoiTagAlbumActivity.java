/*
 * Screen that hosts the poi tag album. It reads the poi id and an optional starting album position
 * from the launching intent, then places a TravelPoiTagAlbumFragment built from them into its
 * container.
 */
package com.meituan.android.travel.poi.poialbumtag;

import android.os.Bundle;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseActivity;
import com.sankuai.common.utils.NumberParser;

public class TravelPoiTagAlbumActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelPoiTagAlbumActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4cdaa76a9abb06889c9a8806812d9760", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4cdaa76a9abb06889c9a8806812d9760", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "565e2c2c26beb021f4c35abe26adb547", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "565e2c2c26beb021f4c35abe26adb547", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.trip_travel__activity_travel_poi_tag_album);
        setTitle(R.string.trip_travel__title_album_pic);
        // The id comes from the intent parser. Without poi_album_position the index stays 0; with
        // it, NumberParser is given 0 as its default value.
        final UriUtils.Parser parser = new UriUtils.Parser(this.getIntent());
        final long id = parser.getId();
        parser.getParam("source");
        int albumIndex = 0;
        if (parser.containsKey("poi_album_position")) {
            albumIndex = NumberParser.parseInt(parser.getParam("poi_album_position"), 0);
        }
        TravelPoiTagAlbumFragment fragment = TravelPoiTagAlbumFragment.newInstance(id, albumIndex);
        // The fragment is added only on first creation. After recreation the FragmentManager
        // restores the earlier fragment from the saved state, so adding another here would put a
        // second copy in the container.
        if (bundle == null) {
            this.getSupportFragmentManager().beginTransaction().add(R.id.poi_tab_album_container, fragment).commit();
        }
    }
}
