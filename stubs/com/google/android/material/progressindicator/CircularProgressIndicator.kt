// Stand-in for Material's CircularProgressIndicator.
package com.google.android.material.progressindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * A plain ProgressBar, while Material's indicator draws its own circular track and indicator.
 */
open class CircularProgressIndicator(context: Context, attrs: AttributeSet? = null) : ProgressBar(context, attrs)
