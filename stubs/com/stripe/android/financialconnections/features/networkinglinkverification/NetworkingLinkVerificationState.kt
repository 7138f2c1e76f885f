// Stand-in for the payments SDK's networking-link verification screen state (type only).
package com.stripe.android.financialconnections.features.networkinglinkverification

open class NetworkingLinkVerificationState
