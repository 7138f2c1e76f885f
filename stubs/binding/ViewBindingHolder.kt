// The shrunk name of app.viewbinding.ViewBindingHolder (androidx.viewbinding.ViewBinding stand-in).
package binding

typealias ViewBindingHolder = app.viewbinding.ViewBindingHolder
