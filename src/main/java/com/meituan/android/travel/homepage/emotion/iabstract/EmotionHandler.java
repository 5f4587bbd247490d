package com.meituan.android.travel.homepage.emotion.iabstract;

import com.google.gson.JsonElement;
import com.meituan.android.travel.homepage.emotion.bean.EmotionType;

/**
 * 情感化的Handler
 *
 */
public interface EmotionHandler {
    /**
     * 对content做处理
     *
     * @return 返回false时整个主题加载失败
     */
    boolean applyContent(ImageProvider imageProvider, EmotionType type,
            JsonElement content);

    /**
     * 在主线程中处理该情感化内容
     *
     * @return 是否继续
     */
    boolean skipContent(ImageProvider imageProvider, EmotionType type,
            JsonElement content);

    /**
     * 退出时释放使用的资源
     */
    void release(ImageProvider imageProvider);
}
