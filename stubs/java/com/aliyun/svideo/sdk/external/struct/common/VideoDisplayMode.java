// Stand-in for the Aliyun short-video SDK (not served by any Maven registry): a recorder/editor
// setting.
package com.aliyun.svideo.sdk.external.struct.common;

public enum VideoDisplayMode {
    FILL
}
