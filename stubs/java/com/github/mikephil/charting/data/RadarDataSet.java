// Stand-in for MPAndroidChart's RadarDataSet: keeps the entries, label, colour, line width and fill
// that the chart draws; the highlight setters are accepted and dropped.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

public class RadarDataSet implements IRadarDataSet {
    private final List<RadarEntry> entries;
    private final String label;
    private int color;
    private boolean drawFilled;
    private int fillAlpha;
    private float lineWidth = 1f;

    public RadarDataSet(List<RadarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<RadarEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    public int getFillAlpha() {
        return fillAlpha;
    }

    /**
     * The library clamps the width to the range 0 to 10 and converts it from dp to pixels; this
     * stub keeps the number as given.
     */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setHighlightCircleFillColor(int color) {
    }

    public void setHighlightCircleStrokeColor(int color) {
    }

    public void setHighlightCircleStrokeWidth(float width) {
    }

    public void setDrawHighlightCircleEnabled(boolean enabled) {
    }

    public void setDrawHighlightIndicators(boolean enabled) {
    }
}
