// Stand-in: other names for the payments SDK's billing-details collection config and modes (formargs.BillingCollection,
// collection.CollectionMode / AddressCollectionMode).
package config

typealias BillingConfiguration = formargs.BillingCollection

typealias CollectionMode = collection.CollectionMode

typealias AddressCollectionMode = collection.AddressCollectionMode
