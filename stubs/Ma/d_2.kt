// Stand-in for kotlinx-serialization's PolymorphicSerializer under its shrunk name (a_3 = baseClass).
package Ma

import kotlin.reflect.KClass

class d_2(@JvmField val a_3: KClass<*>)
