// Stand-in for kotlinx.serialization's JSON tree encoder: the tag stack and the object being built
// (putElement takes the element first, the key second).
package encoding

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

class TreeEncoder {
    val tagStack = ArrayList<Any?>()
    val content = LinkedHashMap<String, JsonElement>()

    fun putElement(node: JsonElement, key: String) {
        content[key] = node
    }

    fun result() = JsonObject(content)
}
