// Stand-in for androidx.viewbinding.ViewBinding under its shrunk names (binding.ViewBindingHolder too).
package app.viewbinding

interface ViewBindingHolder
