// Stand-in for kotlinx-serialization-json's Json with its configuration, and the @JsonNames annotation.
package json

class JsonSettings(val caseInsensitiveEnums: Boolean)

class JsonFormat(val settings: JsonSettings)

class AlternateNames(private vararg val alternateNames: String) : Annotation {
    fun names(): Array<out String>? = alternateNames
}
