package com.ironsource.c

import com.ironsource.sdk.e.a.a_2
import com.ironsource.sdk.utils.SDKUtils

object b_2 {
    /**
     * Returns the current IronSource SDK version.
     */
    @JvmStatic
    fun a(): String {
        return SDKUtils.getSDKVersion()
    }

    /**
     * Returns the current OMID library version
     */
    @JvmStatic
    fun b(): String {
        return a_2.a
    }

    /**
     * Unlike a and b, this returns a constant and does not read any library.
     */
    @JvmStatic
    fun c(): String {
        return "7"
    }
}
