/*
 * Gson maps the reply's "data" object onto the signed-in user's UserInfoData.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The signed-in user's profile.
 */
public class UserInfoResponse extends BasicResponse implements Serializable {

    @SerializedName("data")
    private UserInfoData data;

    /**
     * Null when the reply has no "data" key.
     */
    public UserInfoData getData() {
        return data;
    }
}
