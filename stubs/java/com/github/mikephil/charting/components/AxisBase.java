// Stand-in for MPAndroidChart's AxisBase: keeps the label formatter; the range and label settings
// are accepted and dropped, since nothing is drawn.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private ValueFormatter valueFormatter = new ValueFormatter();

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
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
