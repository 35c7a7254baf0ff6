package cn.zenbedex.android.shell.inter;

/**
 * One guarded framework call, run by the SDK as a handler object.
 */
public interface InvokeHandler {

    Object invoke();
}
