// Stand-in for com.github.PhilJay:MPAndroidChart, which no registry here serves: only the members the
// app calls. Charts hold their data and draw it plainly (bars, slices, a polyline; no axes, labels
// or animation).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<?>> extends ViewGroup {
    protected T mData;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private String noDataText = "No chart data available.";
    private int noDataTextColor;
    private float extraTopOffset;
    private OnChartValueSelectedListener listener;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) { super(context); setWillNotDraw(false); }
    public Chart(Context context, AttributeSet attrs) { super(context, attrs); setWillNotDraw(false); }
    public Chart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); setWillNotDraw(false); }

    public T getData() { return mData; }
    public void setData(T data) { mData = data; invalidate(); }
    public void clear() { mData = null; invalidate(); }
    /**
     * Drops the data object, so getData() then gives null, unlike MPAndroidChart, which keeps it
     * and only empties its data sets.
     */
    public void clearValues() { mData = null; invalidate(); }
    public boolean isEmpty() { return mData == null || mData.getEntryCount() <= 0; }
    /**
     * Does nothing in this stub, unlike MPAndroidChart, which recomputes ranges and offsets from
     * the data.
     */
    public void notifyDataSetChanged() {}

    public Description getDescription() { return description; }
    public void setDescription(Description description) { this.description = description; }
    public Legend getLegend() { return legend; }
    public String getNoDataText() { return noDataText; }
    public void setNoDataText(String text) { noDataText = text; }
    public void setNoDataTextColor(int color) { noDataTextColor = color; }
    public void setExtraTopOffset(float offset) { extraTopOffset = offset; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { listener = l; }

    /** Selects the entry at h (or nothing when h is null) and, if asked, tells the listener. */
    public void highlightValue(Highlight h, boolean callListener) {
        // Nothing is marked or redrawn here, unlike MPAndroidChart, which also stores and draws
        // the highlight.
        if (!callListener || listener == null) return;
        Entry e = h == null || mData == null ? null : entryFor(h);
        if (e == null) listener.onNothingSelected(); else listener.onValueSelected(e, h);
    }

    protected abstract Entry entryFor(Highlight h);

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {}

    @Override protected void onDraw(Canvas canvas) {
        if (isEmpty()) {
            paint.setColor(noDataTextColor);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
        } else {
            drawData(canvas);
        }
    }

    protected abstract void drawData(Canvas canvas);
}
