// Stand-in for the JShare SDK (not served by any Maven registry): name of the QZone target.
package cn.jiguang.share.qqmodel;

public final class QZone {
    public static final String Name = "QZone";

    private QZone() {
    }
}
