package cn.zenbedex.android.collect;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class BindingBase implements ServiceInfoProvider {

    private List messages;
    private static final String TAG = decode("687d64666970", 90);

    public OnReadyListener listener;
    public Context context;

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
            byte key = (byte) (seed ^ 0x39);

            message[0] = (byte) (message[0] ^ 0x3f);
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

    public BindingBase(Context context, OnReadyListener listener) {
        this.messages = new ArrayList();

        this.context = context;
        this.listener = listener;
    }

    @Override
    @Nullable
    public String getLog() {
        StringBuilder builder = new StringBuilder();

        for (Object i : this.messages) {
            builder.append((String)i).append('\n');
        }

        String s = builder.toString();
        return TextUtils.isEmpty(s) ? null : s;
    }

    public void addException(Exception e) {
        this.messages.add(decode("7a4f697467766f74732668", 75) + e);
    }

    public void addMessage(String message) {
        this.messages.add(message);
    }

    @Override
    @Nullable
    public String getErrorInfo() {
        return null;
    }
}
