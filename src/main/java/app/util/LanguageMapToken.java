package app.util;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/** The type of language_map.json: code to {"name", "nativeName"}. */
public final class LanguageMapToken extends TypeToken<Map<String, HashMap<String, String>>> {
}
