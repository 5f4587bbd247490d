// Stand-in for the larger app's analytics url helper: adds the app's common params to a url.
package com.meituan.android.base.analyse;

public class AnalyseUrlHelper {

    private final UrlDecorator decorator = new UrlDecorator();

    public String appendParams(String url) {
        return decorator.decorate(url);
    }
}
