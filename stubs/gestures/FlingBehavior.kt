// Stand-in for Compose foundation's DefaultFlingBehavior: flings with the decay spec it holds.
package gestures

import animation.DecaySpec

class FlingBehavior(val decaySpec: DecaySpec)
