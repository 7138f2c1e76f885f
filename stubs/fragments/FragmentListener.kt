// Stand-in for a shrunk library marker interface (no members are called).
package fragments

interface FragmentListener
