/*
 * Sends a report over HTTP. buildParams gathers app and device fields from AppInfo and Build,
 * together with the caller's message. post joins the non-empty values into a URL-encoded key=value
 * body, and send writes that body and treats only status 200 as success. report and reportAlt
 * differ only in the mode number they pass. The keys, the request method and the charset names all
 * come from decode.
 */
package cn.zenbedex.android.bugly.report;

import android.os.Build;
import android.text.TextUtils;
import android.util.StringBuilderPrinter;

import cn.zenbedex.android.bugly.appinfo.AppInfo;
import cn.zenbedex.android.bugly.codec.Base64Encoder;
import cn.zenbedex.android.bugly.codec.IoUtils;
import cn.zenbedex.android.bugly.codec.DigestUtils;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class Reporter {
	
	private static String requestMethod = decode("6b32312a",24);
	private static int HTTP_OK = 200;
	private static int MODE_TWO = 2;
	private static int MODE_THREE = 3;

	
	

	

	/**
	 * The message field is Base64 of three printed lines: the fingerprint digest with the tag,
	 * then brand, model, release and ABIs joined by decoded separators, then the caller's text.
	 */
	private static HashMap buildParams(String message,int mode) throws UnsupportedEncodingException{
		HashMap<String, String> params = new HashMap<String, String>(15);

		params.put(decode("484a5278725155",104), AppInfo.getAppKey());
		params.put(decode("48061e2c2206100b1710",36), AppInfo.getAppId());
		params.put(decode("5a6a7b45547773",78), AppInfo.getPackageName());
		params.put(decode("5a4554726743554e5255",97), AppInfo.getVersionName());
		params.put(decode("4b293820273c282a",0), decode("09",28));
		String brand = Build.BRAND;
		params.put(decode("594744585d",98), brand);
		String model = Build.MODEL;
		params.put(decode("56676e646c",80), model);
		params.put(decode("49607e7e736561444460766d7176",66), Build.VERSION.SDK_INT+"");
		String abis = AppInfo.getSupportedAbis();
		params.put(decode("5820360e1a202520252024",6), abis);
		String md5 = DigestUtils.digestHex(Build.FINGERPRINT);
		params.put(decode("593d38213f1a07",31), md5);
		params.put(decode("4b27382e34333205082c30",16), String.valueOf(AppInfo.getAppType()));
		params.put(decode("4f2237262215092d31",17), String.valueOf(mode));
		long time = System.currentTimeMillis();
		params.put(decode("540c001607263d0408",53), String.valueOf(time));
		String tag = decode("54787f6e74",86);
		params.put(decode("553c26342f2a2e081a3e22",2),tag);
		StringBuilder sb = new StringBuilder();
		StringBuilderPrinter printer = new StringBuilderPrinter(sb);
		printer.println(md5+decode("173b",2)+tag+"");
		printer.println(brand+decode("1771",72)+model+decode("1731",8)+Build.VERSION.RELEASE+decode("1712",43)+abis);
		printer.println(message);
		// getBytes() uses the platform default charset, while the Base64 bytes are turned back
		// into a String with a decoded charset name.
		String encodedMessage = new String(Base64Encoder.encode(sb.toString().getBytes()),decode("4e21326b35",21));
		params.put(decode("5e75627f7f5d5c76",87), encodedMessage);
		return params;
	}
	
	public static boolean report(String url,String content){
		try {
			return post(url, buildParams(content,MODE_THREE));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return false;
		}
	}

	private static boolean post(String url, Map params) {
		String value;
		StringBuilder sb = new StringBuilder();
		for (Iterator it = params.entrySet().iterator(); it.hasNext();) {
			Entry param = (Entry) it.next();
			value = (String)param.getValue();
			// Null or empty values are dropped together with their keys, so those fields never
			// reach the server.
			if(TextUtils.isEmpty(value))
				continue;
			try {
				// If encoding throws, the raw value is appended unencoded.
				value = URLEncoder.encode(value,decode("4e786b326c",76));
			}  catch (Throwable e) {
			}
			sb.append((String)param.getKey()).append(decode("06",52)).append(value).append(decode("1d",6));
		}
		// Removes the separator added after the last pair; this is skipped when every value was
		// empty.
		if (sb.length() > 0) {
			sb.deleteCharAt(sb.length() - 1);
		}
		boolean res = false;
		try {
			res = send(new URL(url), requestMethod, sb.toString().getBytes(decode("4e13005907",39)));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return res ;
	}

	/**
	 * Connect and read each time out after 10 seconds. Any throwable leaves the result false, and
	 * the stream is closed after the try block whether or not the write succeeded.
	 */
	private static boolean send(URL url, String value, byte[] data) {
		boolean flag = false;
		OutputStream out = null;
		try {
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			con.setConnectTimeout(10000);
			con.setReadTimeout(10000);
			con.setDoOutput(true);
			con.setRequestMethod(value);
			out = con.getOutputStream();
			out.write(data);
			out.flush();
			final int responseCode = con.getResponseCode();
			if (responseCode == HTTP_OK) {
				flag = true;
			}
			// disconnect is skipped when an earlier step throws.
			con.disconnect();
		} catch (Throwable e) {
		}
		IoUtils.closeQuietly(out);
		return flag;
	}
	
	/**
	 * Turns each hex pair into a byte and XORs the first byte with 0x3b. Each later byte is then
	 * XORed with the previous output byte and with ran ^ 0x35; the & 0xff binds to that key before
	 * the XORs. An empty input fails at bs[0] and yields "", as does any other exception. An odd
	 * trailing hex digit is ignored.
	 */
	private static String decode(String dst,int ran){
		try {
			int len = dst.length() / 2;
			char[] cs = dst.toCharArray();
			byte[]  bs = new byte[len];
			int c1;
			for(int i = 0 ; i < len; i++){
				c1 = "0123456789abcdef".indexOf(cs[i*2]) << 4;
				bs[i] = (byte) (c1 | "0123456789abcdef".indexOf(cs[i*2+1]));
			}
			byte b = (byte) (ran ^ 0x35);
			bs[0]  =(byte) (bs[0] ^ 0x3b);
			int b1 = bs[0];
			for(int i = 1 ; i < len; i++){
				int c = bs[i];
				bs[i] = (byte) (b1 ^ c ^ b & 0xff);
				b1 = bs[i];
			}
			return new String(bs,"UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	public static boolean reportAlt(String url,String content){
		try {
			return post(url, buildParams(content,MODE_TWO));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	
}
