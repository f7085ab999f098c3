// Stand-in for com.github.PhilJay:MPAndroidChart, which no registry here serves: only the members the
// app calls. Charts hold their data and draw it plainly (bars, slices, a polyline; no axes, labels
// or animation).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends Chart<PieData> {
    private boolean drawHole = true;
    private boolean rotationEnabled = true;
    private float transparentCircleRadius = 55f;
    private boolean drawEntryLabels = true;

    public PieChart(Context context) { super(context); }
    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public PieChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public boolean isDrawHoleEnabled() { return drawHole; }
    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }
    public boolean isRotationEnabled() { return rotationEnabled; }
    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }
    public void setTransparentCircleRadius(float percent) { transparentCircleRadius = percent; }
    public void setDrawEntryLabels(boolean enabled) { drawEntryLabels = enabled; }

    /** The highlight's x is the slice's index. */
    @Override protected Entry entryFor(Highlight h) {
        PieDataSet set = mData.getDataSet();
        int i = (int) h.getX();
        return i >= 0 && i < set.getEntryCount() ? set.getEntryForIndex(i) : null;
    }

    /** Slices in entry order, each sweeping its share of the total. */
    @Override protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float total = 0f;
        for (PieEntry e : set.getEntries()) total += e.getValue();
        if (total <= 0f) return;
        float size = Math.min(getWidth(), getHeight());
        RectF oval = new RectF(0, 0, size, size);
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = 360f * set.getEntryForIndex(i).getValue() / total;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
    }
}
