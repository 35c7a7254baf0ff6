/*
 * Adapts a TelephonyManager to InvokeHandler, so invoking it returns the phone count reported by
 * that manager.
 */
package cn.zenbedex.android.device.info2;

import android.telephony.TelephonyManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;

class PhoneCountHandler implements InvokeHandler {

    public final TelephonyManager telephonyManager;


    public PhoneCountHandler(TelephonyManager manager) {
        this.telephonyManager = manager;
    }


    /**
     * The int from getPhoneCount is autoboxed so that invoke can return it as an Object.
     */
    public Integer getPhoneCount() {
        return telephonyManager.getPhoneCount();
    }


    @Override
    public Object invoke() {
        return getPhoneCount();
    }
}
