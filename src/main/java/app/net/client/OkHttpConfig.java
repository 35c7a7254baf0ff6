/*
 * Builds one shared OkHttpClient in a static initializer, with 30-second connect and read
 * timeouts, retry on connection failure, a disk cache and two interceptors. The first interceptor
 * stamps every request with a body-derived sign and a time_stamp, and adds app, device and locale
 * headers when MakeMoneyMgr.instance.adHost is set. The second interceptor logs traffic. The API
 * 19 annotation matches StandardCharsets, which exists only from that level.
 */
package app.net.client;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;

import app.device.AdIdProvider;
import app.device.AppInfo;
import app.makemoney.MakeMoneyMgr;
import app.mads.banner.DeviceInfo;

import com.melrora.ccm.utils.Utils;
import com.smart.makemoney.net.Cache;

import logging.Logger;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okio.Buffer;

import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import ad.sdk.support.AppContext;

import appinfo.BeylaIdProvider;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;

import b7.DateUtils;

@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class OkHttpConfig {
  public final static OkHttpClient okHttpClient;
  public final static Charset UTF8_CHARSET = StandardCharsets.UTF_8;

  static {
    {
      File cacheDir = Cache.OkHttp.createDirectory();
      // 20971520 bytes is 20 × 1024 × 1024, a 20 MiB cap on the cache directory.
      okhttp3.Cache cache = new okhttp3.Cache(cacheDir, 20971520L);
      HttpLoggingInterceptor httpLogInterceptor =
              new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String str) {
                  Logger.log("OkHttp", str);
                }
              });
      // Full bodies are logged only when adHost is set and the stored smart_log_switch flag is
      // true; otherwise only request and response lines are logged.
      if (MakeMoneyMgr.instance.adHost != null &&
          DeviceInfo.getBoolean("smart_log_switch", false)) {
        httpLogInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
      } else {
        httpLogInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
      }

      Dispatcher dispatcher = new Dispatcher();
      // OkHttp allows five concurrent requests per host by default; this raises the limit to
      // seven.
      dispatcher.setMaxRequestsPerHost(7);
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      builder.connectTimeout(30L, TimeUnit.SECONDS);
      builder.readTimeout(30L, TimeUnit.SECONDS);
      builder.retryOnConnectionFailure(true);
      builder.dispatcher(dispatcher);
      final Interceptor headersInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
          Interceptor.Chain realInterceptorChain = chain;
          Request request = realInterceptorChain.request();
          RequestBody requestBody = request.body();
          // sign stays empty for requests with no body or whose body fails to parse, yet the sign
          // header is still sent.
          String sign = "";
          long timeStamp = System.currentTimeMillis();
          if (requestBody != null) {
            try {
              Buffer buffer = new Buffer();
              // The body is copied into a buffer so it can be read as text, while the request
              // itself keeps its body.
              requestBody.writeTo(buffer);
              String bodyJson = buffer.readString(UTF8_CHARSET);
              JSONObject bodyObj = new JSONObject(bodyJson);
              String dataStr = null;
              if (bodyObj.has("data")) {
                dataStr = (String) bodyObj.get("data");
              }
              String cmdId = (String) bodyObj.get("cmd_id");
              int bizType = (int) bodyObj.get("biz_type");
              // The hashed text joins timestamp, cmd_id, biz_type and data with no separators, and
              // a missing data field becomes the text null: timeStamp 1000, cmd_id "list",
              // biz_type 3 and no data give "1000list3null".
              sign = DateUtils.hash(timeStamp + cmdId + bizType + dataStr);
            } catch (JSONException e) {
              if (Logger.isDebug()) {
                Log.e("OkHttp", "parse request body error", e);
              }
            }
          }
          Request.Builder newBuilder = request.newBuilder();
          // Identity and device headers are added only when adHost is set; sign and time_stamp
          // below go on every request.
          if (MakeMoneyMgr.instance.adHost != null ) {
            HashMap<String, String> headerMap = new HashMap<>();
            // 用户id
            headerMap.put("user_id", TextUtils.isEmpty(DeviceInfo.getUserId()) ? "userId" : DeviceInfo.getUserId());
            // 用户标识
            headerMap.put("identity_id", TextUtils.isEmpty(DeviceInfo.getUserToken()) ? "userToken" : DeviceInfo.getUserToken());
            headerMap.put("app_id", appinfo.AppInfoUtils.getAppId(AppContext.context));
            // app版本号
            String appVersion = AppInfo.getAppVersion(AppContext.context, AppContext.context.getPackageName());
            headerMap.put("app_version_name", appVersion);
            // app版本号
            int appVersionCode = Utils.getVersionCode(AppContext.context);
            headerMap.put("app_version_code", String.valueOf(appVersionCode));
            // api版本号
            headerMap.put("api_version", String.valueOf(1));
            // 设备唯一标识符
            headerMap.put("beyla_id", BeylaIdProvider.getBeylaId());
            // gaid
            String gaid = "";
            try {
              // A missing advertising ID becomes an empty string before encoding, and any failure
              // leaves gaid empty, so this header is always put in the map.
              gaid = URLEncoder.encode(TextUtils.isEmpty(AdIdProvider.getAdvertisingId(AppContext.context)) ? "" : AdIdProvider.getAdvertisingId(AppContext.context), "UTF-8");
            } catch (Exception e) {
              logging.Logger.log(Log.ERROR, "ZeusApplication", "encode gaid error", e);
            }
            headerMap.put("gaid", gaid);
            // 操作系统类型
            headerMap.put("os_type", "Android");
            // 操作系统版本
            headerMap.put("os_version", String.valueOf(android.os.Build.VERSION.SDK_INT));
            // 国家编码，需要使用UTF-8
            String countryCode = "";
            try {
              // A null country code would throw inside encode, and any exception here leaves the
              // country header empty.
              countryCode = URLEncoder.encode(region.RegionHelper.getCountryCode(AppContext.context), "UTF-8");
              logging.Logger.print("ZeusApplication", "encodeCountryCode: " + countryCode);
            } catch (Exception e) {
              logging.Logger.log(Log.ERROR, "ZeusApplication", "encode error", e);
            }
            headerMap.put("country", countryCode);
            // 语言
            headerMap.put("lang", Locale.getDefault().getLanguage());
            for (String key : headerMap.keySet()) {
              // header() replaces any value already set under the same name, so these fields
              // override ones supplied by the caller.
              newBuilder.header(key, headerMap.get(key));
            }
          }
          newBuilder.header("sign", sign);
          newBuilder.header("time_stamp", String.valueOf(timeStamp));
          newBuilder.method(request.method(), request.body());

          Logger.log("OkHttp", "headers: " + newBuilder.build().headers().names());

          return realInterceptorChain.proceed(newBuilder.build());
        }
      };

      // Application interceptors run in the order they are added, so the logger sees the headers
      // added by the first interceptor.
      builder.addInterceptor(headersInterceptor);
      builder.addInterceptor(httpLogInterceptor);
      builder.cache(cache);
      okHttpClient = builder.build();
    }

  }
}
