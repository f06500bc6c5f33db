/*
 * Extends AuthResponse with a data key that Gson reads into an AuthData object. getData returns
 * null when the JSON has no data key.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginAuth extends AuthResponse implements Serializable {

    @SerializedName("data")
    private AuthData data;

    public AuthData getData() {
        return data;
    }

    public void setData(AuthData data) {
        this.data = data;
    }
}
