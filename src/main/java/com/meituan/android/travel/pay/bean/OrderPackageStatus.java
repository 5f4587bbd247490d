package com.meituan.android.travel.pay.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * Pay result of one package of a combined order: its title, the result (0 is success) and the
 * text shown for it.
 */
@Keep
public class OrderPackageStatus implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String title;
    private int result;
    private String resultText;

    public String getTitle() {
        return this.title;
    }

    public int getResult() {
        return this.result;
    }

    public String getResultText() {
        return this.resultText;
    }
}
