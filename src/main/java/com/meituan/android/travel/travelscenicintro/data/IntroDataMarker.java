package com.meituan.android.travel.travelscenicintro.data;

public interface IntroDataMarker {
}
