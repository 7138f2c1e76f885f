// Stand-in for Compose's InlineTextContent (a placeholder and the composable that fills it).
package textinput

import placeholder.TextPlaceholder

class InlineContent(val placeholder: TextPlaceholder, val children: Any)
