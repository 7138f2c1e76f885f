// Shrunk name of the payments SDK's AddressController (elements.AddressController).
package b9

typealias b_2 = elements.AddressController
