// Stand-ins for the payments SDK's card-number controller and its brand-aware visual transformation.
package cards

import flows.MutableStateHolder

class CardNumberTransformation {
    @JvmField var brand: String? = null
}

class CardNumberController {
    @JvmField val visualTransformation: Any = CardNumberTransformation()
    @JvmField val brandsFlow = MutableStateHolder(emptyList<String>())
}
