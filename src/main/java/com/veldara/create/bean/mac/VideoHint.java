/*
 * Three read-only strings, returned exactly as stored; none of them is parsed or checked here.
 */
package com.veldara.create.bean.mac;

/**
 * One video hint; viewNumber is display text (e.g. "1.2万"), not a count.
 */
public class VideoHint {
    private String iconUrl;
    private String description;
    private String viewNumber;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getViewNumber() {
        return viewNumber;
    }
}
