// Stand-in for the payments SDK's ParameterDestination: API params/options or local extras.
package elements

sealed interface ParameterDestination

enum class ApiDestination : ParameterDestination { Params, Options }

enum class LocalDestination : ParameterDestination { Extras }
