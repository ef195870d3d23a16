/*
 * Dagger map key annotation: a method marked with it is keyed by its int value when Dagger builds
 * a map binding.
 */
package app.annotation;

import dagger.MapKey;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@MapKey
public @interface IntArg {
    int value();
}
