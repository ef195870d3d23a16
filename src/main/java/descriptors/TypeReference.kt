/*
 * A type reference that can also look up classes by qualified name.
 */
package descriptors

interface TypeReference : ClassifierContainer
