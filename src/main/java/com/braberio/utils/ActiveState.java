/*
 * Four constants, UNKNOWN first, declared with no fields or methods.
 */
package com.braberio.utils;

public enum ActiveState {
    UNKNOWN, NO_ACTIVE, SINGLE_ACTIVE, DOUBLE_ACTIVE;
}
