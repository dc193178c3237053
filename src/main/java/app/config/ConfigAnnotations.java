package app.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public final class ConfigAnnotations {
    /** Same as app.config.ConfigKey; ConfigBase reads both. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface ConfigKey {
        String value();
        Class<?> listOf() default Object.class;
        Class<?> mapOf() default Object.class;
    }
}
