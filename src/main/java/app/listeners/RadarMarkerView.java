/*
 * Chart marker popup that shows the highlighted entry's y value as a whole-number percentage,
 * centered horizontally above the touched point.
 */
package app.listeners;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.talsalin.beentrance.R;

import java.text.DecimalFormat;

//Chart MarkerView
public class RadarMarkerView extends MarkerView {

    public final TextView contentView;
    /**
     * The pattern ##0 formats with no decimals, so 72.6 is shown as "73 %".
     */
    public final DecimalFormat decimalFormat = new DecimalFormat("##0");

    public RadarMarkerView(Context context, int layoutResId) {
        super(context, layoutResId);

        contentView = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height plus 10 px, so a
        // 100x40 marker sits 50 px left of and 50 px above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight() - 10);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        contentView.setText(decimalFormat.format(e.getY()) + " %");

        // super runs after the text is set, so the library measures and lays out the updated
        // content.
        super.refreshContent(e, highlight);
    }
}
