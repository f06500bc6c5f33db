/*
 * Gson maps the reply's "data" object, which is one page of users, onto a NewUserData.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One page of users.
 */
public class NewUserResponse extends BasicResponse implements Serializable {

    @SerializedName("data")
    private NewUserData data;

    public NewUserData getData() {
        return data;
    }
}
