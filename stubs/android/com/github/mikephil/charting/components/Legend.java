/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which the package registry here
 * does not serve. Only the classes and members HomeActivity calls, plus getters to read back
 * what was given; nothing is drawn.
 */
package com.github.mikephil.charting.components;

/** The chart's legend; only switched on or off here. */
public class Legend extends ComponentBase {
}
