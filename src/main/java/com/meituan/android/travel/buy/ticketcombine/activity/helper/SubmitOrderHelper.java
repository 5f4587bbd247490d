/*
 * Builds the intent builder for the order submission page and reads a deal id from an incoming
 * Intent, preferring the URI query parameter over the Intent extra and falling back to -1.
 */
package com.meituan.android.travel.buy.ticketcombine.activity.helper;

import android.content.Intent;
import android.text.TextUtils;

import com.meituan.android.travel.utils.MeituanUriHelper;
import com.meituan.android.travel.utils.PriceUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitOrderHelper {
	/**
	 * Whenever PatchProxy.isSupport matches against this hook, each method here returns the result
	 * of PatchProxy.accessDispatch and skips its own body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	public MeituanUriHelper.UriIntentBuilder config;

	/**
	 * Each call creates a new helper; no instance is cached or shared.
	 */
	public static SubmitOrderHelper getInstance() {
		if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e4c8d2fe183ead6c4aa6f7c872c1dc31", 4611686018427387904L, new Class[0], SubmitOrderHelper.class)) {
			return (SubmitOrderHelper) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e4c8d2fe183ead6c4aa6f7c872c1dc31", new Class[0], SubmitOrderHelper.class);
		}
		return new SubmitOrderHelper();
	}

	public SubmitOrderHelper() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d9af241a418e01892a2fea11a2e1c22", 6917529027641081856L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d9af241a418e01892a2fea11a2e1c22", new Class[0], Void.TYPE);
			return;
		}
		this.config = new MeituanUriHelper.UriIntentBuilder("travel/mpplus/submitOrder");
	}

	/**
	 * A non-empty dealId query value wins over the extra and goes to parseLongOrDefault with -1L
	 * as the default. The extra is read only when the query value is null or empty. A null intent
	 * gives -1 at once.
	 */
	public static long getDealId(Intent intent) {
		if (PatchProxy.isSupport(new Object[]{intent}, null, changeQuickRedirect, true, "d6a066d47683c849992e695784e52460", 4611686018427387904L, new Class[]{Intent.class}, Long.TYPE)) {
			return ((Long) PatchProxy.accessDispatch(new Object[]{intent}, null, changeQuickRedirect, true, "d6a066d47683c849992e695784e52460", new Class[]{Intent.class}, Long.TYPE)).longValue();
		} else if (intent == null) {
			return -1;
		} else {
			MeituanUriHelper.UriQuery uriQuery = new MeituanUriHelper.UriQuery(intent);
			if (TextUtils.isEmpty(uriQuery.getQueryParameter("dealId"))) {
				return intent.getLongExtra("dealId", -1);
			}
			String queryParameter = uriQuery.getQueryParameter("dealId");
			return PriceUtils.parseLongOrDefault(queryParameter, -1L);
		}
	}
}
