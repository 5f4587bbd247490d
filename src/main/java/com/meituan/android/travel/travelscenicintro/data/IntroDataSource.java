package com.meituan.android.travel.travelscenicintro.data;

/**
 * The three sections of an intro unit; a null section is left out.
 */
public interface IntroDataSource<HEADER_DATA, BODY_DATA, FOOTER_DATA> {
    HEADER_DATA getHeaderData();

    BODY_DATA getBodyData();

    FOOTER_DATA getFooterData();
}
