package app.formstate

// The form's result callback is the launchers' one class.
typealias ClickHandler = app.launchers.LauncherCallback
