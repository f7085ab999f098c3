// Stand-in for com.github.PhilJay:MPAndroidChart, which no registry here serves: only the members the
// app calls. Charts hold their data and draw it plainly (bars, slices, a polyline; no axes, labels
// or animation).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    private final List<LimitLine> limitLines = new ArrayList<>();
    private ValueFormatter valueFormatter;
    private Float axisMinimum;
    private int labelCount = 6;
    private int axisLineColor;
    private int gridColor;

    /**
     * These switches ignore their argument here; in MPAndroidChart they set the flags that decide
     * whether the axis line, grid lines and labels are drawn.
     */
    public void setDrawAxisLine(boolean enabled) {}
    public void setDrawGridLines(boolean enabled) {}
    public void setDrawLabels(boolean enabled) {}
    public void setDrawLimitLinesBehindData(boolean enabled) {}
    public float getAxisMinimum() { return axisMinimum == null ? 0f : axisMinimum; }
    public void setAxisMinimum(float min) { axisMinimum = min; }
    public void resetAxisMinimum() { axisMinimum = null; }
    public int getLabelCount() { return labelCount; }
    public void setLabelCount(int count, boolean force) { labelCount = count; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
    public int getAxisLineColor() { return axisLineColor; }
    public void setAxisLineColor(int color) { axisLineColor = color; }
    public int getGridColor() { return gridColor; }
    public void setGridColor(int color) { gridColor = color; }
    public List<LimitLine> getLimitLines() { return limitLines; }
    public void addLimitLine(LimitLine line) { limitLines.add(line); }
    public void removeAllLimitLines() { limitLines.clear(); }
}
