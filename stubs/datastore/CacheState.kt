// Stand-in for AndroidX DataStore's internal State family (uninitialized, data, read error, final).
package datastore

sealed class CacheState(val version: Int)

object UninitializedState : CacheState(-1)

class DataState(val value: Any?, val hashCode: Int, version: Int) : CacheState(version)

class ReadErrorState(val readException: Throwable, version: Int) : CacheState(version)

class FinalState(val finalException: Throwable) : CacheState(Int.MAX_VALUE)
