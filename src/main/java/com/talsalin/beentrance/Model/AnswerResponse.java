/*
 * Wraps a Gson-parsed reply holding a success flag and an AnswerData under the key data. data is
 * null when that key is absent, so check it before use.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AnswerResponse implements Serializable {

    public AnswerData getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(AnswerData data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @SerializedName("data")
    private AnswerData data;

    @SerializedName("success")
    private boolean success;
}
