/*
 * Bundles an int colour value, a description and a text into public fields that only the
 * constructor sets; the class has no getters or setters.
 */
package com.talsalin.beentrance.Model;

import java.io.Serializable;

public class ImageData implements Serializable {
    public int mColor;
    public String mDesc;
    public String mText;

    public ImageData( int color, String desc, String text ) {
        mColor = color;
        mDesc = desc;
        mText = text;
    }
}
