/*
 * Wraps a Koin instance with a string-keyed property map that is created in init and shared by all
 * methods; properties can be bulk-loaded, set, read, removed or cleared.
 */
package app.koin

import org.koin.core.logger.Level as LogLevel
import org.koin.core.Koin
import org.koin.mp.KoinPlatformTools

class KoinPropertyStore(_koin: Koin) {
    private val values: MutableMap<String, Any?>
    val koin: Koin = _koin

    fun clear() = values.clear()
    
    fun remove(key: String) {
        values.remove(key)
    }
    
    /**
     * Returns null when the key is absent or holds null.
     */
    fun <T : Any> get(key: String): T? = values[key] as? T
    
    fun loadProperties(properties: Map<String, Any>) {
        if (koin.logger.isAt(LogLevel.DEBUG)) {
            koin.logger.debug("load ${properties.size} properties")
        }
        // Keys already present are overwritten by the loaded values.
        values.putAll(properties)
    }

    fun <T : Any> put(key: String, value: T) {
        values.put(key, value)
    }
    
    init {
        values = KoinPlatformTools.safeHashMap()
    }
}
