package com.talsalin.beentrance.Model;

import i.m.d.z.b;

import java.io.Serializable;

/**
 * Follow link between two users; primitive ints become 0 when a key is absent.
 */
public class PivotData implements Serializable {


    @b("follower_id")
    private int followerId;
    @b("leader_id")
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
