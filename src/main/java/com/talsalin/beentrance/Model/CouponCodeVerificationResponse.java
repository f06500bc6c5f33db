package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The subscription that a code or a payment gives.
 */
public class CouponCodeVerificationResponse extends BasicResponse implements Serializable {

    /**
     * Null when the reply carries no "data", so check it before reading it.
     */
    @SerializedName("data")
    private SubscriptionData data;

    public SubscriptionData getData() {
        return data;
    }
}
