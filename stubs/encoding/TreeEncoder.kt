// Stand-in for kotlinx.serialization's JSON tree encoder: the tag stack and the object being built
// (putElement takes the element first, the key second).
package encoding

import json.JsonNode
import kotlinx.serialization.json.JsonObject

class TreeEncoder {
    val tagStack = ArrayList<Any?>()
    val content = LinkedHashMap<String, JsonNode>()

    fun putElement(node: JsonNode, key: String) {
        content[key] = node
    }

    fun result() = JsonObject(content)
}
