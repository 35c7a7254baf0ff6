/*
 * Hosts a web reward page in a WebView and lets the page's scripts call into the app. When the
 * view is created, the shared RewardWebBridge is bound to the WebView and to the hosting
 * MainActivity, and then the page URL is loaded, built from environment, country and language.
 * After that, login changes reload the page and EventHolder events notify it. Companion flags
 * shared by every instance track an ad opened from the page: while isADPause is set, pausing
 * starts a one-second tick that counts adShowTime, and the next resume reports the elapsed
 * milliseconds to the bridge and clears the flags.
 */
package com.game.aggregation.carousel.business.fragment

import tracking.EventReporter
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import app.reward.RewardWebBridge
import com.braberio.config.HttpUrlConfiguration
import com.tallefen.account.AccountViewModel
import com.tallefen.me.RewardCacheManager
import com.tallefen.net.APIError
import com.tallefen.net.ResponseData
import com.tallefen.reward.newuser.NewUserRewardRsp
import com.melrora.ccm.utils.Utils
import com.game.aggregation.carousel.MainActivity
import com.game.aggregation.carousel.databinding.FragmentIntegrationWallBinding
import com.game.aggregation.carousel.score.view.NewUserRewardDialog
import ad.sdk.support.AppContext
import app.mads.banner.DeviceInfo
import env.EnvConfig
import app.util.EventHolder
import logging.Logger
import app.network.CommonRemoteProvider
import app.network.ServiceFactory
import app.network.UserApi
import tracking.EventTracker
import java.util.HashMap
import java.util.Locale
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import androidx.core.content.ContextCompat

/**
 * 积分墙Fragment
 *
 */
class IntegrationWallFragment : Fragment() {

  /**
   * Assigned in onAttach; RewardDialogListener reads it and casts it to MainActivity and Activity,
   * so the host must be a MainActivity.
   */
  lateinit var mContext: Context
  private lateinit var mBinding: FragmentIntegrationWallBinding
  /**
   * A getter rather than a cached value, so each access goes through mBinding and is only valid
   * between onCreateView and onDestroyView.
   */
  private val mWebView get() = mBinding.mWebViewWrapper.getWebView()
  /**
   * Country comes from the resource configuration while language comes from the JVM default
   * locale; each is read once, on first use.
   */
  val country by lazy(LazyThreadSafetyMode.NONE) { resources.configuration.locale.country }
  val language by lazy(LazyThreadSafetyMode.NONE) { Locale.getDefault().language }
  private val mMainActivity by lazy { requireContext() as MainActivity }
  /**
   * Counts reloadUrl calls so that only every tenth call can trigger a reload.
   */
  private var mIsNeedRefresh = 0
  private val mBaseTime = System.currentTimeMillis()


  override fun onAttach(context: Context) {
    super.onAttach(context)
    mContext = context
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    mBinding = FragmentIntegrationWallBinding.inflate(inflater, container, false)
    return mBinding.root
  }

  override fun onDestroy() {
    super.onDestroy()
  }

  override fun onDestroyView() {
    // Hides and destroys the WebView while mBinding still holds it, before the superclass tears
    // the view down.
    val wrapper = mBinding.mWebViewWrapper
    wrapper?.run {
      this.getWebView().apply {
        this.visibility = View.GONE
        this.destroy()
      }
    }
    super.onDestroyView()
  }

  fun goBack(): Boolean {
    val webView = mBinding.mWebViewWrapper.getWebView()
    return if (webView.canGoBack()) {
      webView.goBack()
      true
    } else {
      false
    }
  }

  override fun onPause() {
    super.onPause()
    // Only a pause caused by an ad opened from the page starts counting seconds away.
    if (isADPause) sendDelayMessage()
  }

  override fun onResume() {
    super.onResume()
    if (isADPause) {
      // adShowTime counts one-second ticks, so 15 ticks are reported as 15000 ms.
      RewardWebBridge.getInstance().notifyTaskSuccess(adPackage, adShowTime * 1000)
      isADPause = false
      adPackage = ""
      adShowTime = 0L
      // Drops any pending tick; isADPause is already false, so a tick that slipped through would
      // not reschedule.
      pauseTimeHandler.removeCallbacksAndMessages(null)
    }
    if (isFirstResume) {
      isFirstResume = false
    }
    // Tracks a page view on every resume, not only the first.
    val situationMap = HashMap<String, String>()
    situationMap["pve_cur"] = "/home/money/page"
    EventTracker(mContext, "show_ve", situationMap, null).track()
  }

  override fun onViewCreated(view: View, bundle: Bundle?) {
    super.onViewCreated(view, bundle)
    initInterface()
    // initInterface runs first because WebView only exposes a JavaScript interface to pages loaded
    // after it is added.
    loadUrl()

    AccountViewModel.getInstance().getIsLogin()
      .observe(viewLifecycleOwner) {
        if (it) {
          mWebView.reload()
        }
      }
  }

  /**
   * 收集加载链接的结果
   *
   */
  private fun collectLoadResult() {
    val fromPage = "result_content"
    val situationMap = HashMap<String, String>()
    situationMap["pve_cur"] = "/Home/reward/h5"
    // Records only that loading started, not its outcome.
    situationMap["result"] = "start"
    EventTracker(mContext, fromPage, situationMap, null).track()
  }

  private fun getScoreUrl(country: String, language: String, appName: String = "carousel"): String {
    val baseUrl =
        when (EnvConfig.current) {
                HttpUrlConfiguration.DEBUG -> EnvConfig.debugScoreUrl
                HttpUrlConfiguration.PRE -> "http://pre-rewards.app.example/"
                else -> "https://rewards.app.example/"
            }

    // For example, country US and language en give the base URL followed by
    // ?appname=carousel&country=US&lang=en.
    return "$baseUrl?appname=$appName&country=$country&lang=$language"
  }

  /**
   * 加载url
   *
   */
  private fun loadUrl() {
    mBinding.mWebViewWrapper?.run {
      loadUrl(getScoreUrl(country, language))
    }
    collectLoadResult()
  }

  /**
   * 初始化接口
   *
   */
  private fun initInterface() {
    RewardWebBridge.getInstance().run {
      // The bridge is a singleton, so each new view replaces the WebView and activity it holds.
      this.webView = mWebView
      this.activity = mMainActivity
      EventHolder
        .eventLiveData
        .observe(viewLifecycleOwner) {
          mWebView.run {
            this.loadUrl("javascript:window.onScoreNotify()")
          }
        }
    }
    // Page scripts reach the bridge under the name JsCallAndroid.
    mWebView.addJavascriptInterface(RewardWebBridge.getInstance(), "JsCallAndroid")
  }

  private fun sendDelayMessage() {
    // Message 1102 is the counting tick, posted one second ahead.
    pauseTimeHandler.sendEmptyMessageDelayed(1102, 1000)
  }

  private val pauseTimeHandler: Handler = object : Handler(Looper.getMainLooper()) {
    // Intercepts tick 1102 before normal handling; each tick adds one second and schedules the
    // next only while isADPause holds, so counting stops on the first tick after the flag clears.
    override fun dispatchMessage(msg: Message) {
      if (msg.what == 1102) {
        if (isADPause) {
          adShowTime++
          sendDelayMessage()
        }
      } else {
        super.dispatchMessage(msg)
      }
    }
  }

  fun reloadUrl() {
    mIsNeedRefresh++
    if (mIsNeedRefresh % 10 == 0) {
      val versionName =
          Utils.getVersionName(
              mMainActivity,
              mMainActivity.packageName
          )
      if (versionName.contains("_test")) {
        mBinding.mWebViewWrapper?.getWebView()?.reload()
      }
    }
  }

  fun showDialogNewUser() {
    // Uses the cached identity when present and otherwise fetches it remotely before the reward
    // request is made.
    val custId = if (!TextUtils.isEmpty(DeviceInfo.getIdentityId())) {
      Observable.just(DeviceInfo.getIdentityId())
    } else {
      CommonRemoteProvider.fetchIdentityId()
    }
    // Deliver the reward request on the window's scheduler before subscribing
    custId.flatMap { value ->
      val requestMap = hashMapOf<String, Any>("cmd_id" to "user_task")
      requestMap["biz_type"] = 30001
      Logger.debug("CommonRemoteProvider", "accountSetUpdate:requestMap: $requestMap")
      ServiceFactory.getService(UserApi::class.java).getNewUserReward(requestMap)
    }.observeOn(Schedulers.from(ContextCompat.getMainExecutor(mContext)))
      .subscribe({
        // A failed response is thrown inside the success callback; RxJava routes it to the error
        // consumer below, which only logs it.
        if (it.isSuccess) {
          (it.data as NewUserRewardRsp?)?.run {
            val rewardDialog = NewUserRewardDialog()
            rewardDialog.setCouldCancel(true)
            val bundle = Bundle()
            // The dialog receives the reward as JSON under the key "data".
            bundle.putString("data", AppContext.toJson(this))
            rewardDialog.arguments = bundle
            rewardDialog.setCouldCancel(false)
            rewardDialog.setOnConfirmListener(RewardDialogListener(this@IntegrationWallFragment, rewardDialog))
            rewardDialog.show((mContext as MainActivity).supportFragmentManager, "RewardDialog")
            EventReporter.reportEvent("/Home/new_popup", "show_ve")
            // Increments a stored count of how often this dialog has been shown.
            RewardCacheManager.setShowNewUserDialogCount(RewardCacheManager.getShowNewUserDialogCount() + 1)
          }
        } else {
          throw APIError.responseError(it)
        }
      }, {
        Log.e("showDialog", "failure: $it")
      })
  }

  companion object {
    private const val ARG_PARAM1 = "param1"
    /**
     * Companion state is shared by every instance and survives the fragment being recreated.
     */
    private var isFirstResume = true
    @JvmField var adShowTime: Long = 0
    @JvmField var isADPause = false
    @JvmField var adPackage: String? = ""

    @JvmStatic
    fun newInstance(param1: String): IntegrationWallFragment = IntegrationWallFragment().apply {
        Bundle().apply {
            putString(ARG_PARAM1, param1)
        }.also { arguments = it }
    }
  }
}
