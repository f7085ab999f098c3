// Stand-in for com.github.PhilJay:MPAndroidChart, which no registry here serves: only the members the
// app calls. Charts hold their data and draw it plainly (bars, slices, a polyline; no axes, labels
// or animation).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();

    public BarLineChartBase(Context context) { super(context); }
    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public void setScaleEnabled(boolean enabled) {}
    public void setDoubleTapToZoomEnabled(boolean enabled) {}
    public void setPinchZoom(boolean enabled) {}
    public void setDrawGridBackground(boolean enabled) {}
    public void setVisibleXRangeMaximum(float maxXRange) {}
    public void setViewPortOffsets(float left, float top, float right, float bottom) {}

    /** The entry of the highlighted data set at the highlight's x. */
    @Override protected Entry entryFor(Highlight h) {
        DataSet<? extends Entry> set = mData.getDataSets().get(h.getDataSetIndex());
        for (Entry e : set.getEntries()) if (e.getX() == h.getX()) return e;
        return null;
    }

    protected float maxY() {
        float max = 0f;
        for (DataSet<? extends Entry> set : mData.getDataSets()) for (Entry e : set.getEntries()) max = Math.max(max, e.getY());
        return max <= 0f ? 1f : max;
    }
}
