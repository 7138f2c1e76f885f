// Stand-in for Dagger's Factory: a provider that builds its instance.
package app.factory

import app.provide.InstanceProvider

interface InstanceFactory : InstanceProvider {
    override fun get(): Any
}
