// Stand-in for Compose foundation's InlineTextContent: a placeholder and the composable put in its place.
package I

class Q_2(val placeholder: E0.q_2, val children: Any)
