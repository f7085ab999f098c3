// Stand-in for com.github.PhilJay:MPAndroidChart, which no registry here serves: only the members the
// app calls. Charts hold their data and draw it plainly (bars, slices, a polyline; no axes, labels
// or animation).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private float lineWidth = 2.5f;
    private float circleRadius = 4f;
    private float circleHoleRadius = 2f;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private boolean drawFilled;
    private int circleColor;
    private int circleHoleColor;
    private Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> entries, String label) { super(entries, label); }
    public float getLineWidth() { return lineWidth; }
    /**
     * Stored as given, whereas MPAndroidChart clamps the width to 0.2–10 and converts it from dp
     * to pixels.
     */
    public void setLineWidth(float width) { lineWidth = width; }
    public float getCircleRadius() { return circleRadius; }
    public void setCircleRadius(float radius) { circleRadius = radius; }
    public float getCircleHoleRadius() { return circleHoleRadius; }
    public void setCircleHoleRadius(float radius) { circleHoleRadius = radius; }
    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }
    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }
    public void setDrawFilled(boolean enabled) { drawFilled = enabled; }
    public void setCircleColor(int color) { circleColor = color; }
    public void setCircleHoleColor(int color) { circleHoleColor = color; }
    public Mode getMode() { return mode; }
    public void setMode(Mode mode) { this.mode = mode; }
}
