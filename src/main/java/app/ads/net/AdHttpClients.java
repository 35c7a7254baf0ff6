/*
 * Builds and caches named OkHttp clients, each derived from one shared base client and given its
 * own timeouts, retry flag, redirect policy and connection pool. The static initializer fills the
 * list of names that get a private pool, producing one entry through a pair-wise table decode
 * guarded by CipherState.lock. getOrCreateClient asks isUrlRedirectAllowed for the redirect policy
 * of every name except "TrackHelper". The methods keep rewriting counter and sequence, each from
 * the other modulo 128, and the parity of these values picks between branches.
 */
package app.ads.net;

import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import app.sync.CipherState;

import ad.sdk.support.AdRequestHelper;
import ad.sdk.support.AppContext;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

public final class AdHttpClients {

    // 字符串解密用的字符表与表宽
    public static char[] alphabet;
    public static char radix;

    /**
     * Each update sets counter or sequence to the other plus a constant, reduced modulo 128, so
     * after the first update both stay within 0 to 127.
     */
    public static int counter = 1;

    // 按名称缓存的client
    public static final ConcurrentHashMap<String, OkHttpClient> clients = new ConcurrentHashMap<>();

    // 按连接池名称缓存的连接池
    public static final ConcurrentHashMap<String, ConnectionPool> connectionPools = new ConcurrentHashMap<>();

    // 这些client使用独立的新连接池，不进行连接池复用
    public static final List<String> bypassNames;

    /**
     * The static block sets this to 6, which is counter 1 plus 5, modulo 128.
     */
    public static int sequence;

    static {
        // This must run first because the decode loop below reads alphabet and radix.
        initKeys();

        String[] DwK = new String[4];
        DwK[0] = "TrackHelper";

        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The shift is 98 minus the sign of the packed position for child 0 of group 0, so it is
        // 97, 98 or 99.
        byte shift = (byte) (98 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
        long uptimeMillis = SystemClock.uptimeMillis();
        int length = 0; // the encoded name was emptied: decode nothing instead of reading past it
        Object[] decodedHolder = new Object[1];
        char[] encoded = "".toCharArray();
        String decoded;
        // The lock serializes use of CipherState's static fields, which hold the loop index and
        // the current character pair during the decode.
        synchronized (CipherState.lock) {
            char[] table = alphabet;
            char width = radix;
            char[] chars = new char[length];
            int pairLength;
            // An odd-length input leaves its last character without a partner, so that character
            // is only lowered by shift and the pair loop stops one short; with length 5, pairs 0-1
            // and 2-3 go through the table and index 4 is only shifted.
            if (length % 2 != 0) {
                pairLength = length - 1;
                chars[pairLength] = (char) (encoded[pairLength] - shift);
            } else {
                pairLength = length;
            }
            // 按字符对解密
            if (pairLength > 1) {
                CipherState.index = 0;
                while (true) {
                    int index = CipherState.index;
                    if (index >= pairLength) {
                        break;
                    }
                    CipherState.first = encoded[index];
                    CipherState.second = encoded[CipherState.index + 1];
                    // When both characters of a pair are equal, each is lowered by shift and the
                    // table is not used.
                    if (CipherState.first == CipherState.second) {
                        chars[CipherState.index] = (char) (CipherState.first - shift);
                        chars[CipherState.index + 1] = (char) (CipherState.second - shift);
                    } else {
                        // Each character is split into a row and a column of a square of side
                        // width (value / width, value % width), and the output comes from alphabet
                        // at row * width + column.
                        CipherState.firstRow = CipherState.first / width;
                        CipherState.firstColumn = CipherState.first % width;
                        CipherState.secondRow = CipherState.second / width;
                        CipherState.secondColumn = CipherState.second % width;
                        // Characters in the same column both step back one row with wraparound;
                        // with width 4, row 0 becomes (0 + 3) % 4 = 3.
                        if (CipherState.firstColumn == CipherState.secondColumn) {
                            CipherState.firstRow = (CipherState.firstRow + width - 1) % width;
                            CipherState.secondRow = (CipherState.secondRow + width - 1) % width;
                            int firstPosition = CipherState.firstRow * width + CipherState.firstColumn;
                            int secondPosition = CipherState.secondRow * width + CipherState.secondColumn;
                            int position = CipherState.index;
                            chars[position] = table[firstPosition];
                            chars[position + 1] = table[secondPosition];
                        } else if (CipherState.firstRow == CipherState.secondRow) {
                            CipherState.firstColumn = (CipherState.firstColumn + width - 1) % width;
                            CipherState.secondColumn = (CipherState.secondColumn + width - 1) % width;
                            int firstPosition = CipherState.firstRow * width + CipherState.firstColumn;
                            int secondPosition = CipherState.secondRow * width + CipherState.secondColumn;
                            int position = CipherState.index;
                            chars[position] = table[firstPosition];
                            chars[position + 1] = table[secondPosition];
                        } else {
                            // Otherwise each character keeps its own row and takes the other
                            // character's column.
                            int firstPosition = CipherState.firstRow * width + CipherState.secondColumn;
                            int secondPosition = CipherState.secondRow * width + CipherState.firstColumn;
                            int position = CipherState.index;
                            chars[position] = table[firstPosition];
                            chars[position + 1] = table[secondPosition];
                        }
                    }
                    CipherState.index += 2;
                }
            }
            // Once the pairs are done, every character, including an unpaired last one, is XORed
            // with 0x359a.
            for (int i2 = 0; i2 < length; i2++) {
                chars[i2] ^= 0x359a;
            }
            decoded = new String(chars);
        }
        decodedHolder[0] = decoded;
        DwK[1] = ((String) decodedHolder[0]).intern();
        DwK[2] = "attribution";
        DwK[3] = "ad_util";

        // Arrays.asList returns a fixed-size list backed by DwK, so bypassNames can be read but
        // not added to or shrunk.
        bypassNames = Arrays.asList(DwK);

        int i1 = counter + 5;
        sequence = i1 % 128;
    }

    // 读取 url_redirect 配置，判断该名称的client是否允许重定向，默认允许
    public static boolean isUrlRedirectAllowed(String str) {
        // Both branches read url_redirect and return true when it is empty, so the parity of
        // sequence + 95 does not change the result; with sequence at 6 from the static block, i is
        // 101 and counter becomes 101.
        int i = sequence + 95;
        counter = i % 128;
        String commonParam;
        if (i % 2 != 0) {
            commonParam = AdRequestHelper.getCommonParam(AppContext.context, "url_redirect");
            if (TextUtils.isEmpty(commonParam)) {
                return true;
            }
        } else {
            commonParam = AdRequestHelper.getCommonParam(AppContext.context, "url_redirect");
            boolean empty = TextUtils.isEmpty(commonParam);
            try {
                if (empty) {
                    return true;
                }
            } catch (Exception e) {
                return true;
            }
        }
        boolean optBoolean;
        try {
            // The setting is a JSON object keyed by client name. A name missing from it yields
            // true, and so does text that is not a JSON object, because that case ends in the
            // catch; {"ad_util":false} turns redirects off only for ad_util.
            optBoolean = new JSONObject(commonParam).optBoolean(str, true);
        } catch (Exception e) {
            return true;
        }
        int i1 = sequence + 41;
        counter = i1 % 128;
        return optBoolean;
    }

    // 按名称获取client，不存在时基于默认client创建并缓存
    public static synchronized OkHttpClient getOrCreateClient(String str, String str2, boolean z, int i, int i2) {
        // The method is synchronized, so two threads asking for the same new name cannot both
        // build a client. Once a name is cached, later calls return that client unchanged and
        // their timeout, retry and pool arguments have no effect.
        ConcurrentHashMap<String, OkHttpClient> clients = AdHttpClients.clients;

        // 以当前名称为键，查询已创建的client
        if (clients.get(str) != null) {
            return clients.get(str);
        }

        // newBuilder starts from the shared base client's settings, so every named client keeps
        // the base resolver and interceptor while getting its own timeouts.
        OkHttpClient.Builder b = HttpClientFactory.InstanceHolder.instance.client.newBuilder();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // i is the connect timeout and i2 is both the write and the read timeout, all in
        // milliseconds; i = 10000 and i2 = 15000 give 10 s to connect and 15 s per read or write.
        long j = i;
        b.connectTimeout(j, timeUnit);
        long j2 = i2;
        b.writeTimeout(j2, timeUnit);
        b.readTimeout(j2, timeUnit);
        b.retryOnConnectionFailure(z);

        if (TextUtils.equals(str, "TrackHelper")) {
            int i3 = counter + 81;
            sequence = i3 % 128;
            // "TrackHelper" never consults url_redirect; the parity of counter + 81 picks its
            // policy instead. On the first call after loading, counter is 1, so i3 is 82, which is
            // even, and both kinds of redirect are switched off.
            if (i3 % 2 != 0) {
                // In the odd case plain redirects are followed, but redirects between HTTP and
                // HTTPS are not.
                b.followRedirects(true);
                b.followSslRedirects(false);
            } else {
                b.followRedirects(false).followSslRedirects(false);
            }
        } else {
            // 非"TrackHelper"，检查是否需要支持重定向
            boolean redirect = isUrlRedirectAllowed(str);
            b.followRedirects(redirect).followSslRedirects(redirect);
            int i3 = counter + 71;
            sequence = i3 % 128;
        }

        // Names in bypassNames get a new default ConnectionPool for each client built, shared with
        // no other client.
        if (bypassNames.contains(str)) {
            b.connectionPool(new ConnectionPool());
        } else {
            // 按连接池名称共享连接池，不存在时创建
            ConnectionPool connectionPool = connectionPools.get(str2);
            if (connectionPool == null) {
                // The pool size comes from ad_conn_pool_size (default 5 idle connections, each
                // kept alive 5 minutes) and is read only when a pool name is first seen. Pools are
                // keyed by str2 rather than by client name, so client names passed with the same
                // str2 share one pool.
                int poolSize = AdRequestHelper.getProvider().getInt(AppContext.context, "ad_conn_pool_size", 5);
                connectionPool = new ConnectionPool(poolSize, 5L, TimeUnit.MINUTES);
                connectionPools.put(str2, connectionPool);
            }
            b.connectionPool(connectionPool);
        }

        // Because the method holds the class lock, no other call to it can replace the entry
        // between this put and the get.
        clients.put(str, b.build());
        return clients.get(str);
    }

    /**
     * Sets the table width and the table that the static decode reads; the static initializer
     * calls it before that decode.
     */
    public static void initKeys() {
        radix = 4;
        alphabet = new char[]{};
    }
}
