// Stand-in for the model library's ModelConfig: the web host of the app's help pages.
package com.sankuai.meituan.model;

public final class ModelConfig {
    public static String host = "http://i.travel.example";

    private ModelConfig() {
    }
}
