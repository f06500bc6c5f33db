package app.client.core.charts;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Labels of the radar chart's Y axis: the value as a whole number.
 */
public class YAxisValueFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        // The cast drops the fraction toward zero: 2.9 shows "2" and -2.9 shows "-2".
        return String.valueOf((int) value);
    }
}
