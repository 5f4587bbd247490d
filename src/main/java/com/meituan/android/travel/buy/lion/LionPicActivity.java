/*
 * Shows a single image full-screen, with a window title, for an image URL passed in the launching
 * intent. Callers use start, which packs the title and URL into the "title" and "url" extras.
 * onCreate reads those same keys back, builds the image view in code and hands the URL to the
 * shared image loader. Without a usable URL the screen closes itself at once.
 */
package com.meituan.android.travel.buy.lion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.compat.activity.BaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LionPicActivity extends BaseActivity {

    /**
     * When a runtime patch is installed, each method below checks it through PatchProxy first. If
     * the patch covers that method, the patch runs in place of the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void start(Context context, String title, String url) {
        if (PatchProxy.isSupport(new Object[]{context, title, url}, null, changeQuickRedirect, true, "5150dee3abc2e36175c52e7d7623221c", 4611686018427387904L, new Class[]{Context.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, title, url}, null, changeQuickRedirect, true, "5150dee3abc2e36175c52e7d7623221c", new Class[]{Context.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // These extra keys must match the ones onCreate reads, or the new screen finds no URL and
        // finishes straight away.
        Intent intent = new Intent(context, LionPicActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public LionPicActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e2503c98b37800bb8d0ec0885ca97bd", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e2503c98b37800bb8d0ec0885ca97bd", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "0bbbe35b7481d5e64ad26fe1575bcb09", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "0bbbe35b7481d5e64ad26fe1575bcb09", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // A missing intent and a null or empty "url" extra both lead to finish, so no view is set
        // and no image load is attempted.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
            ImageView imageView = new ImageView(this);
            // The image fills the window in both directions.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            setContentView(imageView);
            setTitle(getIntent().getStringExtra("title"));
            String stringExtra = getIntent().getStringExtra("url");
            // The raw extra goes through ImageUrlBuilder and then nullIfEmpty, so an empty built
            // URL reaches loadImage as null.
            ImageUrlUtils2.ImageUrlBuilder builder = new ImageUrlUtils2.ImageUrlBuilder(stringExtra);
            TravelCompatUtils.loadImage(this, imageView, TravelCompatUtils.nullIfEmpty(builder.buildUrl()));
        } else {
            finish();
        }
    }
}
