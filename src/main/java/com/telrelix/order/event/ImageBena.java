package com.telrelix.order.event;

/**
 * An uploaded photo: url to show it, name = the server's resourceName to submit it.
 */
public class ImageBena {
    private String url;
    private String name;

    public ImageBena(String url, String name) {
        this.url = url;
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
