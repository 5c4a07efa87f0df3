/*
 * Enum whose only value is IMAGE.
 */
package com.evvotia.cheftalk.util;

/**
 * Kind of WeChat message built by AppUtil.shareToWx.
 */
public enum WXTYPE {
    IMAGE
}
