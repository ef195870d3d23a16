/*
 * Class-retained type marker that also holds two nested markers, all of which are absent from
 * run-time reflection.
 */
package app.annotations;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface KeepGroup {

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.TYPE)
    @interface KeepType {
    }

    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.TYPE, ElementType.METHOD})
    @interface KeepExclude {
        // Defaults to an empty array, so KeepExclude can be applied without listing any types.
        Class<? extends Annotation>[] exclude() default {};
    }
}
