/*
 * Dagger map key annotation: a provider method marked with it contributes to a multibound map
 * under its Class value.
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
public @interface ClassArg {
    Class<?> value();
}
