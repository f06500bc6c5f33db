// Stand-in for MPAndroidChart's ComponentBase: keeps the text size (in dp) and colour that the
// chart draws a part's labels with; enabling and offsets are accepted and dropped.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    private float textSize = 10f;
    private int textColor = Color.BLACK;

    /**
     * This stub ignores the call, while MPAndroidChart skips drawing a disabled component.
     */
    public void setEnabled(boolean enabled) {
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setXOffset(float offset) {
    }

    public void setYOffset(float offset) {
    }
}
