// Stand-in for com.github.PhilJay:MPAndroidChart, which no registry here serves: only the members the
// app calls. Charts hold their data and draw it plainly (bars, slices, a polyline; no axes, labels
// or animation).
package com.github.mikephil.charting.data;

import android.graphics.Typeface;
import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Value text settings stay on this object here, whereas MPAndroidChart's ChartData passes the
 * colour, size, typeface and formatter on to each of its data sets.
 */
public abstract class ChartData<T extends DataSet<? extends Entry>> {
    private final List<T> dataSets;
    private int valueTextColor;
    private float valueTextSize = 9f;
    private Typeface valueTypeface;
    private ValueFormatter valueFormatter;
    private boolean highlightEnabled = true;

    public ChartData(List<T> dataSets) { this.dataSets = new ArrayList<>(dataSets); }

    public List<T> getDataSets() { return dataSets; }
    public T getDataSetByIndex(int index) { return dataSets.get(index); }
    public int getDataSetCount() { return dataSets.size(); }

    public int getEntryCount() {
        int count = 0;
        for (T set : dataSets) count += set.getEntryCount();
        return count;
    }

    public void setValueTextColor(int color) { valueTextColor = color; }
    public int getValueTextColor() { return valueTextColor; }
    public void setValueTextSize(float size) { valueTextSize = size; }
    public float getValueTextSize() { return valueTextSize; }
    public void setValueTypeface(Typeface typeface) { valueTypeface = typeface; }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setDrawValues(boolean enabled) { for (T set : dataSets) set.setDrawValues(enabled); }
    public boolean isHighlightEnabled() { return highlightEnabled; }
    public void setHighlightEnabled(boolean enabled) { highlightEnabled = enabled; }
}
