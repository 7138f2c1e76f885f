// Stand-in for Nimbus JOSE's X509CertChainUtils.toBase64List: a JSON "x5c" array checked to hold Base64 strings.
package helpers

import java.text.ParseException
import java.util.LinkedList

object CertChains {
    @JvmStatic
    fun toEncodedList(values: List<*>?): LinkedList<String>? {
        if (values == null) return null
        val chain = LinkedList<String>()
        values.forEachIndexed { index, value ->
            if (value == null) throw ParseException("The X.509 certificate at position $index must not be null", 0)
            if (value !is String) throw ParseException("The X.509 certificate at position $index must be encoded as a Base64 string", 0)
            chain.add(value)
        }
        return chain
    }
}
