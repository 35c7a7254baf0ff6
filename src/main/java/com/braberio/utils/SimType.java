/*
 * Four constants, UNKNOWN first, declared with no fields or methods.
 */
package com.braberio.utils;

public enum SimType {
    UNKNOWN, NO_SIM, SINGLE_SIM, DUAL_SIM;
}
