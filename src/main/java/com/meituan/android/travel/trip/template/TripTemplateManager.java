package com.meituan.android.travel.trip.template;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.trip.template.bean.DealTemplate;
import com.meituan.android.travel.trip.template.bean.PoiTemplate;
import com.meituan.android.travel.trip.template.bean.TemplateBean;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * The deal and poi templates of the trip lists, by name. They are read once (or again on a forced
 * init) from the templates kept in the app's preferences; a name without a template gets the
 * default deal or poi template.
 */
public final class TripTemplateManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    static final String PREFS = "trip_list_template";
    static final String KEY = "template";
    private static TripTemplateManager instance;
    private TemplateBean templateBean;
    private boolean initialized;

    private TripTemplateManager() {
    }

    public static synchronized TripTemplateManager getInstance() {
        if (instance == null) {
            instance = new TripTemplateManager();
        }
        return instance;
    }

    /** Reads the kept templates, unless already read and force is false. */
    public void init(Context context, boolean force) {
        if (this.initialized && !force) {
            return;
        }
        this.initialized = true;
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String json = preferences.getString(KEY, null);
        try {
            this.templateBean = TextUtils.isEmpty(json) ? null : TravelGsonHelper.getGson().fromJson(json, TemplateBean.class);
        } catch (RuntimeException e) {
            this.templateBean = null;
        }
    }

    public DealTemplate getDealTemplate(Context context, String name) {
        init(context, false);
        DealTemplate template = null;
        if (this.templateBean != null && this.templateBean.templet != null && this.templateBean.templet.deal != null) {
            template = this.templateBean.templet.deal.get(name);
        }
        return template != null ? template : DealTemplate.createDefaultDeal();
    }

    public PoiTemplate getPoiTemplate(Context context, String name) {
        init(context, false);
        PoiTemplate template = null;
        if (this.templateBean != null && this.templateBean.templet != null && this.templateBean.templet.poi != null) {
            template = this.templateBean.templet.poi.get(name);
        }
        return template != null ? template : PoiTemplate.createDefaultPoi();
    }
}
