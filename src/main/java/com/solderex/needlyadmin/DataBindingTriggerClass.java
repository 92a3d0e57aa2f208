package com.solderex.needlyadmin;

/**
 * Empty class used to trigger the Data Binding code generator.
 */
@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
