package com.solderex.needlyadmin;

/**
 * A generated class to hold constant values for Data Binding.
 */
public class BR {
  /**
   * Binding ID 0 is the catch-all: notifying it refreshes every bound property.
   */
  public static final int _all = 0;

}
