package cn.zenbedex.android.bugly.filestore;

import android.content.Context;
import android.support.v4.media.f_2;

import cn.zenbedex.android.bugly.codec.IoUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class FileHelper {

    private static final String UNUSED_TEXT = decodeText("082b3c0a282920", 33);

    private static final String UNUSED_LABEL = decodeText("72632c3c", 51);

    private static final String UNUSED_TAG = decodeText("3f4745444d61", 76);


    public static File createLogFile(Context context, String logKey) throws IOException {
        String cacheDir = getCacheDirPath(context);
        long timestamp = System.currentTimeMillis();
        String safeName = logKey.replace(decodeText("72", 10), "");
        StringBuilder sb = f_2.g(cacheDir);
        sb.append(File.separator).append(decodeText("3f3133323b17", 58));
        sb.append(safeName);
        sb.append(decodeText("03", 114)).append(timestamp);
        sb.append(decodeText("72531c0c", 3));
        String logPath = sb.toString();
        File file = new File(logPath);
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }

    public static String getCacheDirPath(Context context) {
        return context.getCacheDir().getAbsolutePath() + File.separator + decodeText("0811063012131a", 27);
    }

    public static String readFile(File file) {
        StringBuilder sb = new StringBuilder();
        FileInputStream fis = null;
        BufferedInputStream bis = null;
        try {
            fis = new FileInputStream(file);
            bis = new BufferedInputStream(fis);
            byte[] buffer = new byte[1024];
            while (true) {
                int count = bis.read(buffer);
                if (count == -1) {
                    break;
                }
                sb.append(new String(buffer, 0, count));
            }
        } catch (Throwable t) {
        } finally {
            IoUtils.closeQuietly(fis);
            IoUtils.closeQuietly(bis);
        }
        return sb.toString();
    }

    private static String decodeText(String hex, int seed) {
        try {
            int len = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] data = new byte[len];
            for (int i = 0; i < len; i++) {
                int i2 = i * 2;
                data[i] = (byte) ((((char) "0123456789abcdef".indexOf(chars[i2])) << '\u0004') | ((char) "0123456789abcdef".indexOf(chars[i2 + 1])));
            }
            byte key = (byte) (seed ^ 26);
            data[0] = (byte) (data[0] ^ '\\');
            for (int j = 1; j < len; j++) {
                data[j] = (byte) (key ^ data[j] ^ data[j - 1]);
            }
            return new String(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    public static ArrayList listLogFiles(String dirPath, String targetPkg) {
        ArrayList matchedFiles = new ArrayList();
        File dir = new File(dirPath);
        if (dir.exists()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File child : files) {
                    boolean startsWithPrefix = child.getName().startsWith(decodeText("3f5755545d71", 92) + targetPkg.replace(decodeText("72", 8), ""));
                    if (child.isFile() && startsWithPrefix) {
                        matchedFiles.add(child);
                    }
                }
            }
        }
        return matchedFiles;
    }

    public static boolean isLogFileName(String name) {
        return name.endsWith(decodeText("7226616c6362", 113));
    }

    public static String readLimitedText(File file) {
        FileInputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        StringBuilder sb = new StringBuilder();
        try {
            fis = new FileInputStream(file);
            isr = new InputStreamReader(fis);
            br = new BufferedReader(isr);
            String line;
            do {
                line = br.readLine();
                if (line == null) break;
                sb.append(line);
                sb.append(decodeText("56", 91));
            } while (sb.length() <= 60 * 1024);
        } catch (Throwable t) {
        } finally {
            IoUtils.closeQuietly(fis);
            IoUtils.closeQuietly(isr);
            IoUtils.closeQuietly(br);
        }
        return sb.toString();
    }

    public static void createCacheDir(Context context) {
        String dirPath = getCacheDirPath(context);
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
