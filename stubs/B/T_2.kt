// Shrunk name of a semantics action callback (returns whether it was handled).
package B

typealias T_2 = () -> Boolean
