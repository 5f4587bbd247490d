// Stand-in for the larger app's web JS bridge (another module, not rebuilt): its settings, made once with
// the Builder: the call factory and converter its network commands use, and whom it tells when
// a page changes the city.
package com.meituan.android.mtnb;

import com.meituan.android.mtnb.geo.OnCityChangedListener;
import com.sankuai.meituan.retrofit2.Converter;
import com.sankuai.meituan.retrofit2.raw.RawCall;

public final class MTNB {

    private static volatile MTNB current;

    private final RawCall.Factory rawCallFactory;
    private final Converter.Factory convertFactory;
    private final OnCityChangedListener cityChangedListener;

    private MTNB(Builder builder) {
        rawCallFactory = builder.rawCallFactory;
        convertFactory = builder.convertFactory;
        cityChangedListener = builder.cityChangedListener;
    }

    /** The settings last built, or null. */
    public static MTNB getCurrent() {
        return current;
    }

    public RawCall.Factory getRawCallFactory() {
        return rawCallFactory;
    }

    public Converter.Factory getConvertFactory() {
        return convertFactory;
    }

    public OnCityChangedListener getCityChangedListener() {
        return cityChangedListener;
    }

    public static final class Builder {
        private RawCall.Factory rawCallFactory;
        private Converter.Factory convertFactory;
        private OnCityChangedListener cityChangedListener;

        public Builder rawCallFactory(RawCall.Factory factory) {
            rawCallFactory = factory;
            return this;
        }

        public Builder convertFactory(Converter.Factory factory) {
            convertFactory = factory;
            return this;
        }

        public Builder setCityChangedListener(OnCityChangedListener listener) {
            cityChangedListener = listener;
            return this;
        }

        public MTNB build() {
            current = new MTNB(this);
            return current;
        }
    }
}
