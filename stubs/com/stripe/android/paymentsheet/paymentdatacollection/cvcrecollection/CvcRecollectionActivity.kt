// Stand-in for the payments SDK's CvcRecollectionActivity: d holds its view model.
package com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection

import androidx.compose.runtime.State

class CvcRecollectionActivity(@JvmField val d: State<t8.s_2>)
