package cn.zenbedex.android.collect;

public interface OnReadyListener {

    void onReady(ServiceInfoProvider serviceInfoProvider);
}
