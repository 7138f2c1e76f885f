// Stand-in for the payments SDK's FormArguments: the method code and which billing details the form collects.
package formargs

import collection.AddressCollectionMode
import collection.CollectionMode

data class BillingCollection(
    val name: CollectionMode = CollectionMode.Automatic,
    val email: CollectionMode = CollectionMode.Automatic,
    val phone: CollectionMode = CollectionMode.Automatic,
    val address: AddressCollectionMode = AddressCollectionMode.Automatic
) {
    val nameMode get() = name
    val emailMode get() = email
    val phoneMode get() = phone
    val addressMode get() = address
}

data class FormArguments(val paymentMethodCode: String, val billingCollection: BillingCollection = BillingCollection())
