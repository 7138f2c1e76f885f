// Stand-in for Play services FIDO's request options.
package requests

class FidoRequest(@JvmField val challenge: ByteArray)
