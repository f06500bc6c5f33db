package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The size of a feed's image.
 */
public class ImageDimension implements Serializable {

    /**
     * Both sizes stay 0 when omitted, and no getters read either one.
     */
    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;
}
