/*
 * Three retention levels with ordinals 0 to 2: SOURCE, BINARY, RUNTIME.
 */
package retention

enum class Retention2{
    SOURCE,BINARY,RUNTIME
}
