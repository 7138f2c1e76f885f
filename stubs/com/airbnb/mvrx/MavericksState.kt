// Stand-in for Mavericks' MavericksState marker (com.airbnb.mvrx).
package com.airbnb.mvrx

interface MavericksState
