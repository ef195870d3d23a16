/*
 * Holds a nullable value and calls onValueChanged on every assignment, clear() included. The field
 * is valid only when the value is non-null and the validator, if there is one, accepts it.
 */
package net.pelnoria.data

open class ValidatedField<T>(val validator: Validator<T>? = null) {

    var value: T? = null
        set(value) {
            field = value
            onValueChanged(value)
        }

    open fun onValueChanged(value: T?) {}

    open fun isValid(): Boolean {
        return if (value == null) {
            false
        } else {
            validator?.validate(value!!) ?: true
        }

    }

    fun clear() {
        value = null
    }
}
