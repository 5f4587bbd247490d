/*
 * Carries the category data for the home page: a list of TripHomeCate entries plus a SkinInfo, a
 * strategy string and the city it belongs to. isValid lets a RipperBlock2 accept the data only
 * when that block's presenter layer is a CategoryPresenter and the list has entries. Only the city
 * id and name can be written; the other fields are read through getters. The constructor,
 * setCityId and isValid first check PatchProxy and forward to accessDispatch when a patch applies.
 */
package com.meituan.android.travel.homepage.bean;

import android.support.annotation.Keep;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.homepage.block.category.CategoryPresenter;
import com.meituan.android.travel.homepage.emotion.bean.SkinInfo;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

/**
 * 分类bean
 */
@Keep
public class TripHomeCateInfo implements Validator, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<TripHomeCate> homepage;
    private SkinInfo skinInfo;
    private String strategy;
    private long cityId;
    private String cityName;

    public TripHomeCateInfo() {
        // The body holds nothing beyond the patch check, so every field starts at its Java
        // default: null references and a cityId of 0.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "950d4b275492f8c05ed6e4ef9c799874", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "950d4b275492f8c05ed6e4ef9c799874", new Class[0], Void.TYPE);
        }
    }

    public List<TripHomeCate> getHomepage() {
        return homepage;
    }


    public SkinInfo getSkinInfo() {
        return skinInfo;
    }


    public String getStrategy() {
        return strategy;
    }

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        // Unlike setCityName, this setter goes through the patch check; when a patch applies, the
        // assignment here does not run.
        if (!PatchProxy.isSupport(new Object[]{new Long(cityId)}, this, changeQuickRedirect, false, "d339e83c4352005186f5f9583cfe064f", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            this.cityId = cityId;
        } else {
            PatchProxy.accessDispatch(new Object[]{new Long(cityId)}, this, changeQuickRedirect, false, "d339e83c4352005186f5f9583cfe064f", new Class[]{Long.TYPE}, Void.TYPE);
        }
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public boolean isValid(RipperBlock2 block) {
        // A patched isValid returns a boxed Boolean, which is unboxed here.
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "40aaa04c47daad00f91f7da1ad8127e3", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "40aaa04c47daad00f91f7da1ad8127e3", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue();
        } else if ((block.getPresenterLayer() instanceof CategoryPresenter) && !CollectionUtils2.isEmpty(this.homepage)) {
            return true;
        } else {
            return false;
        }
    }
}
