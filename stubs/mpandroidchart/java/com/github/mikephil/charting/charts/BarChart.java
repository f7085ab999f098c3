// Stand-in for com.github.PhilJay:MPAndroidChart, which no registry here serves: only the members the
// app calls. Charts hold their data and draw it plainly (bars, slices, a polyline; no axes, labels
// or animation).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) { super(context); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setDrawValueAboveBar(boolean enabled) {}

    /** One bar per entry, side by side, as tall as its share of the highest value. */
    @Override protected void drawData(Canvas canvas) {
        float max = maxY();
        int count = mData.getEntryCount();
        float slot = getWidth() / (float) count;
        int i = 0;
        for (BarDataSet set : mData.getDataSets()) {
            paint.setColor(set.getColor());
            for (BarEntry e : set.getEntries()) {
                float left = i * slot + slot * (1 - mData.getBarWidth()) / 2;
                float top = getHeight() * (1 - e.getY() / max);
                canvas.drawRect(left, top, left + slot * mData.getBarWidth(), getHeight(), paint);
                i++;
            }
        }
    }
}
