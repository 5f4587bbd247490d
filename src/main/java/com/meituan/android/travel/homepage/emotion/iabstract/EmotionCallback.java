/*
 * Lets a theme load report its end: onError on failure, onComplete on success.
 */
package com.meituan.android.travel.homepage.emotion.iabstract;

/**
 * 情感化实现类回调接口和通知
 */
public interface EmotionCallback {
	void onError();
	void onComplete();
}
