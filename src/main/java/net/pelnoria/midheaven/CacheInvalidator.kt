package net.pelnoria.midheaven

/***
 * Invalidation of local web-stored data for its load next
 * */
interface CacheInvalidator {
    /**
     * Returns nothing, so callers cannot learn when reloading finished.
     */
    fun invalidateCache()
}
