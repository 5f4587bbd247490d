/*
 * Opens a category web page and, when the page was started from this same process, listens for
 * category broadcasts so it can open other categories natively. onCreate registers the receiver
 * only on first creation and only when the link's cat_pid equals the current process id; onDestroy
 * unregisters it. getArgumentsFromIntent decodes and rewrites the page URL when rewriting is
 * enabled. finish resets JumpMonitor after the page closes.
 */
package com.meituan.android.travel.homepage.block.category;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;

import com.meituan.android.travel.hybrid.TravelWebViewActivity;
import com.meituan.android.travel.jumpmonitoring.jumpnative.homepage.CategoryJumpRouter;
import com.meituan.android.travel.jumpmonitoring.jumpnative.homepage.JumpMonitor;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class CategoryWebActivity extends TravelWebViewActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null only while registered; onDestroy relies on this null check so it never unregisters
     * a receiver that was not registered.
     */
    private BroadcastReceiver categoryReceiver;

    public CategoryWebActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "09544b8313bbbadf983aba7219553194", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "09544b8313bbbadf983aba7219553194", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "ea50feb1ebdfb8bbd20a8a61d443cea5", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "ea50feb1ebdfb8bbd20a8a61d443cea5", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Runs only on first creation: a recreated activity (non-null state) registers no
        // receiver, so the receiver does not carry over to the new instance.
        if (savedInstanceState == null) {
            String catKey = null;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "87c9415bd76ca98fd799217ecad7f48a", 4611686018427387904L, new Class[0], String.class)) {
                catKey = (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "87c9415bd76ca98fd799217ecad7f48a", new Class[0], String.class);
            } else if (getIntent() != null && getIntent().getData() != null) {
                // getQueryParameter returns null when cat_pid is absent; equals then fails, and no
                // receiver is registered.
                catKey = getIntent().getData().getQueryParameter("cat_pid");
            }
            // A cat_pid holding any other process id, such as one written before the process was
            // restarted, does not match, and no receiver is registered.
            if (String.valueOf(Process.myPid()).equals(catKey)) {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9b185cffae05ab9c31bfc69d67887b70", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9b185cffae05ab9c31bfc69d67887b70", new Class[0], Void.TYPE);
                } else {
                    IntentFilter categoryFilter = new IntentFilter("travel:trip_core_business");
                    this.categoryReceiver = new BroadcastReceiver() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onReceive(Context context, Intent intent) {
                            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "ebbfd99400f8819624ca895ffaa5b220", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "ebbfd99400f8819624ca895ffaa5b220", new Class[]{Context.class, Intent.class}, Void.TYPE);
                                return;
                            }
                            // The data extra is read as JSON with a catkey field; for example
                            // {"catkey":"abc"} opens the category for key abc.
                            String data = intent.getStringExtra("data");
                            if (!TextUtils.isEmpty(data)) {
                                String catKey = "";
                                try {
                                    catKey = new JSONObject(data).optString("catkey", "");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (!TextUtils.isEmpty(catKey)) {
                                    CategoryJumpRouter.openCategoryByKey(context, catKey);
                                }
                            }
                        }
                    };
                    // Registration happens before super.onCreate runs; onDestroy undoes it after
                    // super.onDestroy.
                    registerReceiver(this.categoryReceiver, categoryFilter);
                }
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "90219b0b57afb81f42db8282fe029547", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "90219b0b57afb81f42db8282fe029547", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b2e9e4aa5dd6dd6bde0ed032b161459c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b2e9e4aa5dd6dd6bde0ed032b161459c", new Class[0], Void.TYPE);
        } else if (this.categoryReceiver != null) {
            unregisterReceiver(this.categoryReceiver);
            this.categoryReceiver = null;
        }
    }

    /**
     * Takes the base arguments and, when URL rewriting is enabled, replaces the url entry with the
     * decoded and rewritten URL. With rewriting off, the arguments are returned untouched.
     */
    @Override
    public final Bundle getArgumentsFromIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ebe9d712ca96c0e36647e734343eb44", 4611686018427387904L, new Class[0], Bundle.class)) {
            return (Bundle) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ebe9d712ca96c0e36647e734343eb44", new Class[0], Bundle.class);
        }
        Bundle args = super.getArgumentsFromIntent();
        // A missing url becomes an empty string, which is then decoded and rewritten like any
        // other value.
        String url = args.getString("url", "");
        if (CollectionUtils2.isUrlRewriteEnabled()) {
            try {
                // Decoding turns percent-escapes back into characters; for example "%3A%2F%2F"
                // becomes "://". If UTF-8 decoding threw, the still-encoded url would be rewritten
                // as it is.
                url = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            args.putString("url", CollectionUtils2.rewriteUrl(this, url));
        }
        return args;
    }

    /**
     * This page's link carries its url encoded (CategoryJumpRouter), and the url is decoded here
     * (getArgumentsFromIntent): the host it names is checked once decoded.
     */
    @Override
    protected boolean isAllowedUrl(String url) {
        return super.isAllowedUrl(Uri.decode(url));
    }

    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f3a62a7014e6cbea07f2b5cf87a417cc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f3a62a7014e6cbea07f2b5cf87a417cc", new Class[0], Void.TYPE);
            return;
        }
        super.finish();
        // JumpMonitor is reset only after super.finish has run.
        JumpMonitor.reset();
    }
}
