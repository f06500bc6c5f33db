/*
 * Maps chart values to text labels from a list, wrapping the value's whole part around the list
 * length, and returns an empty string for an empty list.
 */
package app.listeners;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;

public class ChartLabelFormatter2 extends ValueFormatter {
    public final ArrayList labels;

    public ChartLabelFormatter2(QuizResultFragment fragment, ArrayList labels) {
        super();
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value) {
        if (!this.labels.isEmpty()) {
            // The int cast binds before %, so value 5.7 with three labels gives 5 % 3 = 2, the
            // third label; every element must be a String.
            return (String) this.labels.toArray()[(int) value % this.labels.toArray().length];
        }
        return "";
    }
}
