// Stand-in for com.github.PhilJay:MPAndroidChart, which no registry here serves: only the members the
// app calls. Charts hold their data and draw it plainly (bars, slices, a polyline; no axes, labels
// or animation).
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.components.YAxis;
import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    private final List<T> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>(List.of(Color.rgb(140, 234, 255)));
    private int highLightColor = Color.rgb(255, 187, 115);
    private boolean drawValues = true;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;

    /**
     * Unlike MPAndroidChart, this constructor computes no minimum or maximum of the entries.
     */
    public DataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public List<T> getEntries() { return entries; }
    public int getEntryCount() { return entries.size(); }
    public T getEntryForIndex(int index) { return entries.get(index); }
    public String getLabel() { return label; }
    public List<Integer> getColors() { return colors; }
    public int getColor() { return colors.get(0); }
    public int getColor(int index) { return colors.get(index % colors.size()); }
    public void setColor(int color) { colors.clear(); colors.add(color); }
    public void setColor(int color, int alpha) { setColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))); }
    public void setColors(int... values) { colors.clear(); for (int c : values) colors.add(c); }
    public int getHighLightColor() { return highLightColor; }
    public void setHighLightColor(int color) { highLightColor = color; }
    public boolean isDrawValuesEnabled() { return drawValues; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    public YAxis.AxisDependency getAxisDependency() { return axisDependency; }
    public void setAxisDependency(YAxis.AxisDependency dependency) { axisDependency = dependency; }
}
