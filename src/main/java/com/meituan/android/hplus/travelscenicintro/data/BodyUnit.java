package com.meituan.android.hplus.travelscenicintro.data;

/**
 * An intro unit made of a header, a body and a footer.
 */
public interface BodyUnit<H, B, F> {
    H getHeaderData();

    B getBodyData();

    F getFooterData();
}
