package providers

/** HandleProvider(handle, 29) is MultiActionLambda's session-rotating kind over a SavedStateHandle. */
typealias HandleProvider = app.ui.lambda.MultiActionLambda
