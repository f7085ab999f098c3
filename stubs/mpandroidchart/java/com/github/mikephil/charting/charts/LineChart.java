// Stand-in for com.github.PhilJay:MPAndroidChart, which no registry here serves: only the members the
// app calls. Charts hold their data and draw it plainly (bars, slices, a polyline; no axes, labels
// or animation).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) { super(context); }
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public LineChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    /** Each data set as straight segments between its points, in entry order. */
    @Override protected void drawData(Canvas canvas) {
        float max = maxY();
        for (LineDataSet set : mData.getDataSets()) {
            List<Entry> entries = set.getEntries();
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth());
            float step = entries.size() > 1 ? getWidth() / (float) (entries.size() - 1) : 0f;
            for (int i = 1; i < entries.size(); i++) {
                canvas.drawLine((i - 1) * step, getHeight() * (1 - entries.get(i - 1).getY() / max),
                        i * step, getHeight() * (1 - entries.get(i).getY() / max), paint);
            }
        }
    }
}
