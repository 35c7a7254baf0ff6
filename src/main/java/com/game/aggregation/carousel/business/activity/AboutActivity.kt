/*
 * Shows an about screen with the app name and installed version, and counts logo taps in the
 * shared clickTimes field. The fifteenth tap opens BackDoorActivity. A long press made at exactly
 * six taps moves the count to seven and logs every remote config entry. The companion methods
 * receive the activity explicitly so they can update its private counter.
 */
package com.game.aggregation.carousel.business.activity

import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.View
import com.game.aggregation.carousel.base.CarouselBaseActivity
import com.game.aggregation.carousel.databinding.ActivityAboutBinding
import com.ironsource.sdk.mediation.R
import remoteconfig.RemoteConfig

class AboutActivity : CarouselBaseActivity<ActivityAboutBinding>() {

    /**
     * Only the logo handlers change this counter, and neither resets it while the activity lives.
     */
    private var clickTimes = 0

    var mCurClickTimes = 0

    override fun initView() {
        mBinding.titleView.ivTitleBack.setOnClickListener { onBackClick(this, it) }
        mBinding.titleView.tvTitleTitle.text = getString(2131886107)
        // app名称
        mBinding.tvAppName.text = resources.getText(R.string.app_name)
        // 版本号
        val info = packageManager.getPackageInfo(packageName, 0)
        "version: v${info.versionName}".let {
            mBinding.tvAppVersion.text = it
        }
        mBinding.tvAppVersion.setOnClickListener {
        }
        mBinding.ivLogoAbout.setOnClickListener { onLogoClickCount(this, it) }
        mBinding.ivLogoAbout.setOnLongClickListener {
            if (clickTimes == 6) {
                clickTimes = 7
            } else {
                // At any count other than six, the long press returns false and is not consumed.
                return@setOnLongClickListener false
            }
            val allConfig = RemoteConfig.getRemoteConfig().getAll()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                for ((key, value) in allConfig) {
                    Log.d("muccc", "${key}___${value.asString()}")
                }
            }
            return@setOnLongClickListener true
        }
    }

    override fun initData() {
    }

    companion object {
        @JvmStatic
        fun onLogoClickCount(activity: AboutActivity, view: View) {
            activity.clickTimes += 1
            // The check uses equality, so the screen opens only on the fifteenth tap. Later taps
            // move past 15 and never match again.
            if (activity.clickTimes == 15) {
                activity.startActivity(
                    Intent(
                        activity,
                        BackDoorActivity::class.java
                    )
                )
            }
        }

        @JvmStatic
        fun onBackClick(activity: AboutActivity, view: View) {
            activity.finish()
        }
    }

    /**
     * Both page tags are empty strings for this screen.
     */
    override fun getPvePre(): String = ""

    override fun getPveCur(): String = ""
}
