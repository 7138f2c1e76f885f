// Stand-in: another name for Compose's TextRange (textrange.PackedRange), whose equality it is called for.
package text

typealias TextSpan = textrange.PackedRange
