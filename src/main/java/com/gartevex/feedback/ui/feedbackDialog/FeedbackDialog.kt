/*
 * Builds a rating-and-review AlertDialog from values gathered on a nested Builder. Callers chain
 * the Builder's with-methods to set texts and listeners, then call Builder.build. That call hands
 * the Builder to a private FeedbackDialog, whose build inflates the layout, fills a
 * DialogViewHolder's views from the Builder's fields and wires the three buttons to the Builder's
 * listeners. Each listener property is read inside its click lambda, so it is looked up when the
 * button is pressed.
 */
package com.gartevex.feedback.ui.feedbackDialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.gartevex.feedback.R
import java.io.Serializable

/**
 * Uses the builder pattern to create a Feedback Dialog
 */
class FeedbackDialog private constructor(val context: Context, val builder: Builder) : FeedbackDialogContract.View {

    override fun build(): AlertDialog {
        // The view is inflated with no parent and is attached to the dialog later through setView.
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_rate_dialog, null, false)
        val viewHolder = DialogViewHolder(view)

        viewHolder.title.text = builder.title
        viewHolder.subTitle.text = builder.subTitle
        viewHolder.userReviewTitle.text = builder.userReviewTitle

        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setView(viewHolder.view)
        // With cancelable false, back presses and outside touches do not close the dialog, so the
        // three buttons are the way out.
        dialogBuilder.setCancelable(false)
        // The review text and rating are read from the views at click time, so the listener gets
        // what the user entered, for example "Great app" and 4.5.
        dialogBuilder.setPositiveButton(builder.sendReviewButtonText) { _, _ ->
            builder.onSendReviewListener(viewHolder.userReview.text.toString(), viewHolder.ratingBar.rating)
        }
        dialogBuilder.setNegativeButton(builder.neverAskAgainButtonText) { _, _ ->
            builder.onNeverAskAgainListener()
        }
        dialogBuilder.setNeutralButton(builder.askLaterButtonText) { _, _ ->
            builder.onAskLaterListener()
        }

        return dialogBuilder.create()
    }

    class Builder(private val context: Context) : Serializable {
        /**
         * All texts start empty and all listeners do nothing, so anything left unset shows blank
         * or has no effect on click.
         */
        var title = ""
        var subTitle = ""
        var userReviewTitle = ""
        var sendReviewButtonText = ""
        var neverAskAgainButtonText = ""
        var askLaterButtonText = ""

        var onAskLaterListener: () -> Unit = {}
        var onNeverAskAgainListener: () -> Unit = {}
        var onSendReviewListener: (userReview: String, rating: Float) -> Unit = { _, _ -> }

        /**
         * Each with-method returns this Builder through apply, so the calls can be chained.
         */
        fun withTitle(value: String) = apply { title = value }
        fun withSubTitle(value: String) = apply { subTitle = value }
        fun withUserReviewTitle(value: String) = apply { userReviewTitle = value }
        fun withSendReviewButtonText(value: String) = apply { sendReviewButtonText = value }
        fun withNeverAskAgainButtonText(value: String) = apply { neverAskAgainButtonText = value }
        fun withAskLaterButtonText(value: String) = apply { askLaterButtonText = value }
        fun withOnAskLaterListener(value: () -> Unit) = apply { onAskLaterListener = value }
        fun withOnNeverAskAgainListener(value: () -> Unit) = apply { onNeverAskAgainListener = value }
        fun withOnSendReviewListener(value: (userReview: String, rating: Float) -> Unit) = apply { onSendReviewListener = value }

        /**
         * Each call makes a new dialog from the Builder's current values but does not show it.
         */
        fun build(): AlertDialog {
            return FeedbackDialog(context, this).build()
        }
    }

    /**
     * Looks up the layout's views once per build, and each cast fails if an id is missing or has
     * another view type.
     */
    class DialogViewHolder(val view: View) {
        var title: TextView = view.findViewById<View>(R.id.txt_feedback_title) as TextView
        val subTitle: TextView = view.findViewById<View>(R.id.txt_feedback_subtitle) as TextView
        val userReviewTitle: TextView = view.findViewById<View>(R.id.txt_feedback_user_review_title) as TextView
        val ratingBar: SimpleRatingBar = view.findViewById<View>(R.id.ratingbar_feedback_ratingbar) as SimpleRatingBar
        val userReview: EditText = view.findViewById<View>(R.id.edittxt_feedback_user_review) as EditText
    }
}
