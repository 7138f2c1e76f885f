// Stand-in for the payments SDK's billing-details collection modes.
package collection

enum class CollectionMode { Automatic, Never, Always }

enum class AddressCollectionMode { Automatic, Never, Full }
