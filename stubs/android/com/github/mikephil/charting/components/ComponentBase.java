/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which the package registry here
 * does not serve. Only the classes and members HomeActivity calls, plus getters to read back
 * what was given; nothing is drawn.
 */
package com.github.mikephil.charting.components;

/** A part of the chart that can be switched off. */
public abstract class ComponentBase {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
