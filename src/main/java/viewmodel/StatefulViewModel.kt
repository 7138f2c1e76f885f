package viewmodel

// The same view-model base under the name ReceiverInvoker uses.
typealias StatefulViewModel = BaseViewModel
