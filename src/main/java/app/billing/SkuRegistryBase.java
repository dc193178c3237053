/*
 * Base holding a mutable set of SKU strings. SkuRegistryFilter checks membership in it, and
 * GooglePlayBillingManager clears it before each details query.
 */
package app.billing;

import java.util.HashSet;
import java.util.Set;

public abstract class SkuRegistryBase {
    public final Set<String> skus = new HashSet<>();
}
