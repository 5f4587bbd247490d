package com.meituan.android.travel.insurance.activity;

import android.app.Activity;
import android.content.Intent;

import com.meituan.android.travel.hybrid.TravelWebViewActivity;

/**
 * The insurance product's explanation: the web page at the product's explain URL, shown in the
 * travel web container.
 */
public class InsuranceExplainActivity extends TravelWebViewActivity {

    public static void launch(Activity activity, String url) {
        Intent intent = new Intent(activity, InsuranceExplainActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
}
