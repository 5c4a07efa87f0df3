// Stand-in for the JShare SDK (not served by any Maven registry): name of the QQ chat target.
package cn.jiguang.share.qqmodel;

public final class QQ {
    public static final String Name = "QQ";

    private QQ() {
    }
}
