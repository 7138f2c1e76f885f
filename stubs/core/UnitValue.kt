// kotlin.Unit under the shrunk name ReceiverInvoker uses.
package core

typealias UnitValue = values.UnitValue
