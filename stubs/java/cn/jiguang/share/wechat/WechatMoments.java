// Stand-in for the JShare SDK (not served by any Maven registry): name of the WeChat Moments target.
package cn.jiguang.share.wechat;

public final class WechatMoments {
    public static final String Name = "WechatMoments";

    private WechatMoments() {
    }
}
