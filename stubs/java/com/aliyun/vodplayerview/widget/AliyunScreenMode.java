// Stand-in for the Aliyun player demo module (never published to a Maven registry): inline or
// full-screen display of AliyunVodPlayerView.
package com.aliyun.vodplayerview.widget;

public enum AliyunScreenMode {
    Small, Full
}
