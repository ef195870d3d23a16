/*
 * Generic yes/no check on a value, with a factory that turns any predicate into a Validator.
 */
package net.pelnoria.data

interface Validator<T> {
    companion object ValidatorFactory {

        /**
         * The returned validator calls the predicate on each validate and returns its result.
         */
        fun <T> fromPredicate(predicate: (T) -> Boolean): Validator<T> {
            return PredicateValidator(predicate)
        }

        private class PredicateValidator<T>(private val predicate: (T) -> Boolean) : Validator<T> {
            override fun validate(validationObject: T): Boolean {
                return predicate(validationObject)
            }
        }
    }

    fun validate(validationObject: T): Boolean
}
