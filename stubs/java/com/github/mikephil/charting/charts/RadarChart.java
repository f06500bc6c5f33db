// Stand-in for MPAndroidChart's RadarChart: draws its no-data text, or the web (a spoke per entry and
// the Y axis' label count of rings between its minimum and maximum), each data set's polygon, the
// spoke labels from the X axis formatter and the legend's line. Sizes are in dp, as the library's.
// The description, marker, rotation, offsets and animation are accepted and dropped.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.Arrays;

public class RadarChart extends View {
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis yAxis = new YAxis();
    private final Legend legend = new Legend();
    private RadarData data;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.GRAY;
    private float webLineWidth = 1f;
    private int webColor = Color.GRAY;
    private float webLineWidthInner = 1f;
    private int webColorInner = Color.GRAY;
    private int webAlpha = 150;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(RadarData data) {
        this.data = data;
    }

    public RadarData getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setMarker(MarkerView marker) {
    }

    public void setRotationEnabled(boolean enabled) {
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setWebLineWidth(float width) {
        webLineWidth = width;
    }

    public void setWebColor(int color) {
        webColor = color;
    }

    public void setWebLineWidthInner(float width) {
        webLineWidthInner = width;
    }

    public void setWebColorInner(int color) {
        webColorInner = color;
    }

    public void setWebAlpha(int alpha) {
        webAlpha = alpha;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
    }

    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingFunction easingX,
            Easing.EasingFunction easingY) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dp = getResources().getDisplayMetrics().density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        if (data == null) {
            paint.setColor(noDataTextColor);
            paint.setTextSize(12f * dp);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        // The spoke count comes from the first data set in this stub; the library takes it from
        // the set with the most entries.
        RadarDataSet first = (RadarDataSet) data.getDataSets().get(0);
        int count = first.getEntries().size();
        float centreX = getWidth() / 2f;
        float centreY = (getHeight() - (legend.getTextSize() + 8f) * dp) / 2f;
        float radius = Math.min(centreX, centreY) - (xAxis.getTextSize() + 8f) * dp;
        float min = yAxis.getAxisMinimum();
        float range = yAxis.getAxisMaximum() - min;

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(webColor);
        paint.setAlpha(webAlpha);
        paint.setStrokeWidth(webLineWidth * dp);
        for (int i = 0; i < count; i++) {
            canvas.drawLine(centreX, centreY, spokeX(centreX, radius, i, count), spokeY(centreY, radius, i, count), paint);
        }
        paint.setColor(webColorInner);
        paint.setAlpha(webAlpha);
        paint.setStrokeWidth(webLineWidthInner * dp);
        float[] ring = new float[count];
        for (int step = 1; step <= yAxis.getLabelCount(); step++) {
            Arrays.fill(ring, radius * step / yAxis.getLabelCount());
            canvas.drawPath(polygon(centreX, centreY, ring), paint);
        }

        for (IRadarDataSet item : data.getDataSets()) {
            RadarDataSet set = (RadarDataSet) item;
            float[] values = new float[set.getEntries().size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = (set.getEntries().get(i).getY() - min) / range * radius;
            }
            Path path = polygon(centreX, centreY, values);
            if (set.isDrawFilledEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * dp);
            canvas.drawPath(path, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(xAxis.getTextColor());
        paint.setTextSize(xAxis.getTextSize() * dp);
        float labelRadius = radius + (xAxis.getTextSize() / 2f + 4f) * dp;
        for (int i = 0; i < count; i++) {
            String label = xAxis.getValueFormatter().getFormattedValue(i);
            // a label beside its spoke's end moves out by half its width
            canvas.drawText(label, spokeX(centreX, labelRadius, i, count) + spokeX(0f, paint.measureText(label) / 2f, i, count),
                    spokeY(centreY, labelRadius, i, count) + paint.getTextSize() / 3f, paint);
        }
        paint.setColor(legend.getTextColor());
        paint.setTextSize(legend.getTextSize() * dp);
        canvas.drawText(first.getLabel(), centreX, getHeight() - 4f * dp, paint);
    }

    // Spoke i of count starts at the top and goes clockwise.
    private static float spokeX(float centreX, float length, int i, int count) {
        return centreX + length * (float) Math.cos(Math.toRadians(-90 + 360.0 * i / count));
    }

    private static float spokeY(float centreY, float length, int i, int count) {
        return centreY + length * (float) Math.sin(Math.toRadians(-90 + 360.0 * i / count));
    }

    private static Path polygon(float centreX, float centreY, float[] lengths) {
        Path path = new Path();
        for (int i = 0; i < lengths.length; i++) {
            float x = spokeX(centreX, lengths[i], i, lengths.length);
            float y = spokeY(centreY, lengths[i], i, lengths.length);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }
}
