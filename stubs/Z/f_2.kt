// Shrunk name of Compose's SaveableStateHolder (e = SaveableStateProvider).
package Z

typealias f_2 = saveable.StateHolder
