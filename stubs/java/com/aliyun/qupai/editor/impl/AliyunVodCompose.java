// Stand-in for the Aliyun short-video SDK under its older package name (not served by any Maven
// registry): the same VOD upload client as com.aliyun.svideosdk.editor.impl.AliyunVodCompose.
package com.aliyun.qupai.editor.impl;

public class AliyunVodCompose extends com.aliyun.svideosdk.editor.impl.AliyunVodCompose {
}
