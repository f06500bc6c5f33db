// Stand-in for MPAndroidChart's Entry: one value of a data set.
package com.github.mikephil.charting.data;

public class Entry {
    private final float y;

    /**
     * This stub drops x, while MPAndroidChart's Entry keeps it.
     */
    public Entry(float x, float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
