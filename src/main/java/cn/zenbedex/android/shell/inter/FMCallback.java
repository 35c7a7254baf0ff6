package cn.zenbedex.android.shell.inter;

/**
 * Receives the device black box once the SDK has it.
 */
public interface FMCallback {

    void onEvent(String blackBox);
}
