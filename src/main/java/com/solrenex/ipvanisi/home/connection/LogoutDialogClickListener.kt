/*
 * On the logout dialog's positive button, disconnects the VPN, logs out and then hides the dialog;
 * any other button only logs a cancel.
 */
package com.solrenex.ipvanisi.home.connection

import android.content.DialogInterface
import com.solrenex.ipvanisi.IpvApplication
import com.solrenex.ipvanisi.util.toSingle
import timber.log.Timber

class LogoutDialogClickListener(val logoutDialog: AccountPresenter) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (which != DialogInterface.BUTTON_POSITIVE) {
            Timber.d("Canceled Logout")
        } else {
            val disposables = logoutDialog.initView()
            // An error from disconnect or logout starts one more logout; if that fails too, the
            // dialog is hidden and the error is logged.
            val logout = IpvApplication.getVpnSdk().disconnect().toSingle()
                    .flatMapCompletable(LogoutChain(this))
                    .onErrorResumeNext(LogoutErrorRecovery(this))
                    .doOnError(LogoutFailureHandler(this))
            val finishActivity = FinishActivityReference(logoutDialog.view)
            disposables.add(logout.subscribe(InvokeAction(finishActivity), LogoutErrorLogger))
        }
    }
}
