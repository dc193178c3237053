// Stand-in for com.google.gson.FieldNamingPolicy (shrunk name g.k.e.c): hands on to FieldNamingPolicy.
package g.k.e;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;
import java.lang.reflect.Field;

public enum c implements FieldNamingStrategy {
    LOWER_CASE_WITH_UNDERSCORES;

    @Override
    public String translateName(Field f) {
        return FieldNamingPolicy.valueOf(name()).translateName(f);
    }
}
