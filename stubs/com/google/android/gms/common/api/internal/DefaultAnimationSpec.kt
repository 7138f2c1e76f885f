// Stand-in for Compose's default size-change spec: spring(stiffness = MediumLow).
package com.google.android.gms.common.api.internal

import animation.FiniteAnimationSpec
import animation.SpringSpec

fun defaultAnimationSpec(): FiniteAnimationSpec = SpringSpec(stiffness = 400f)
