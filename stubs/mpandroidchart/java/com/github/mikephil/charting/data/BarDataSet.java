// Stand-in for com.github.PhilJay:MPAndroidChart, which no registry here serves: only the members the
// app calls. Charts hold their data and draw it plainly (bars, slices, a polyline; no axes, labels
// or animation).
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    private int highLightAlpha = 120;

    public BarDataSet(List<BarEntry> entries, String label) { super(entries, label); }
    public int getHighLightAlpha() { return highLightAlpha; }
    public void setHighLightAlpha(int alpha) { highLightAlpha = alpha; }
}
