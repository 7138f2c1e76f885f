// Stand-in for the payments SDK's card-brand choice: a brand and its display details.
package model

class CardBrandOption(@JvmField val brand: String, @JvmField val details: Details) {
    class Details(@JvmField val value: String)
}
