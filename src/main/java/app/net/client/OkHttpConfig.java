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

import kp.f_2;

import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import ad.sdk.support.AppContext;

import appinfo.BeylaIdProvider;

import xo.b0_2;
import xo.c0_2;
import xo.c_2;
import xo.f0_2;
import xo.g0_2;
import xo.o_2;
import xo.x;

import b7.DateUtils;

@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class OkHttpConfig {
  public final static b0_2 okHttpClient;
  public final static Charset UTF8_CHARSET = StandardCharsets.UTF_8;

  static {
    {
      File cacheDir = Cache.OkHttp.createDirectory();
      c_2 cache = new c_2(cacheDir, 20971520L);
      HttpLoggingInterceptor httpLogInterceptor =
              new HttpLoggingInterceptor(new HttpLoggingInterceptor.a_2() {
                @Override
                public void a(String str) {
                  Logger.log("OkHttp", str);
                }
              });
      if (MakeMoneyMgr.instance.adHost != null &&
          DeviceInfo.getBoolean("smart_log_switch", false)) {
        httpLogInterceptor.d(HttpLoggingInterceptor.Level.BODY);
      } else {
        httpLogInterceptor.d(HttpLoggingInterceptor.Level.BASIC);
      }

      o_2 dispatcher = new o_2();
      dispatcher.d(7);
      b0_2.a_2 builder = new b0_2.a_2();
      builder.b(30L, TimeUnit.SECONDS);
      builder.h(30L, TimeUnit.SECONDS);
      builder.f = true;
      builder.a = dispatcher;
      final x headersInterceptor = new x() {
        @Override
        public g0_2 a(a_2 chain) throws IOException {
          cp.g_2 realInterceptorChain = (cp.g_2) chain;
          c0_2 request = realInterceptorChain.f;
          f0_2 requestBody = request.e;
          String sign = "";
          long timeStamp = System.currentTimeMillis();
          if (requestBody != null) {
            try {
              f_2 buffer = new f_2();
              requestBody.d(buffer);
              String bodyJson = buffer.readString(UTF8_CHARSET);
              JSONObject bodyObj = new JSONObject(bodyJson);
              String dataStr = null;
              if (bodyObj.has("data")) {
                dataStr = (String) bodyObj.get("data");
              }
              String cmdId = (String) bodyObj.get("cmd_id");
              int bizType = (int) bodyObj.get("biz_type");
              sign = DateUtils.hash(timeStamp + cmdId + bizType + dataStr);
            } catch (JSONException e) {
              if (Logger.isDebug()) {
                Log.e("OkHttp", "parse request body error", e);
              }
            }
          }
          c0_2.a_2 newBuilder = new c0_2.a_2(request);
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
              countryCode = URLEncoder.encode(region.RegionHelper.getCountryCode(AppContext.context), "UTF-8");
              logging.Logger.print("ZeusApplication", "encodeCountryCode: " + countryCode);
            } catch (Exception e) {
              logging.Logger.log(Log.ERROR, "ZeusApplication", "encode error", e);
            }
            headerMap.put("country", countryCode);
            // 语言
            headerMap.put("lang", Locale.getDefault().getLanguage());
            for (String key : headerMap.keySet()) {
              newBuilder.c(key, headerMap.get(key));
            }
          }
          newBuilder.c("sign", sign);
          newBuilder.c("time_stamp", String.valueOf(timeStamp));
          newBuilder.e(request.c, request.e);

          Logger.log("OkHttp", "headers: " + newBuilder.b().d);

          return realInterceptorChain.c(newBuilder.b());
        }
      };

      builder.c.add(headersInterceptor);
      builder.c.add(httpLogInterceptor);
      builder.k = cache;
      okHttpClient = new b0_2(builder);
    }

  }
}
