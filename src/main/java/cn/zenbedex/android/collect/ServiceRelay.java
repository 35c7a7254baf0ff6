package cn.zenbedex.android.collect;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import cn.zenbedex.android.shell.common.HelperJNI;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class ServiceRelay extends BindingBase {

    private ServiceConnection connection;
    private ScheduledThreadPoolExecutor executor = null;

    private static final String TAG = decode("0141585a554c", 50);

    // Decodes a hex string with a chained XOR key.
    private static String decode(String hex, int seed) {
        try {
            int length = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] message = new byte[length];
            for (int index = 0; index < length; index++) {
                int high = "0123456789abcdef".indexOf(chars[index * 2]) << 4;
                message[index] = (byte) (high | "0123456789abcdef".indexOf(chars[index * 2 + 1]));
            }
            byte key = (byte) (seed ^ 0x6d);

            message[0] = (byte) (message[0] ^ 0x56);
            int prev=message[0];
            for (int p = 1; p < message.length; p++) {
                int now = message[p];
                message[p] = (byte) ((prev ^ now) ^ key);
                prev = message[p];
            }

            return new String(message , "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void notifyReady(ServiceRelay relay) {
        relay.notifyListener();
    }

    public static void post(ServiceRelay relay, Runnable runnable) {
        relay.submit(runnable);
    }

    public ServiceRelay(Context context, OnReadyListener listener) {
        super(context, listener);
    }

    private void submit(Runnable runnable) {
        if (this.executor == null) {
            int procCnt = Runtime.getRuntime().availableProcessors();
            this.executor = new ScheduledThreadPoolExecutor(procCnt);
        }

        this.executor.submit(runnable);
    }

    public abstract void onServiceReady(ComponentName componentName, IBinder iBinder);

    private void notifyListener() {
        if (listener != null) {
            listener.onReady(this);
        }
    }

    @Override
    public void setExecutor(ScheduledThreadPoolExecutor executor) {
        this.executor = executor;
        bind();
    }

    public ServiceConnection createConnection() {
        return new ConnectionCallback(this);
    }

    public void bind() {
        try {
            Intent intent = createIntent();

            this.connection = createConnection();
            String packageName = intent.getPackage();
            boolean ok = context.bindService(intent, this.connection, 1);
            String name = intent.getPackage();

            // The intent's package must not change during bindService
            if (!packageName.equals(name)) {
                HelperJNI.E££₤E₤EE£££EE£££(0x33, new Object[]{name});
            }

            if (!ok) {
                Log.d(decode("0130292b243d", 67), decode("05614053485d5112145b56575c51404a51561911505f525e56", 58));
                notifyListener();
            }
        } catch (Throwable e) {
            notifyListener();
        }
    }

    public abstract Intent createIntent();
}
