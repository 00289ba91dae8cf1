/*
 * Three read-only strings, returned as stored; none of them is parsed or checked.
 */
package com.veldara.create.bean.op;

/**
 * One operation entry (banner or boot page): its cover image, and the page it opens.
 */
public class BN_OpVo {
    private String cover;
    private String title;
    private String url;

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
