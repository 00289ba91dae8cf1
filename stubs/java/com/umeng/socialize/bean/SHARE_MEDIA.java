// Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize, no registry serves it).
package com.umeng.socialize.bean;

/**
 * Umeng's SHARE_MEDIA also names many other platforms, such as QQ and Sina Weibo.
 */
public enum SHARE_MEDIA {
    WEIXIN
}
