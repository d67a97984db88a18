package com.gartevex.feedback.ui.feedbackDialog

import androidx.appcompat.app.AlertDialog

/**
 * Contract for the feedback dialog.
 */
interface FeedbackDialogContract {

    /**
     * Implementations return the dialog without showing it; the caller must show it.
     */
    interface View {
        /**
         * Builds the dialog
         */
        fun build(): AlertDialog

    }
}
