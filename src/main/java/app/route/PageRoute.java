/*
 * Deprecated type annotation, kept at runtime, that holds a page path and title; both default to
 * empty.
 */
package app.route;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Deprecated
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PageRoute {
    String path() default "";

    String title() default "";
}
