// Stand-in for Compose animation's AnimatedContentScope (shrunk).
package w

class i_2
