/*
 * Maps each DeviceUtils.IDType constant's ordinal to a fixed case number from 1 to 6, so code can
 * switch on the enum through plain ints.
 */
package app.device;

import com.brivatix.utils.DeviceUtils;

public class IdTypeMap {
    // Maps DeviceUtils.IDType ordinals to switch case numbers
    public static final int[] $SwitchMap$com$braberio$utils$DeviceUtils$IDType = new int[DeviceUtils.IDType.values().length];

    static {
        try {
            $SwitchMap$com$braberio$utils$DeviceUtils$IDType[DeviceUtils.IDType.IMEI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$braberio$utils$DeviceUtils$IDType[DeviceUtils.IDType.SOC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$braberio$utils$DeviceUtils$IDType[DeviceUtils.IDType.MAC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$braberio$utils$DeviceUtils$IDType[DeviceUtils.IDType.UUID.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$braberio$utils$DeviceUtils$IDType[DeviceUtils.IDType.ANDROID.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$braberio$utils$DeviceUtils$IDType[DeviceUtils.IDType.BUILD.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
