// Stand-in for a shrunk value passed to y8.J0_2.c (a style; no member is read).
package y8

class M0_2
