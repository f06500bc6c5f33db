/*
 * Turns per-subject analytics from the server into a radar chart of course completion on the quiz
 * result screen. Each subject except "Aptitude Test" gets a percentage of questions attempted,
 * stored in the fragment's subjectScores map; the map's entries then become both the chart's
 * points and, in the same order, the axis labels given to ChartLabelFormatter2. Unsuccessful
 * replies, empty data, a detached fragment and network failures all leave the chart unchanged.
 */
package app.listeners;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.talsalin.beentrance.Model.HomeAnalyticsData;
import com.talsalin.beentrance.Model.HomeAnalyticsResponse;
import com.talsalin.beentrance.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RadarChartCallback implements retrofit2.Callback<HomeAnalyticsResponse> {
    public final QuizResultFragment fragment;

    public RadarChartCallback(QuizResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<HomeAnalyticsResponse> call, retrofit2.Response<HomeAnalyticsResponse> response) {
        if (response.isSuccessful() && response.body().isSuccess()) {
            List<HomeAnalyticsData> analyticsData = response.body().getData();
            if (!analyticsData.isEmpty()) {
                QuizResultFragment fragment = this.fragment;
                // A null context means the fragment is no longer attached, and the colour lookups
                // below need one.
                if (fragment.getContext() == null) {
                    return;
                }
                ArrayList<RadarEntry> entries = new ArrayList<>();
                ArrayList labels = new ArrayList<>();
                for (HomeAnalyticsData data : analyticsData) {
                    if ("Aptitude Test".equals(data.getSubject())) {
                        continue;
                    }
                    // For example, 45 attempted of 60 gives 75.0; a total of zero gives infinity
                    // or NaN under float division rather than an exception.
                    float completion = data.getAttempted() * 100.0F / data.getTotalQuestions();
                    // put replaces an earlier score for the same subject, and scores from earlier
                    // responses stay in the map because it is not cleared here.
                    fragment.subjectScores.put(data.getSubject(), completion);
                }
                // Reading labels and points from one pass over the same map keeps label i matched
                // to point i.
                for (Map.Entry entry : fragment.subjectScores.entrySet()) {
                    labels.add(entry.getKey());
                    entries.add(new RadarEntry(((Float) entry.getValue()).floatValue()));
                }
                RadarDataSet dataSet = new RadarDataSet(entries, "Course Completion (in Percentage)");
                dataSet.setColor(ContextCompat.getColor(fragment.getContext(), R.color.radarGraphColor));
                // With fill off, the fill alpha only matters if filling is turned on later.
                dataSet.setDrawFilled(false);
                dataSet.setFillAlpha(180);
                dataSet.setLineWidth(3.0F);
                dataSet.setHighlightCircleFillColor(ContextCompat.getColor(fragment.getContext(), R.color.iOSBlue));
                dataSet.setHighlightCircleStrokeColor(ContextCompat.getColor(fragment.getContext(), R.color.iOSBlue));
                dataSet.setHighlightCircleStrokeWidth(0.0F);
                dataSet.setDrawHighlightCircleEnabled(true);
                dataSet.setDrawHighlightIndicators(false);
                ArrayList<IRadarDataSet> dataSets = new ArrayList<>();
                dataSets.add(dataSet);
                RadarData radarData = new RadarData(dataSets);
                radarData.setValueTextSize(8.0F);
                // With values hidden, the text size and colour (-1, opaque white) have no visible
                // effect.
                radarData.setDrawValues(false);
                radarData.setValueTextColor(-1);
                fragment.chart.getXAxis().setValueFormatter(new ChartLabelFormatter2(fragment, labels));
                fragment.chart.setData(radarData);
                // invalidate redraws the chart with the new data.
                fragment.chart.invalidate();
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<HomeAnalyticsResponse> call, Throwable throwable) {
        //fail silently
    }
}
