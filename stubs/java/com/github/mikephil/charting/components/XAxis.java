// Stand-in for MPAndroidChart's XAxis: the spoke labels of a radar chart.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
