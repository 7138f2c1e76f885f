// Stand-in for the card-brand view's state; copy's mask keeps each field whose bit is set.
package brandview

import payment.BrandChoice

data class BrandViewState(
    val isCbcEligible: Boolean = false,
    val shouldShowCvc: Boolean = false,
    val shouldShowErrorIcon: Boolean = false,
    val tintColor: Int? = null,
    val brandChoice: BrandChoice? = null,
    val possibleBrands: List<String>? = null,
    val merchantPreferredNetworks: List<String>? = null,
    val reserveSpaceForDropdown: Boolean = false,
    val isLoading: Boolean = false,
    val brand: Int = 0,
) {
    companion object {
        @JvmStatic
        fun copy(
            s: BrandViewState, a0: Boolean, a1: Boolean, a2: Boolean, a3: Int?, a4: BrandChoice?,
            a5: List<String>?, a6: List<String>?, a7: Boolean, a8: Boolean, a9: Int, mask: Int,
        ): BrandViewState {
            fun on(i: Int) = mask and (1 shl i) == 0
            return BrandViewState(
                if (on(0)) a0 else s.isCbcEligible, if (on(1)) a1 else s.shouldShowCvc, if (on(2)) a2 else s.shouldShowErrorIcon,
                if (on(3)) a3 else s.tintColor, if (on(4)) a4 else s.brandChoice, if (on(5)) a5 else s.possibleBrands,
                if (on(6)) a6 else s.merchantPreferredNetworks, if (on(7)) a7 else s.reserveSpaceForDropdown,
                if (on(8)) a8 else s.isLoading, if (on(9)) a9 else s.brand,
            )
        }
    }
}
