package elements

import actions.Action

/** A remembered click action that calls the row's onClick (kind 5). */
class ClickForwarder(private val onClick: Action, private val kind: Int) : Action {
    override fun invoke() = onClick()
}
