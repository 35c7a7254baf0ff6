package cn.zenbedex.android.device.info;

import cn.zenbedex.android.collect.ServiceInfoProvider;

/**
 * A vendor device-id supplier (OAID, VAID, AAID). The vendor collectors name the same values in
 * four ways; each name below falls back to the next one, so a collector overrides whichever set
 * it uses and the record reads them through getDeviceId ... getLabel.
 */
public interface IdSupplier extends ServiceInfoProvider {

    default boolean isReady() {
        return isSupported();
    }

    default boolean isSupported() {
        return isAvailable();
    }

    default boolean isAvailable() {
        return false;
    }

    /** brand */
    default String getBluetoothAddress() {
        return getTag();
    }

    default String getTag() {
        return getName();
    }

    default String getName() {
        return null;
    }

    /** OAID */
    default String getDeviceId() {
        return getId();
    }

    default String getId() {
        return getFirstId();
    }

    default String getFirstId() {
        return getIdOne();
    }

    default String getIdOne() {
        return getVersion();
    }

    /** VAID */
    default String getSerialNumber() {
        return getToken();
    }

    default String getToken() {
        return getSecondId();
    }

    default String getSecondId() {
        return getIdTwo();
    }

    default String getIdTwo() {
        return getAppName();
    }

    default String getAppName() {
        return null;
    }

    /** AAID */
    default String getMacAddress() {
        return getSerial();
    }

    default String getSerial() {
        return getThirdId();
    }

    default String getThirdId() {
        return getIdThree();
    }

    default String getIdThree() {
        return getExtra();
    }

    /** version of the vendor service */
    default String getIpAddress() {
        return getFourthId();
    }

    default String getFourthId() {
        return getIdFour();
    }

    default String getIdFour() {
        return getAppId();
    }

    default String getAppId() {
        return null;
    }

    default String getLabel() {
        return getLog();
    }

    @Override
    default String getServiceName() {
        return getBluetoothAddress();
    }

    @Override
    default String getVersion() {
        return null;
    }

    @Override
    default String getPackageName() {
        return getSerialNumber();
    }

    @Override
    default boolean isConnected() {
        return isReady();
    }

    @Override
    default String getExtra() {
        return null;
    }
}
