// Stand-in for com.github.PhilJay:MPAndroidChart, which no registry here serves: only the members the
// app calls. Charts hold their data and draw it plainly (bars, slices, a polyline; no axes, labels
// or animation).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.ArrayList;
import java.util.List;

public class LineData extends ChartData<LineDataSet> {
    public LineData(List<ILineDataSet> dataSets) { super(cast(dataSets)); }

    private static List<LineDataSet> cast(List<ILineDataSet> dataSets) {
        List<LineDataSet> out = new ArrayList<>();
        for (ILineDataSet set : dataSets) out.add((LineDataSet) set);
        return out;
    }
}
