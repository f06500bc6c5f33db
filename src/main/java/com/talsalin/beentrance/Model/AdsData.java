/*
 * Holds one advertisement record read from JSON by Gson, with each field tied to its JSON key by
 * @SerializedName and exposed through plain getters and setters.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdsData implements Serializable {
    /**
     * ad_image and ad_link are the same keys that FeedData maps to its adImage and adLink fields.
     */
    @SerializedName("ad_image")
    private String adImage;

    @SerializedName("ad_link")
    private String adLink;

    /**
     * Gson leaves int fields such as order, hits and id at 0 when their key is absent from the
     * JSON.
     */
    @SerializedName("order")
    private int order;

    /**
     * Timestamps stay as the raw strings from the JSON, and nothing here parses them.
     */
    @SerializedName("expires_at")
    private String expiresAt;

    @SerializedName("hits")
    private int hits;

    @SerializedName("id")
    private int id;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    public String getAdImage() {
        return adImage;
    }

    public String getAdLink() {
        return adLink;
    }

    public int getOrder() {
        return order;
    }

    public String getExpiresAt() {
        return expiresAt;
    }

    public int getHits() {
        return hits;
    }

    public int getId() {
        return id;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setAdImage(String adImage) {
        this.adImage = adImage;
    }

    public void setAdLink(String adLink) {
        this.adLink = adLink;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setExpiresAt(String expiresAt) {
        this.expiresAt = expiresAt;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
