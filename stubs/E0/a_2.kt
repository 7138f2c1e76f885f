// Stand-in for a shrunk paragraph under Compose text: a_3.m its TextPaint, d.h() its laid-out text.
package E0

import android.text.TextPaint

class a_2(@JvmField val a_3: PaintHolder, @JvmField val d: TextHolder)

class PaintHolder(@JvmField val m: TextPaint)

class TextHolder(private val text: CharSequence) {
    fun h(): CharSequence = text
}
