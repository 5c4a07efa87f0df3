// Stand-in for the Aliyun short-video demo module as this app's build of it held it (never
// published to a Maven registry): a backend answer envelope whose payload the caller reads.
package com.aliyun.svideo.editor;

public class ZRespBody<T> {
    public T data;
}
