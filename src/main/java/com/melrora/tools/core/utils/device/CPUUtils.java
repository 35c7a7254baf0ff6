package com.melrora.tools.core.utils.device;

/** CPU facts of the device; the DSP ad request sends the word size as "digit". */
public class CPUUtils {

    public enum CPUArchType {
        A32, A64
    }
}
