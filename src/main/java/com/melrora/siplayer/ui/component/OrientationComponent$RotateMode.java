/*
 * Rotation modes for the orientation component: DISABLED, AUTO and LAND_AUTO.
 */
package com.melrora.siplayer.ui.component;

public enum OrientationComponent$RotateMode {
        DISABLED, AUTO, LAND_AUTO
    }
