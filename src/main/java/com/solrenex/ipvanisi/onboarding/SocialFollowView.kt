/*
 * Onboarding page that shows a welcome text with two highlighted phrases and two social icons that
 * open links. Inflation, view lookup and content setup run through the BaseOnboardingPage
 * overrides. The views must be bound before setupContent runs, because showContent dereferences
 * them with !!. Horizontal page offsets arrive through setXOffset and spin the icons.
 */
package com.solrenex.ipvanisi.onboarding

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.util.ToastUtils

class SocialFollowView(context: Context) :
		BaseOnboardingPage(context),
		XOffsetPage, View.OnClickListener {
	private var welcomeText: TextView? = null
	private var facebookIcon: ImageView? = null
	private var twitterIcon: ImageView? = null

	private fun buildSocialText(): Spannable {
		val noticePrefix: String
		val linkPrefix: String
		val linkSuffix: String
		val resources = resources
		val socialLabel = resources.getString(R.string.onboarding_label_social_follow)
		// dropLastWhile removes a trailing empty piece, so the label needs text after @1, or index
		// 1 below fails.
		val socialLabelParts = socialLabel.split("@1".toRegex()).dropLastWhile(String::isEmpty).toTypedArray()

		noticePrefix = socialLabelParts[0]
		linkPrefix = resources.getString(R.string.onboarding_label_social_product_updates)
		linkSuffix = resources.getString(R.string.onboarding_label_social_privacy)

		val final = StringBuilder(noticePrefix)
		val startHighlight = final.length
		final.append(linkPrefix)
		val endHighlight1 = final.length
		final.append(socialLabelParts[1])
		// Two characters back from the end is where @2 starts when the second piece ends with that
		// marker, so the second span begins where linkSuffix gets substituted. For example, label
		// A@1B@2 with prefix P and suffix S builds APB@2 and gives spans 1 to 2 and 3 to 4, so the
		// final text APBS highlights P and S.
		val startHighlight2 = final.length - 2

		val finalText = final.toString().replace("@2", linkSuffix)
		val endHighlight2 = finalText.length
		val spannable = SpannableString(finalText)

		val highlightColor = ContextCompat.getColor(context, R.color.orange_accent)
		val hg1 = ForegroundColorSpan(highlightColor)
		val hg2 = ForegroundColorSpan(highlightColor)
		spannable.setSpan(hg1, startHighlight, endHighlight1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		spannable.setSpan(hg2, startHighlight2, endHighlight2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

		return spannable
	}

    override fun getView(): View =
        this

    override fun findViews() {
        bindViews()
    }

    fun bindViews() {
        facebookIcon = findViewById(R.id.facebookIcon)
        twitterIcon = findViewById(R.id.twitterIcon)
        welcomeText = findViewById(R.id.socialWelcomeText3)
    }

    override fun inflateLayout() {
        inflateContent()
    }

    fun inflateContent() {
        inflate(context, R.layout.view_onboarding_social_view, this)
    }

    override fun setupContent() {
        showContent()
    }

    fun showContent() {
        welcomeText!!.text = buildSocialText()
        facebookIcon!!.setOnClickListener(this)
        twitterIcon!!.setOnClickListener(this)
    }

	/**
	 * Only the two icons are given this listener, and any other view reaching it throws.
	 */
	override fun onClick(v: View) {
        when (v.id) {
            R.id.facebookIcon -> {
                openLink(context.getString(R.string.url_facebook))
            }
            R.id.twitterIcon -> {
                openLink(context.getString(R.string.url_twitter))
            }
            else -> throw IllegalArgumentException("Unhandled click event for $v")
        }
	}

	override fun setXOffset(xOffset: Float) {
		// An offset of 0.5 gives a 180-degree rotation, and an offset of 1.0 turns the icons once.
		facebookIcon!!.rotation = xOffset * 360
		twitterIcon!!.rotation = xOffset * 360
	}

	private fun openLink(url: String) {
		ToastUtils.openUrl(context, url)
	}
}
