package com.meituan.android.hplus.travelscenicintro;

/**
 * What the host screen shows for the states of an intro view.
 */
public interface IntroCallback {
    void setTitle(String title);

    void setSubtitle(String subtitle);

    void showLoading();

    void showError();

    void showEmpty();

    void showContent();
}
