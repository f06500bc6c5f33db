/*
 * Declares a parameter annotation, kept at runtime, that carries an encoding name and defaults to
 * binary when no value is given.
 */
package app.params;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 参数的编码方式，默认为 binary
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface ParamEncoding {
    /**
     * Any string is accepted here.
     */
    String encoding() default "binary";
}
