// Stand-in for com.github.PhilJay:MPAndroidChart, which no registry here serves: only the members the
// app calls. Charts hold their data and draw it plainly (bars, slices, a polyline; no axes, labels
// or animation).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendDirection { LEFT_TO_RIGHT, RIGHT_TO_LEFT }
    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    private LegendDirection direction = LegendDirection.LEFT_TO_RIGHT;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;

    public LegendDirection getDirection() { return direction; }
    public void setDirection(LegendDirection direction) { this.direction = direction; }
    public LegendHorizontalAlignment getHorizontalAlignment() { return horizontalAlignment; }
    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) { horizontalAlignment = alignment; }
}
