package com.solrenex.ipvanisi.dialog

import android.content.Context
import android.util.AttributeSet
import androidx.preference.DialogPreference

/**
 * DialogPreference subclass that adds no behaviour and can be declared in preference XML through
 * its two-argument constructor.
 */
class NoActionDialogPreference(context: Context, attributeSet: AttributeSet?) : DialogPreference(context, attributeSet)
