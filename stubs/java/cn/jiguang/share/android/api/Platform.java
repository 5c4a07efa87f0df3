// Stand-in for the JShare SDK (not served by any Maven registry): the share target handed to
// PlatActionListener. Nothing leaves the machine.
package cn.jiguang.share.android.api;

public class Platform {
    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    /** The platform name the share was asked for, e.g. Wechat.Name. */
    public String getName() {
        return name;
    }
}
