/*
 * Holds a consult url and title that the buy bar sends to its presenter.
 */
package com.meituan.android.travel.dealdetail.weak.block.buybarv2;

public final class ConsultEvent {
	public String url;
	public CharSequence title;

	public ConsultEvent(String str, CharSequence charSequence) {
		this.url = str;
		this.title = charSequence;
	}
}
