// Stand-in for Umeng share's PlatformConfig (com.umeng.socialize, no registry serves it). No sign-in
// can happen here (see UMShareAPI), so the ids are not needed.
package com.umeng.socialize;

public class PlatformConfig {

    /**
     * Empty here; Umeng's own method records the WeChat app id and secret.
     */
    public static void setWeixin(String id, String secret) {
    }
}
