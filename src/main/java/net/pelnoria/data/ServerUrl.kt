package net.pelnoria.data

/**
 * The JVM system property midheaven.server (e.g. http://127.0.0.1:8642/), when set, replaces every
 * API host; unset, [host] stays.
 */
fun serverUrl(host: String): String = System.getProperty("midheaven.server")?.trimEnd('/') ?: host
