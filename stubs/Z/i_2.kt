// Stand-in for a shrunk Compose runtime handle passed to E.V_2.
package Z

class i_2
