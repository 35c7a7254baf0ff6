/*
 * Builds one shared OkHttpClient when the class loads. It has 30-second connect and read timeouts,
 * connection retry, at most seven concurrent requests per host, a 20 MB disk cache and two
 * application interceptors. The first interceptor reads the JSON request body, signs it and adds
 * the device, app and locale headers the gateway expects. The second logs each exchange at BASIC
 * level through the app logger. The two static encoders supply URL-encoded advertising id and
 * country values for those headers and fall back to an empty string on any error.
 */
package app.network;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.tallefen.net.Cache;
import com.melrora.ccm.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import app.attribution.InstalledAppReporter;

import app.device.AdIdProvider;
import app.device.AppInfo;

import app.mads.banner.DeviceInfo;

import ad.sdk.support.AppContext;

import appinfo.AppInfoUtils;
import appinfo.BeylaIdProvider;

import region.RegionHelper;

import logging.Logger;

@RequiresApi(api = 19)
public class HttpClientHolder {
	public static final OkHttpClient client;
	public static final Charset UTF8 = StandardCharsets.UTF_8;

	public static String getEncodedGaid() {
		try {
			// The id is fetched twice. An empty or null value becomes "" before encoding, so
			// URLEncoder never sees null.
			String gaid = TextUtils.isEmpty(AdIdProvider.getAdvertisingId(AppContext.context)) ? "" : AdIdProvider.getAdvertisingId(AppContext.context);
			String encodeGaid = URLEncoder.encode(gaid, "UTF-8");
			return encodeGaid;
		} catch (Exception e) {
			Logger.log(6, "OkHttp", "encode gaid error", e);
			return "";
		}
	}

	public static String getEncodedCountryCode(Context context) {
		try {
			String countryCode = RegionHelper.getCountryCode(context);
			// URLEncoder.encode throws on a null country code, and the catch turns that into an
			// empty header value.
			String encodeCC = URLEncoder.encode(countryCode, "UTF-8");
			Logger.debug("OkHttp", "encodeCountryCode: " + encodeCC);
			return encodeCC;
		} catch (Exception e) {
			Logger.log(6, "OkHttp", "encode error", e);
			return "";
		}
	}

	static {
		File createDirectory = Cache.OkHttp.createDirectory();

        okhttp3.Cache cache  =  new okhttp3.Cache(createDirectory,
				20971520L); // 20MB
		HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
			@Override
			public void log(String message) {
				Logger.debug("OkHttp", message);
			}
		});
		loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
		Dispatcher dispatcher = new Dispatcher();
		// Limits parallel calls to one host to 7; further calls wait in the dispatcher queue until
		// one finishes.
		dispatcher.setMaxRequestsPerHost(7);
		//设置时间
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		builder.connectTimeout(30, TimeUnit.SECONDS);
		builder.readTimeout(30, TimeUnit.SECONDS);
		builder.retryOnConnectionFailure(true);
		builder.dispatcher(dispatcher);
		Interceptor signInterceptor = new Interceptor() {
			@Override
			public Response intercept(Interceptor.Chain chain) throws IOException {

				RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
				Request request = realInterceptorChain.request();
				RequestBody requestBody = request.body();
				// The same timestamp feeds the signature and the time_stamp header, so both must
				// come from this one value.
				long current = System.currentTimeMillis();
				String originalSign = "";
				if (requestBody != null) {
					Buffer buffer = new Buffer();
					// The body is serialized into a buffer only to read its JSON text for signing.
					requestBody.writeTo(buffer);
					String srcString = buffer.readString(HttpClientHolder.UTF8);
					try {

						JSONObject jsonObject = new JSONObject(srcString);
						String dataValue = null;

						if (jsonObject.has("data")) {
							dataValue = (String) jsonObject.get("data");
						}
						String cmdId = (String) jsonObject.get("cmd_id");
						// get throws JSONException when cmd_id or biz_type is absent, which leaves
						// the sign header empty. A missing data key instead appends the text
						// "null".
						Integer bizType = (Integer) jsonObject.get("biz_type");
						StringBuilder sb = new StringBuilder();
						sb.append(current);
						sb.append(cmdId);
						sb.append(bizType);
						sb.append(dataValue);
						// For example, time 1000, cmd_id "user", biz_type 20001 and data "x" give
						// the digest input "1000user20001x".
						String md5Src = sb.toString();

						try {
							MessageDigest md = MessageDigest.getInstance("MD5");
							byte[] digest = md.digest(md5Src.getBytes());
							BigInteger bigInt = new BigInteger(1, digest);
							// The hex form drops leading zero digits, so it can be shorter than 32
							// characters before padToLength32.
							String resultStr = bigInt.toString(16);
							originalSign = InstalledAppReporter.padToLength32(resultStr);
						} catch (Exception e) {
							Logger.log(3, "b", "MD5\u52a0\u5bc6\u9519\u8bef", e);
						}
					} catch (JSONException e) {
						Logger.log(6, "OkHttp", "parse request body error", e);
					}
				}

				Request.Builder newBuild = request.newBuilder();
				// Empty ids fall back to fixed literal values, so these headers are always set.
				newBuild.header("user_id", TextUtils.isEmpty(DeviceInfo.getUserId()) ? "userId" : DeviceInfo.getUserId());
				newBuild.header("identity_id", TextUtils.isEmpty(DeviceInfo.getIdentityId()) ? "userToken" : DeviceInfo.getIdentityId());
				newBuild.header("app_id", AppInfoUtils.getAppId(AppContext.context));
				String appVersion = AppInfo.getAppVersion(AppContext.context, AppContext.context.getPackageName());
				newBuild.header("app_version_name", appVersion);
				newBuild.header("app_version_code", String.valueOf(Utils.getVersionCode(AppContext.context)));
				newBuild.header("api_version", String.valueOf(1));
				newBuild.header("beyla_id", BeylaIdProvider.getBeylaId());
				newBuild.header("gaid", HttpClientHolder.getEncodedGaid());
				newBuild.header("os_type", "Android");
				newBuild.header("os_version", String.valueOf(Build.VERSION.SDK_INT));
				newBuild.header("country", HttpClientHolder.getEncodedCountryCode(AppContext.context));
				newBuild.header("lang", Locale.getDefault().getLanguage());
				newBuild.header("sign", originalSign);
				newBuild.header("time_stamp", String.valueOf(current));
				// The original method and body are kept; only the headers change.
				newBuild.method(request.method(), request.body());
				Request newRequest = newBuild.build();
				// header values carry the identity token, so only the names are logged
				Logger.debug("OkHttp", "headers: " + newRequest.headers().names());
				Response proceed = realInterceptorChain.proceed(newRequest);

				return proceed;

			}
		};
		//设置拦截器
		builder.addInterceptor(signInterceptor);

		// Runs after the signing interceptor, so it logs the rewritten request.
		builder.addInterceptor(loggingInterceptor);
		//设置缓存地址，大小
		builder.cache(cache);
		//创建OkHttpClient
		client = builder.build();
	}
}
