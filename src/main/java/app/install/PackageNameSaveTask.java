/*
 * Adds the package name to an underscore-separated list stored under "pkg_name_save" in the
 * "pkg_settings" store, skipping names already present.
 */
package app.install;

import android.text.TextUtils;

import ad.sdk.support.AppContext;
import prefs.SettingsStore;
import task.MainTask;
import util.DisplayUtil;

public final class PackageNameSaveTask extends MainTask {
   public final String packageName;

   @Override
   public final void execute() {
      String existValues = (new SettingsStore(AppContext.context, "pkg_settings")).getString("pkg_name_save", "");
      if(TextUtils.isEmpty(existValues)) {
         existValues = this.packageName;
      } else if(!existValues.contains(this.packageName)) {
         // For example, stored "a.b" plus "c.d" becomes "a.b_c.d".
         existValues = DisplayUtil.concat(existValues, "_").append(this.packageName).toString();
      }

      (new SettingsStore(AppContext.context, "pkg_settings")).putString("pkg_name_save", existValues);
   }

   public PackageNameSaveTask(String packageName) {
      this.packageName = packageName;
   }
}
