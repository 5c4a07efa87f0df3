// Stand-in for the Aliyun player SDK (not served by any Maven registry): a video given by VOD id
// and play credential. The app only passes it around; no member is read.
package com.aliyun.player.source;

public class VidAuth {
}
