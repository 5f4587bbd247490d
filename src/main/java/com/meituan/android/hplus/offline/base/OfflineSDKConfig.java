/*
 * Holds four settings: a business name, a request URL, an event callback and a
 * java.lang.reflect.Type. Values are written only through the nested Builder, whose constructor
 * creates one instance that every setter writes into directly, and build hands back that same
 * instance. Calling build twice therefore returns one shared object, and setter calls made after
 * build still change it.
 */
package com.meituan.android.hplus.offline.base;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;

@Keep
public final class OfflineSDKConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String businessName;
    private String requestUrl;
    private SdkEventCallback sdkCallback;
    private Type updateConfigType;

    /**
     * Fields start null, and only the Builder fills them.
     */
    public OfflineSDKConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "", new Class[0], void.class);
        }
    }

    public final String getRequestUrl() {
        return this.requestUrl;
    }

    public final SdkEventCallback getSdkEventCallback() {
        return this.sdkCallback;
    }

    public final Type getConfigType() {
        return this.updateConfigType;
    }

    public final String getBusinessName() {
        return this.businessName;
    }

    public static class Builder {
        /**
         * The nested class has its own hook, separate from the outer class's one.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The single instance under construction; each setter changes it in place and build
         * returns it without copying.
         */
        private OfflineSDKConfig config;

        public Builder() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "",
                    6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "",
                        new Class[0], void.class);
                return;
            }
            // The config is created here, before any setter runs, so each setter can assign
            // through it; this step is skipped when the call is patched.
            this.config = new OfflineSDKConfig();
        }

        public final Builder setBusinessName(String name) {
            // When the call is patched, the dispatched result is returned as the Builder and the
            // assignment does not run.
            if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "",
                    4611686018427387904L, new Class[]{String.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "",
                        new Class[]{String.class}, Builder.class);
            }
            this.config.businessName = name;
            // Returning this lets calls chain; a null name is stored as given.
            return this;
        }

        public final Builder setRequestUrl(String updateUrl) {
            if (PatchProxy.isSupport(new Object[]{updateUrl}, this, changeQuickRedirect, false, "",
                    4611686018427387904L, new Class[]{String.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{updateUrl}, this, changeQuickRedirect, false, "",
                        new Class[]{String.class}, Builder.class);
            }
            this.config.requestUrl = updateUrl;
            return this;
        }

        public final Builder setSdkEventCallback(SdkEventCallback sdkCallback) {
            if (PatchProxy.isSupport(new Object[]{sdkCallback}, this, changeQuickRedirect, false, "",
                    4611686018427387904L, new Class[]{SdkEventCallback.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{sdkCallback}, this, changeQuickRedirect, false, "",
                        new Class[]{SdkEventCallback.class}, Builder.class);
            }
            this.config.sdkCallback = sdkCallback;
            return this;
        }

        public final Builder setConfigType(Type updateConfigType) {
            if (PatchProxy.isSupport(new Object[]{updateConfigType}, this, changeQuickRedirect, false, "",
                    4611686018427387904L, new Class[]{Type.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{updateConfigType}, this, changeQuickRedirect, false,
                        "", new Class[]{Type.class}, Builder.class);
            }
            this.config.updateConfigType = updateConfigType;
            return this;
        }

        /**
         * Nothing checks that any field was set, so unset fields stay null.
         */
        public final OfflineSDKConfig build() {
            return this.config;
        }
    }
}
