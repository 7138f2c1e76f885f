// Stand-in for a shrunk value passed to L.L_2.b (a configuration; no member is read).
package L

class c0_2
