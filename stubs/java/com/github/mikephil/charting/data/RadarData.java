// Stand-in for MPAndroidChart's RadarData: the data sets and the value-text setters are accepted
// and dropped, since nothing is drawn.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

public class RadarData {
    public RadarData(List<IRadarDataSet> dataSets) {
    }

    public void setValueTextSize(float size) {
    }

    public void setDrawValues(boolean enabled) {
    }

    public void setValueTextColor(int color) {
    }
}
