// Shrunk name of the payments SDK's SameAsShippingElement (elements.SameAsShippingElement).
package app.util

typealias A0_2 = elements.SameAsShippingElement
