/*
 * Rewrites request URLs by prefix rules, but only in debug builds or the internal test channel.
 * The rules are kept in the default SharedPreferences under forward_rules. The constructor reads
 * the rule set once and registers itself as a preference listener, and onSharedPreferenceChanged
 * rebuilds the list whenever that key changes. intercept reads the current list on each request,
 * tries the rules in the stored set's iteration order and rewrites on the first prefix match. It
 * then passes the request, rewritten or not, to chain.proceed.
 */
package com.meituan.android.travel.mrn.interceptor;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.meituan.android.base.BaseConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.AppFlags;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ForwardRuleInterceptor implements SharedPreferences.OnSharedPreferenceChangeListener, Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each entry is a two-element array holding the prefix to match and its replacement. On a
     * preference change the field is swapped for a new list rather than edited in place, so a loop
     * already running in intercept keeps iterating the list it started with.
     */
    private List<String[]> forwardRules;

    /**
     * Called for every request that passes through the chain; outside the debug and test-channel
     * case the request goes on untouched.
     */
    public final RawResponse intercept(Interceptor.Chain chain) throws IOException {
        if (PatchProxy.isSupport(new Object[]{chain}, this, changeQuickRedirect, false, "823e99f1e74470c4d4f94caf9171fe60", 4611686018427387904L, new Class[]{Interceptor.Chain.class}, RawResponse.class)) {
            return (RawResponse) PatchProxy.accessDispatch(new Object[]{chain}, this, changeQuickRedirect, false, "823e99f1e74470c4d4f94caf9171fe60", new Class[]{Interceptor.Chain.class}, RawResponse.class);
        }
        Request request = chain.request();
        // Only debug builds and the internal test channel rewrite the URL by the first matching forward rule.
        if (AppFlags.DEBUG || TextUtils.equals("meituaninternaltest", BaseConfig.channel)) {
            String url = request.url();
            for (String[] strArr : this.forwardRules) {
                // For a rule with a non-empty prefix and target, whose prefix does not itself
                // start with https, a leading https in the URL becomes http before the prefix
                // test. A prefix written with http can then match a secure URL. The changed URL
                // carries into later rules, but reaches the request only if some rule then
                // matches.
                if (!TextUtils.isEmpty(strArr[0]) && url.startsWith("https") && !TextUtils.isEmpty(strArr[1]) && !strArr[0].startsWith("https")) {
                    url = url.replaceFirst("https", "http");
                }
                // An empty prefix matches any URL, since every string starts with the empty
                // string.
                if (url.startsWith(strArr[0])) {
                    url = url.replaceFirst(strArr[0], strArr[1]);
                    request = request.newBuilder().url(url).build();
                    // Stopping at the first match means later rules never see the rewritten URL.
                    break;
                }
            }
        }
        // Any request that was not rewritten is passed on as the original Request object.
        return chain.proceed(request);
    }

    public ForwardRuleInterceptor(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c00713dc3bbd68c41b411fe18c7c5695", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c00713dc3bbd68c41b411fe18c7c5695", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The list exists before the context check, so a null context yields an interceptor with
        // no rules that never rewrites.
        this.forwardRules = new ArrayList();
        if (context != null) {
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            for (String rule : defaultSharedPreferences.getStringSet("forward_rules", Collections.emptySet())) {
                // split drops trailing empty strings: "a=>b" gives two parts and is kept, while
                // "a=>" gives one part and "a=>b=>c" gives three, so both of those are skipped.
                String[] parts = rule.split("=>");
                if (parts.length == 2) {
                    this.forwardRules.add(parts);
                }
            }
            // Only this registration keeps the rules current after construction; with a null
            // context there is no listener and the list stays empty.
            defaultSharedPreferences.registerOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (PatchProxy.isSupport(new Object[]{sharedPreferences, key}, this, changeQuickRedirect, false, "8ddb050f46c8deeea6d28c3e4bb80060", 4611686018427387904L, new Class[]{SharedPreferences.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sharedPreferences, key}, this, changeQuickRedirect, false, "8ddb050f46c8deeea6d28c3e4bb80060", new Class[]{SharedPreferences.class, String.class}, Void.TYPE);
            return;
        }
        // Changes to any other key leave the rules as they are.
        if ("forward_rules".equals(key)) {
            // The new list is filled completely before it is assigned, so intercept never iterates
            // a half-built list.
            ArrayList arrayList = new ArrayList();
            Iterator it = sharedPreferences.getStringSet("forward_rules", Collections.emptySet()).iterator();
            while (it.hasNext()) {
                String[] parts = ((String) it.next()).split("=>");
                if (parts.length == 2) {
                    arrayList.add(parts);
                }
            }
            this.forwardRules = arrayList;
        }
    }
}
