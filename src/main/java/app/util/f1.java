package app.util;

import android.net.Uri;

import java.util.Map;
import java.util.function.Consumer;

public final class f1 implements Consumer<Map.Entry<String, String>> {
    private final Uri.Builder builder;

    public f1(Uri.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void accept(Map.Entry<String, String> entry) {
        builder.appendQueryParameter(entry.getKey(), entry.getValue());
    }
}
