/*
 * Maps a chart axis value to a short subject name: the value picks an entry from the label list by
 * position, and the fragment's subjectShortNames turns that entry into the shown text.
 */
package app.listeners;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.talsalin.beentrance.HomeFragment;

import java.util.ArrayList;

public class ChartLabelFormatter extends ValueFormatter {
    private final ArrayList labels;
    private final HomeFragment fragment;

    @Override
    public String getFormattedValue(float value) {
        // The int cast and the modulo wrap the index, so value 5 with 3 labels reads entry 2. An
        // empty label list makes the modulo divide by zero.
        String mShortLabel = fragment.subjectShortNames.get(labels.toArray()[(int) value % labels.toArray().length]);
        return mShortLabel != null ? mShortLabel : "";
    }

    public ChartLabelFormatter(HomeFragment fragment, ArrayList labels) {
        this.fragment = fragment;
        this.labels = labels;
    }
}
