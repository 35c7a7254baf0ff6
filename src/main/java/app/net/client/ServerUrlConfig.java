/*
 * Picks the task-center base URL from buildType, which starts as release.
 */
package app.net.client;

import com.smart.makemoney.net.HttpUrlConfiguration;

import app.makemoney.MakeMoneyMgr;
import app.mads.banner.DeviceInfo;

public class ServerUrlConfig {

  public static HttpUrlConfiguration buildType = HttpUrlConfiguration.RELEASE;

  static {
    buildType = HttpUrlConfiguration.RELEASE;
  }

  public static String getBaseUrl() {
    // With adHost set, a stored server URL is returned outright and leaves buildType unchanged.
    // Otherwise setting_build_type picks the type, with an empty or unknown value falling back to
    // release; for example, "pre" selects the pre-release host. Without adHost, buildType keeps
    // its current value.
    if (MakeMoneyMgr.instance.adHost != null) {
      // the task-center server set for this install (runs and tests point it at this machine)
      String serverUrl = DeviceInfo.getString("setting_server_url", "");
      if (!serverUrl.isEmpty()) {
        return serverUrl;
      }
      String buildTypeSetting = DeviceInfo.getString("setting_build_type", "");
      if ("debug".equals(buildTypeSetting)) {
        buildType =  HttpUrlConfiguration.DEBUG;
      } else if ("pre".equals(buildTypeSetting)) {
        buildType =  HttpUrlConfiguration.PRE;
      } else if ("release".equals(buildTypeSetting)) {
        buildType =  HttpUrlConfiguration.RELEASE;
      } else {
          buildType =  HttpUrlConfiguration.RELEASE;
      }
    }
    if (buildType == HttpUrlConfiguration.DEBUG) {
      return "http://test-taskcenter.app.example";
    } else if (buildType == HttpUrlConfiguration.PRE) {
      return "https://pre-taskcenter.app.example";
    } else {
      return "https://taskcenter.app.example";
    }
  }
}
