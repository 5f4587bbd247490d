// Stand-in for the larger app's MRN network hook (the MRN container is a host that is not
// rebuilt): a business module gives the interceptors its MRN requests go through.
package com.meituan.android.mrn.module;

import com.sankuai.meituan.retrofit2.Interceptor;

import java.util.List;

public interface MRNRequestInterceptor {

    List<Interceptor> getInterceptors();
}
