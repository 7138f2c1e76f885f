// Stand-in for the payments SDK's analytics session kept in a SavedStateHandle.
package analytics

abstract class SessionState : java.io.Serializable

data class ActiveSession(val id: String) : SessionState()
