/*
 * Adds chainable KoinApplication extensions that load environment or file properties into Koin's
 * property registry, each returning the same application so calls can follow one another.
 */
package app.properties

import org.koin.core.KoinApplication
import org.koin.core.registry.loadEnvironmentProperties
import org.koin.core.registry.loadPropertiesFromFile

/**
 * Definition of reading functions for the properties file.
 */

fun KoinApplication.environmentProperties(): KoinApplication {
    this.koin.propertyRegistry.loadEnvironmentProperties();
    return this
}

/**
 * Without an argument, reads /koin.properties.
 */
fun KoinApplication.fileProperties(fileName: String = "/koin.properties"): KoinApplication {
    this.koin.propertyRegistry.loadPropertiesFromFile(fileName)
    return this
}
