/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which the package registry here
 * does not serve. Only the classes and members HomeActivity calls, plus getters to read back
 * what was given; nothing is drawn.
 */
package com.github.mikephil.charting.data;

import java.util.Arrays;

public class BarData extends ChartData<BarDataSet> {

    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }

    /** Width of a bar as a fraction of one x unit. */
    public void setBarWidth(float width) {
        this.barWidth = width;
    }
}
