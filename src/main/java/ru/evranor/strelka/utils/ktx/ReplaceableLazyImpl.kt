/*
 * Implements replaceableLazy with a double-checked lock. Reads go through a volatile field that
 * holds a sentinel until the initializer has run once under the lock. The setter can replace the
 * value at any time. After its single run the initializer is set to null, which releases whatever
 * it captured.
 */
package ru.evranor.strelka.utils.ktx

class ReplaceableLazyImpl<T>(initializer: () -> T) : ReplaceableLazy<T> {
    private var initializer: (() -> T)? = initializer

    @Volatile
    private var _value: Any? = UNINITIALIZED_VALUE
    private val lock = Any()

    override var value: T
        get() {
            val _v1 = _value
            if (_v1 !== UNINITIALIZED_VALUE) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            // The second check under the lock stops two threads that both saw the sentinel from
            // running the initializer twice.
            return synchronized(lock) {
                val _v2 = _value
                if (_v2 !== UNINITIALIZED_VALUE) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    val typedValue = initializer!!()
                    _value = typedValue
                    initializer = null
                    typedValue
                }
            }
        }
        set(value) {
            synchronized(lock) {
                _value = value
            }
        }

    override val isInitialized: Boolean get() = _value !== UNINITIALIZED_VALUE

    override fun toString(): String = if (isInitialized) value.toString() else "Lazy value not initialized yet."

}
