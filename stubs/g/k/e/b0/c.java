// Stand-in for com.google.gson.annotations.SerializedName (shrunk name g.k.e.b0.c): read by k_2's naming strategy.
package g.k.e.b0;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface c {
    String value();
}
