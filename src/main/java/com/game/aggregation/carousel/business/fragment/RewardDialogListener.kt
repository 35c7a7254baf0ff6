/*
 * Handles both buttons of the new-user reward dialog. Either choice reports its own action path,
 * switches MainActivity to the score page, launches the login screen with the main activity's
 * class name as its target, and dismisses the dialog. The fragment is used only for its mContext.
 */
package com.game.aggregation.carousel.business.fragment

import tracking.EventReporter
import android.app.Activity
import com.tallefen.LoginActivity
import com.tallefen.ui.BaseDialogFragment
import com.game.aggregation.carousel.MainActivity
import com.game.aggregation.carousel.score.view.NewUserRewardDialog

class RewardDialogListener(
    private val fragment: IntegrationWallFragment,
    private val dialog: NewUserRewardDialog
) : BaseDialogFragment.ConfirmListener {

    override fun onConfirm() {
        // Confirm and cancel differ only in the reported path.
        EventReporter.reportAction("/Home/new_popup/btn", null, 1)
        (fragment.mContext as MainActivity).toScorePage()
        LoginActivity.launch(
                fragment.mContext as Activity,
                "",
                "${fragment.mContext.packageName}.MainActivity",
                true,
                true,
                true
            )
        dialog.dismiss()
    }

    override fun onCancel() {
        EventReporter.reportAction("/Home/new_popup/close", null, 1)
        (fragment.mContext as MainActivity).toScorePage()
        LoginActivity.launch(
                fragment.mContext as Activity,
                "",
                "${fragment.mContext.packageName}.MainActivity",
                true,
                true,
                true
            )
        dialog.dismiss()
    }
}
