// Stand-in name for the payments SDK's FlowToStateFlow; the one class is app.flow.DerivedStateFlow.
package stateflows

typealias DerivedStateFlow<T> = app.flow.DerivedStateFlow<T>
