/*
 * Posts, delays and cancels Runnables through one main-looper Handler, checks through
 * PackageManager whether a package is installed, and prints the host app's signing-certificate
 * digests as colon-separated hex or Base64. init must run before runOnUIThread or
 * cancelRunOnUIThread, because both use the static handler that only init creates.
 */
package com.braberio.ad.dsp;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import ad.sdk.support.AppContext;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class AndroidUtilities {

    /**
     * Stays null until init runs; volatile so a handler assigned on one thread is seen by callers
     * on other threads.
     */
    private static volatile Handler applicationHandler;


    /**
     * Removes only pending, not-yet-run posts of this exact Runnable instance.
     */
    public static void cancelRunOnUIThread(Runnable runnable) {
        applicationHandler.removeCallbacks(runnable);
    }

    public static boolean checkApkExist(Context context, String packageName)
    {
        // Null or empty names return false without asking PackageManager.
        if (TextUtils.isEmpty(packageName))
            return false;

        try
        {
            // GET_UNINSTALLED_PACKAGES also matches packages uninstalled with their data kept; a
            // miss throws NameNotFoundException, which becomes false.
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return false;
        }
    }
    /**
     * Digests only the first signature and returns uppercase hex bytes joined by colons, e.g.
     * bytes 0x0A, 0xFF give "0A:FF"; returns null if the lookup or the algorithm fails.
     */
    public static String getSha1(Context context) {
        String sign = null;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(pi.signatures[0].toByteArray());
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                String appendString = Integer.toHexString(0xFF & publicKey[i]).toUpperCase(Locale.US);
                // toHexString drops the leading zero, so 0x0A yields "A" and is padded here to
                // "0A".
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }

            String result = hexString.toString();
            // Cuts the colon that the loop appends after the last byte.
            sign = result.substring(0, result.length()-1);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return sign;
    }
    public static void init(Context context){
        applicationHandler = new Handler(context.getMainLooper());
    }

    /**
     * Unlike checkApkExist, there is no empty-name guard and the flags are 0, so only currently
     * installed packages match.
     */
    public static boolean isAppInstalled(Context context, String packageName)
    {
        try
        {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return false;
        }
    }

    public static void printJksHashAndSha(Context context) {
        try {
            // The package name comes from AppContext.context; the parameter supplies only the
            // PackageManager and the getSha1 call.
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    AppContext.context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md;
                md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Flag 0 is Base64.DEFAULT, which ends the text with a newline.
                String something = new String(Base64.encodeToString(md.digest(), 0));
                System.out.println("shang :hash:" + something);
            }
        } catch (Exception e) {
            System.out.println("shang hash:"+e.getMessage());
        }
        // Runs even when the loop failed, since the catch only prints.
        System.out.println("shang sha1:"+AndroidUtilities.getSha1(context));
    }

    public static void runOnUIThread(Runnable runnable) {
        runOnUIThread(runnable, 0);
    }

    /**
     * Delay is in milliseconds; 0 posts straight to the queue, any other value goes through
     * postDelayed.
     */
    public static void runOnUIThread(Runnable runnable, long delay) {
        if (delay == 0)
        {
            applicationHandler.post(runnable);
        }
        else
        {
            applicationHandler.postDelayed(runnable, delay);
        }
    }

}
