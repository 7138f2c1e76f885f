package app.parts

/** A composable body (decompiled form) and the test tag of the box LambdaComposables.LambdaHost puts it in. */
class LambdaHostData(val tag: String, val content: (androidx.compose.runtime.Composer, Int) -> Unit)
