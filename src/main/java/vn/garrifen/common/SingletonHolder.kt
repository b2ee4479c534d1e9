/*
 * Builds one T lazily from the first getInstance argument with double-checked locking; later calls
 * return it and ignore their argument.
 */
package vn.garrifen.common

open class SingletonHolder<out T : Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile private var instance: T? = null

    fun getInstance(arg: A): T {
        return instance ?: synchronized(this) {
            instance ?: creator!!(arg).apply {
                instance = this
                creator = null //free reference
            }
        }
    }
}
