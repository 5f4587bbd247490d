/*
 * Models the insurance product response: a base response plus a nested data block with sale flags,
 * a default package, counts and a title. Gson fills the fields by name through reflection, and the
 * no-argument constructors run first, so their defaults survive when a member is absent. isSuccess
 * tightens the base check by also requiring the data block.
 */
package com.meituan.android.travel.insurance.response;

import android.support.annotation.Keep;

import com.meituan.android.travel.buy.common.retrofit.bean.TravelBuyBaseResponse;
import com.meituan.android.travel.insurance.bean.Insurance;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Keep stops code shrinking from removing or renaming the class, which reflection-based binding
 * needs.
 */
@Keep
public class InsuranceProductResponse extends TravelBuyBaseResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null when the JSON has no data member, which makes isSuccess return false.
     */
    public ResponseData data;

    /**
     * Each field is private with a plain getter and setter, and Gson sets them directly by field
     * name.
     */
    @Keep
    public static class ResponseData {
        public static ChangeQuickRedirect changeQuickRedirect;
        private boolean canDefault;
        private boolean canSell;
        private Insurance defaultPackage;
        private int personsSize;
        private int size;
        private String title;

        public ResponseData() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "92d62044c74e1a39e27e4829d7fdf6d5", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "92d62044c74e1a39e27e4829d7fdf6d5", new Class[0], Void.TYPE);
                // A dispatched constructor returns here, so the default below is not set on that
                // path.
                return;
            }
            // Defaults the count to 1 so a response without personsSize still yields 1 rather than
            // 0.
            this.personsSize = 1;
        }

        public Insurance getDefaultPackage() {
            return this.defaultPackage;
        }

        public void setDefaultPackage(Insurance defaultPackage) {
            this.defaultPackage = defaultPackage;
        }

        public String getTitle() {
            return this.title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isCanSell() {
            return this.canSell;
        }

        public void setCanSell(boolean canSell) {
            this.canSell = canSell;
        }

        public boolean isCanDefault() {
            return this.canDefault;
        }

        public void setCanDefault(boolean canDefault) {
            this.canDefault = canDefault;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getSize() {
            return this.size;
        }

        public void setPersonsSize(int personsSize) {
            this.personsSize = personsSize;
        }

        public int getPersonsSize() {
            return this.personsSize;
        }
    }

    public InsuranceProductResponse() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98bbdfaf0e10c15d23f382e97a4b36cb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "98bbdfaf0e10c15d23f382e97a4b36cb", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean isSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "208a2d2bb9cc6f648057e0602556fef0", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "208a2d2bb9cc6f648057e0602556fef0", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (super.isSuccess() && this.data != null) {
            return true;
        } else {
            return false;
        }
    }
}
