// Stand-in for a shrunk foundation value handed to I.C0_2.
package z

class U_2
