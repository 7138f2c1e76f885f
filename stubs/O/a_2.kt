// Stand-in for a shrunk Compose state holder whose field o is a mutable state.
package O

import kotlinx.coroutines.flow.MutableStateFlow

class a_2(@JvmField val o: MutableStateFlow<Any?>)
