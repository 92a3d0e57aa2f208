/*
 * Declares an empty final class with no fields or methods.
 */
package com.solderex.needlyadmin.database;

public final class DatabaseHelper$$ExternalSyntheticBackport0 {
}
