/*
 * The subject list reply: a success flag, a message and a list of SubjectListData. It declares
 * success and message itself instead of extending BasicResponse.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SubjectListResponse implements Serializable {

    @SerializedName("success")
    private boolean success;

    @SerializedName("data")
    private List<SubjectListData> data;

    /**
     * The "message" key fills this field, spelled messsage, and the accessors getMesssage and
     * setMesssage keep that spelling.
     */
    @SerializedName("message")
    private String messsage;

    public List<SubjectListData> getData() {
        return data;
    }

    public String getMesssage() {
        return messsage;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(List<SubjectListData> data) {
        this.data = data;
    }

    public void setMesssage(String messsage) {
        this.messsage = messsage;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
