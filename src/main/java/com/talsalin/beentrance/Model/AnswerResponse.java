package com.talsalin.beentrance.Model;

import i.m.d.z.b;

import java.io.Serializable;

/**
 * Wrapper for an answer call; data may be null when the payload has no data object.
 */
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

    @b("data")
    private AnswerData data;

    @b("success")
    private boolean success;
}
