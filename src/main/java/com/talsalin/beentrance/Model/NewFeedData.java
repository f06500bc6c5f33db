/*
 * Models a feed payload as Gson reads it: a feeds list of FeedData items and a meta_data object
 * read into MetaData. Both fields are public and also have getters and setters, and each stays
 * null when its key is absent.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewFeedData implements Serializable {

    @SerializedName("feeds")
    public List<FeedData> feeds;
    @SerializedName("meta_data")
    public MetaData metaData;

    public List<FeedData> getFeeds() {
        return feeds;
    }

    public MetaData getMetaData() {
        return metaData;
    }

    public void setFeeds(List<FeedData> feeds) {
        this.feeds = feeds;
    }

    public void setMetaData(MetaData metaData) {
        this.metaData = metaData;
    }
}
