/*
 * Holds the display page state that DisplayPagePresenter writes and DisplayPageView reads. The
 * state is the latest search response, the data and smart box list copied from it, and the loaded
 * and error flags.
 */
package com.meituan.android.travel.destinationsearch.block.displaypage;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.destinationsearch.data.SearchBoxResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class DisplayPageModel extends ValueHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    SearchBoxResponse searchResponse;
    boolean loaded;
    SearchBoxResponse.DataBean data;
    public boolean hasError;
    List<SearchBoxResponse.SmartBoxInfosBean> smartBoxInfos;

    public DisplayPageModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "49c470562911f9631363ac90a7ccda53", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "49c470562911f9631363ac90a7ccda53", new Class[0], Void.TYPE);
            return;
        }
        // Both flags start false, so a view rendered before any response arrives hides both the
        // list and the no-result text.
        this.loaded = false;
        this.hasError = false;
    }
}
