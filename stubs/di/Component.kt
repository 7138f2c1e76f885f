// Stand-in for a payments-SDK dependency component: its module builds the dependency.
package di

interface Component {
    fun getModule(): Module

    fun interface Module {
        fun create(): Any?
    }
}
