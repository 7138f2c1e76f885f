// Stand-in for the payments SDK's address element launch config: the extra its result is returned under.
package app.addressconfig

class AddressFormConfig(val resultKey: String)
