// Stand-in for MPAndroidChart's RadarDataSet: the entries, label and style setters are accepted and
// dropped, since nothing is drawn.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

public class RadarDataSet implements IRadarDataSet {
    public RadarDataSet(List<RadarEntry> entries, String label) {
    }

    public void setColor(int color) {
    }

    public void setDrawFilled(boolean filled) {
    }

    public void setFillAlpha(int alpha) {
    }

    public void setLineWidth(float width) {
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
