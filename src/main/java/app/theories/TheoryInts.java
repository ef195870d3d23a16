package app.theories;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.junit.experimental.theories.ParametersSuppliedBy;

/**
 * Theories annotation to provide int array, the theory is run with every integer value provided in the annotation as integer array
 *
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
@ParametersSuppliedBy(IntsSupplier.class) public @interface TheoryInts {
    /**
     * Integer values supplied by int array annotation
     * @return the values supplied to the parameter
     */
    int[] ints();
}
