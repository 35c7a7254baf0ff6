package cn.zenbedex.android.core.probe;

import android.system.Os;
import android.system.OsConstants;

import cn.zenbedex.android.util.io.Closer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FileUtils {

    /**
     * Filled only by readProcessLines and emptied by clearProcessLines. Copy-on-write lets callers
     * iterate the returned list while another thread clears it.
     */
    private static final List CACHE = new CopyOnWriteArrayList();

	
	/**
     * 读取文件开头最多1024字节
     */
    public static String readFileHead(File file) {
        FileInputStream fIn = null;
        try {
            // A missing or unreadable file gives null instead of an exception.
            if (!file.exists() || !file.canRead())
                return null;
            fIn = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            // A single read may return fewer than 1024 bytes even for a larger file. Only the
            // bytes from this one call are turned into text.
            int read = fIn.read(buffer);
            // The stream is closed again in finally. Closing an already closed FileInputStream has
            // no effect.
            fIn.close();
            // An empty file returns null here, not "".
            if (read == -1)
                return null;
            return new String(buffer, 0, read, decode("6527346d33", 6));
        } catch (Exception ex) {
            return null;
        } finally {
            if (fIn != null) {
                try {
                    fIn.close();
                } catch (IOException e) {
                }
            }
        }
    }
	
	public static String readFileContent(String path) {
        File file = new File(path);
        FileInputStream fIn = null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // A missing or unreadable file, or any read error, falls through to return null. A
            // readable empty file returns "".
            if (file.exists() && file.canRead()) {
                fIn = new FileInputStream(file);
                byte[] buffer = new byte[1024];
                int read;
                while ((read = fIn.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                byte[] data = out.toByteArray();
                if (data == null || data.length == 0)
                    return "";
                // replaceAll treats both decoded arguments as regular expressions, and the
                // removals run in this order.
                return new String(data, decode("654b58015f", 106)).
                        replaceAll(decode("4c41", 83), "").replaceAll(decode("30", 116), "");
            }
        } catch (Exception e) {
        } finally {
            if (fIn != null) {
                try {
                    fIn.close();
                } catch (IOException e) {
                }
            }
            try {
                out.close();
            } catch (IOException e) {
            }
        }
        return null;
    }
	
	/**
	 * Turns pairs of hex characters into bytes. The first byte is XORed with 16, and each later
	 * byte with the previous decoded byte and (32 ^ _code). Example: "0000" with 0 gives 0x10,
	 * then 0x10 ^ 0x00 ^ 0x20 = 0x30.
	 */
	private static String decode(String str, int _code) {
        String dec = "";
        try {
            byte bArr[] = null;
            String hex = "0123456789abcdef";
            // An odd trailing character is ignored. Characters outside lowercase hex make indexOf
            // return -1, which corrupts that byte.
            int bArrLen = str.length() / 2;
            bArr = new byte[bArrLen];
            for (int i = 0; i < bArrLen; i++)
                bArr[i] = (byte) (hex.indexOf(str.charAt(2 * i)) << 4 | hex.indexOf(str
                        .charAt(2 * i + 1)));
            byte code = (byte) (32 ^ _code);
            // Empty input throws here and is caught, so the result is "".
            bArr[0] = (byte) (16 ^ bArr[0]);
            for (int i = 1; i < bArrLen; i++) {
                bArr[i] = (byte) (bArr[i - 1] ^ bArr[i] ^ code);
            }
            dec = new String(bArr, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dec;
    }
	
	/**
     * 读取当前进程对应文件的前10240行并缓存
     */
    public static List readProcessLines() {
        // A filled cache is returned as is, and every caller gets the same list. Call
        // clearProcessLines to force a re-read. If nothing was read, the next call tries again.
        if (CACHE.size() > 0)
            return CACHE;
        BufferedReader bufferReader = null;
        try {
            // The path is formatted with this process's pid. Locale.US keeps the digits ASCII.
            String filePath = String.format(Locale.US, decode("3f207d627333753e343d736e7c", 95),
                    android.os.Process.myPid());
            bufferReader = new BufferedReader(new FileReader(filePath));
            String line;
            int count = 0;
            while ((line = bufferReader.readLine()) != null) {
                // At most 10240 lines are kept, and the rest of the file is not read.
                if (count >= 10240) {
                    break;
                }
                count++;
                CACHE.add(line);
            }
        } catch (Throwable e) {
        } finally {
            // Errors are swallowed. Lines read before the failure stay cached and are returned on
            // later calls.
            Closer.close(bufferReader);
        }
        return CACHE;
    }
	
	/**
     * 读取文件，搜索特定字符行
     */
    public static Map readMatchingLines(String filePath, List value, String delimiter) {
        Map resultMap = new HashMap();
        // A null path or list, or a missing file, gives an empty map.
        if (filePath == null || value == null)
            return resultMap;
        if (!new File(filePath).exists())
            return resultMap;
        BufferedReader bufferReader = null;
        try {
            bufferReader = new BufferedReader(new InputStreamReader(new FileInputStream(filePath), decode("652a39603e", 11)));
            String line;
            while ((line = bufferReader.readLine()) != null) {
                // With a delimiter, the first field is the key and the second is the value. Lines
                // with a single field are skipped, and a later line overwrites an earlier one with
                // the same key.
                if (!StringUtils.isBlank(delimiter)) {
                    List list = StringUtils.split(line, delimiter);
                    if (list.isEmpty())
                        continue;
                    String key = ((String) list.get(0)).trim();
                    if (key.length() == 0)
                        continue;
                    if (value.contains(key)) {
                        if(list.size()> 1){
                            resultMap.put(key,((String) list.get(1)).trim());
                        }
                    }
                } else {
                    // Without a delimiter, the whole line is stored under each listed string it
                    // contains, and the last match wins. An empty string matches every line.
                    for (String str : (List<String>) value) {
                        if (line.contains(str))
                            resultMap.put(str, line);
                    }
                }
            }
            bufferReader.close();
        } catch (Exception ex) {
        } finally {
            if (bufferReader != null) {
                try {
                    bufferReader.close();
                } catch (IOException e) {
                }
            }
        }
        return resultMap;
    }
	
	/**
     * 写文件
     */
    public static boolean writeString(File file, String cmd) {
        FileOutputStream out = null;
        try {
            File cdFile = new File(file.toString());
            if (!cdFile.exists()) {
                cdFile.createNewFile();
            }
            if (!file.canWrite()) {
                return false;
            }
            // Opening the stream truncates the file before the null check, so a null cmd leaves
            // the file empty and returns false.
            out = new FileOutputStream(file);
            if (cmd == null) {
                return false;
            }
            out.write(cmd.getBytes(decode("656e7d247a", 79)));
            // On API 9 and above the file is made readable by everyone. If that fails, chmod sets
            // read-only for owner, group and others, with no write bits.
            if (Permissions.isSdkAtLeast(9)) {
                if (!file.setReadable(true, false)) {
                    Os.chmod(file.getAbsolutePath(),
                            OsConstants.S_IRUSR | OsConstants.S_IRGRP | OsConstants.S_IROTH);
                }
            } else {
                file.getClass().getMethod(decode("637e794e5f6c6d6d6b6661", 72), new Class[]{boolean.class, boolean.class}).
                        invoke(file, true, false);
            }
        } catch (Exception e) {
            // A failed chmod or reflective call ends here, so the method returns false even though
            // the data was written.
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
        return true;
    }
	
	 /**
     * 清空readProcessLines获取的行内容
     */
    public static void clearProcessLines() {
        if(CACHE != null) {
            CACHE.clear();
        }
    }
    /**
     * A missing file or a read error gives the bytes read so far, possibly an empty array, never
     * null. ByteArrayOutputStream keeps its data after close.
     */
    public static byte[] readBytes(String filePath){
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        FileInputStream fIn = null;
        try {
            fIn = new FileInputStream(filePath);
            byte[] buffer = new byte[1024 * 4];
            int read;
            while ((read = fIn.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
        } finally {
            Closer.close(fIn);
            Closer.close(out);
        }
        return out.toByteArray();
    }
}
