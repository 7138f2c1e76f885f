// Stand-ins for transport-runtime's clocks under shrunk names: e_2(0) the wall-time clock, d_2 the uptime clock.
package com.bumptech.glide.load.data

class e_2(val kind: Int)

class d_2
