/*
 * Shows a floating reward box inside MainActivity whose image and countdown text follow a video
 * task from a server response. Responses enter through the companion functions
 * updateRewardBoxState and onWatchVideoResult, which store the task fields in this view and then
 * switch visibility by status. A positive countdown starts a once-per-second flow that shows the
 * extended picture while running and restores the base picture when it ends normally. All
 * coroutine work runs on the activity's lifecycleScope, so it stops when the activity is
 * destroyed.
 */
package com.game.aggregation.carousel.score.view

import topon.TopOnRewardUtils
import image.ImageLoader
import tracking.EventReporter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.tallefen.me.autotask.RewardBoxTaskRsp
import com.tallefen.me.autotask.WatchRewardVideoRsp
import com.game.aggregation.carousel.MainActivity
import com.game.aggregation.carousel.R
import com.game.aggregation.carousel.databinding.LayoutRewardBoxBinding
import app.mads.banner.DeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import reward.RewardBoxAdListener
import toast.Toaster

class RewardBoxView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    private lateinit var mActivity: MainActivity
    private lateinit var mBinding: LayoutRewardBoxBinding

    private lateinit var task: RewardBoxTaskRsp.VideoTask
    private var progress = 0
    private var countDownMillis = 0
    private var basePicUrl = ""
    private var extendPicUrl = ""
    private var countDownActive = false
    /**
     * Holds the running countdown; startCountDown cancels it before launching a new one, so at
     * most one countdown updates the text at a time.
     */
    private var countDownJob: Job? = null

    private val toponCallback = RewardBoxAdListener(this)

    init {
        // The cast throws ClassCastException if the view is inflated with any context other than a
        // MainActivity.
        mActivity = context as MainActivity
        mBinding = LayoutRewardBoxBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Status equal to DEFAULT_INDEX (0) shows the box, and any other status hides both image and
     * text; the countdown runs only when countDownMillis is positive, e.g. 90000 gives 90 seconds.
     */
    private fun setRewardBox(status: Int) {
        if (status == DEFAULT_INDEX) {
            mBinding.ivReward.isVisible = true
            if (countDownMillis > 0) {
                mBinding.tvRewardCountDown.isVisible = true
                startCountDown()
            } else {
                mBinding.tvRewardCountDown.isVisible = false
            }
        } else {
            mBinding.ivReward.isVisible = false
            mBinding.tvRewardCountDown.isVisible = false
        }
    }

    private fun setRewardBoxState(rsp: RewardBoxTaskRsp?) {
        // Returns at once and applies the response later on the main thread; a destroyed activity,
        // a missing video task or a missing base picture leaves every field unchanged.
        mActivity.lifecycleScope.launch(Dispatchers.Main) {
            if (mActivity.isDestroyed || rsp?.watchAdsVideoTask == null || rsp.statusPicBase == null) {
                return@launch
            }

            task = rsp.watchAdsVideoTask
            basePicUrl = rsp.statusPicBase
            extendPicUrl = rsp.statusPicExtend
            progress = task.progress
            // Treated as milliseconds; startCountDown divides it by 1000.
            countDownMillis = task.count_down.toInt()

            // The show events and the base picture happen only for status 0, which is also the
            // status that makes setRewardBox show the box.
            if (task.status == 0L) {
                EventReporter.reportEvent("/Home/reward_box/${task.type}/${task.id}/${DeviceInfo.getUserType()}", "show_ve")
                EventReporter.reportEvent("/Home/Floating/Video", "show_content")
                ImageLoader.loadImage(mActivity, basePicUrl, mBinding.ivReward, 0)
            }
            updateRewardBox(this@RewardBoxView, task.status.toInt())
        }
    }

    private fun setRewardBoxSuccess(status: Int) {
        if (status == DEFAULT_INDEX) {
            mBinding.ivReward.isVisible = true
            mBinding.tvRewardCountDown.isVisible = true
        } else {
            mBinding.ivReward.isVisible = false
            mBinding.tvRewardCountDown.isVisible = false
        }
    }

    fun startCountDown() {
        // Integer division drops the sub-second part, e.g. 90500 becomes 90, and the flow then
        // emits 91 values from 90 down to 0.
        val totalSeconds = countDownMillis / 1000

        // Formats as minutes and seconds, e.g. 75 gives "01 : 15" and 5 gives "00 : 05"; the
        // minutes always get one leading zero, so 600 gives "010 : 00".
        fun updateCountDownText(countDown: Int) {
            val remainingSeconds = countDown % 60
            val remainingMinutes = countDown / 60
            val time = StringBuilder().run {
                append("0").append(remainingMinutes).append(" : ")
                if (remainingSeconds < 10) {
                    append("0")
                }
                append(remainingSeconds)
            }.toString()
            mBinding.tvRewardCountDown.text = time
        }

        fun onCountDownComplete() {
            if (countDownJob?.isCancelled == true) {
                return
            }
            ImageLoader.loadImage(mActivity, basePicUrl, mBinding.ivReward, 0)
            mBinding.tvRewardCountDown.isVisible = false
            countDownActive = false
        }

        fun onCountDownStart() {
            ImageLoader.loadImage(mActivity, extendPicUrl, mBinding.ivReward, 0)
            countDownActive = true
            mBinding.tvRewardCountDown.isVisible = true
            EventReporter.reportEvent("/Home/Money", "show_ve")
        }

        val scope = mActivity.lifecycleScope
        countDownJob?.cancel()
        // Emits the remaining seconds down to zero, one per second.
        countDownJob = flow {
            // The delay follows the last emission too, so completion comes about one second after
            // 0 is shown.
            for (second in totalSeconds downTo 0) {
                emit(second)
                delay(1000)
            }
        }.flowOn(Dispatchers.IO).onStart {
            onCountDownStart()
        }.onCompletion { cause ->
            if (cause == null) onCountDownComplete()
        }.onEach {
            updateCountDownText(it)
        }.flowOn(Dispatchers.Main).launchIn(scope)
    }

    /**
     * Creates the shared TopOnRewardUtils instance on first use; load results go to toponCallback,
     * which holds this view.
     */
    fun loadRewardAd() {
        if (TopOnRewardUtils.instance == null) {
            TopOnRewardUtils.instance = TopOnRewardUtils()
        }
        TopOnRewardUtils.instance?.loadAd("YOUR_TOPON_PLACEMENT_ID", "box", toponCallback)
    }

    companion object {
        @JvmStatic
        fun updateRewardBox(view: RewardBoxView, status: Int) {
            view.setRewardBox(status)
        }

        @JvmStatic
        fun updateRewardBoxState(view: RewardBoxView, rsp: RewardBoxTaskRsp?) {
            view.setRewardBoxState(rsp)
        }

        @JvmStatic
        fun onWatchVideoResult(view: RewardBoxView, rsp: WatchRewardVideoRsp?) {
            if (view.mActivity.isDestroyed) {
                return
            }

            // A missing task shows the load-failure toast and leaves the box as it was.
            if (rsp?.task == null) {
                Toaster.show(view.mActivity.getString(R.string.ad_load_fail), Toast.LENGTH_LONG)
                return
            }

            val task = rsp.task
            view.setRewardBoxSuccess(task.status)
            // Posting delays the countdown to a later main-thread message; it reuses
            // countDownMillis and the picture URLs stored by the last setRewardBoxState call.
            view.mBinding.ivReward.post {
                view.startCountDown()
            }
            EventReporter.reportEvent("/Home/reward_box/${task.id}/success/${DeviceInfo.getUserType()}", "coin_dailybuckz")
        }

        const val DEFAULT_INDEX = 0
    }
}
