/*
 * Links two user ids, follower and leader, read from "follower_id" and "leader_id"; both are
 * primitive ints, so a missing key gives 0.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PivotData implements Serializable {


    @SerializedName("follower_id")
    private int followerId;
    @SerializedName("leader_id")
    private int leaderId;

    public int getFollowerId() {
        return followerId;
    }

    public int getLeaderId() {
        return leaderId;
    }

    public void setFollowerId(int followerId) {
        this.followerId = followerId;
    }

    public void setLeaderId(int leaderId) {
        this.leaderId = leaderId;
    }
}
