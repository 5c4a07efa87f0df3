// Stand-in for the JShare SDK (not served by any Maven registry): name of the WeChat chat target.
package cn.jiguang.share.wechat;

public final class Wechat {
    public static final String Name = "Wechat";

    private Wechat() {
    }
}
