/*
 * Runtime field annotation that ConfigBase.keyOf reads for a field's JSON key; a ConfigBase field
 * without it is skipped on read.
 */
package app.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The JSON key a config field is read from; listOf/mapOf name the element type. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ConfigKey {
    String value();
    Class<?> listOf() default Object.class;
    Class<?> mapOf() default Object.class;
}
