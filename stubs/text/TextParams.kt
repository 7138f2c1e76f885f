// Stand-in for AndroidX core's PrecomputedTextCompat.Params: paint, direction heuristic, break strategy, hyphenation.
package text

import android.text.PrecomputedText
import android.text.TextDirectionHeuristic
import android.text.TextPaint

class TextParams(val textPaint: TextPaint, val textDirection: TextDirectionHeuristic, val breakStrategy: Int, val hyphenationFrequency: Int) {
    constructor(params: PrecomputedText.Params) : this(params.textPaint, params.textDirection, params.breakStrategy, params.hyphenationFrequency)
}
