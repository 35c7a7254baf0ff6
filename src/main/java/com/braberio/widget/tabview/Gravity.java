/*
 * Six constants with no fields or methods; TOP has ordinal zero.
 */
package com.braberio.widget.tabview;

public enum Gravity {
    TOP, TOP_FLOAT, BOTTOM, BOTTOM_FLOAT, CENTENT, CENTENT_BACKGROUND
}
