package com.telrelix.order.event;

/**
 * An uploaded photo: url to show it, resourceName to send back to the server. The empty one is the
 * grid's add cell.
 */
public class UploadBena {
    String url;
    String resourceName;

    public UploadBena() {
    }

    public UploadBena(String url, String resourceName) {
        this.url = url;
        this.resourceName = resourceName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getResourceName() {
        return resourceName;
    }
}
