/*
 * Describes a deal's supplier: a description, a customer-service URL and a list of service phone
 * entries, each with a number and service hours. Both classes carry @Keep so code shrinking leaves
 * their names and members intact. They expose their private fields only through plain getters and
 * setters, and their constructors consult PatchProxy but assign nothing.
 */
package com.meituan.android.travel.grouptour.dealdetail.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class DealSupplierData {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String description;
    private String cscUrl;
    /**
     * The getter returns this same list reference and the setter stores the caller's reference, so
     * a change made through either side shows up in the other. The field is null until set.
     */
    private List<ServicePhoneBean> servicePhones;

    public DealSupplierData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0f89e4fc2546d8551fa445a0c601413a",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "0f89e4fc2546d8551fa445a0c601413a", new Class[0], void.class);
        }
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCscUrl() {
        return cscUrl;
    }

    public void setCscUrl(String cscUrl) {
        this.cscUrl = cscUrl;
    }

    public List<ServicePhoneBean> getServicePhones() {
        return servicePhones;
    }

    public void setServicePhones(List<ServicePhoneBean> servicePhones) {
        this.servicePhones = servicePhones;
    }

    /**
     * Being a static nested class, it can be created without any DealSupplierData instance.
     */
    @Keep
    public static class ServicePhoneBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The phone number and service time are kept as free-form strings, and the setters do no
         * format check.
         */
        private String phoneNum;
        private String serviceTime;

        public ServicePhoneBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "5ae23c7ec433162a3a90bbea54c60f2d", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "5ae23c7ec433162a3a90bbea54c60f2d", new Class[0], void.class);
            }
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }
    }
}
