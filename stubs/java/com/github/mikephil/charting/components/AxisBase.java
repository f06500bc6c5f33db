// Stand-in for MPAndroidChart's AxisBase: the label formatter, range and label settings are
// accepted and dropped, since nothing is drawn.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    public void setValueFormatter(ValueFormatter valueFormatter) {
    }

    public void setLabelCount(int count, boolean force) {
    }

    public void setAxisMinimum(float min) {
    }

    public void setAxisMaximum(float max) {
    }

    public void setDrawLabels(boolean enabled) {
    }
}
