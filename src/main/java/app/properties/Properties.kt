package app.properties

import app.koin.PropertyLoader
import org.koin.core.b_2

/**
 * Definition of reading functions for the properties file.
 */

fun b_2.environmentProperties(): b_2 {
    PropertyLoader.loadEnvironment(this.d().I());
    return this
}

/**
 * Both functions return the receiver so the loading calls can be chained.
 */
fun b_2.fileProperties(fileName: String = "/koin.properties"): b_2 {
    PropertyLoader.loadFile(this.d().I(), fileName)
    return this
}
