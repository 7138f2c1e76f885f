// Stand-in: the shrunk code's name for kotlinx.serialization's JsonElement.
package json

typealias JsonNode = kotlinx.serialization.json.JsonElement
