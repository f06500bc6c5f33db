// Stand-in for MPAndroidChart's Highlight: the highlighted value passed to a marker.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
