// Stand-in for MPAndroidChart's ComponentBase: the text and offset settings of a chart part,
// accepted and dropped, since nothing is drawn.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    public void setEnabled(boolean enabled) {
    }

    public void setTextSize(float size) {
    }

    public void setTextColor(int color) {
    }

    public void setXOffset(float offset) {
    }

    public void setYOffset(float offset) {
    }
}
