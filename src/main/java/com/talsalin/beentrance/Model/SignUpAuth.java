package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The register answer: data is the new account's token.
 */
public class SignUpAuth extends BasicResponse implements Serializable {

    /**
     * The token arrives as a bare string, not an object; null if absent.
     */
    @SerializedName("data")
    private String data;

    public String getData() {
        return data;
    }
}
