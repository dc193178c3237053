/*
 * Predicate that accepts a SKU string only when it is non-empty and in the registry's skus set.
 */
package app.billing;

import android.text.TextUtils;

import java.util.Objects;

public final class SkuRegistryFilter implements j.a.j0.n_2 {
    public final SkuRegistryBase registry;

    public SkuRegistryFilter(SkuRegistryBase skuRegistryBase) {
        this.registry = skuRegistryBase;
    }

    @Override
    public final boolean test(Object obj) {
        SkuRegistryBase registry = this.registry;
        String sku = (String) obj;
        Objects.requireNonNull(registry);
        // TextUtils.isEmpty treats null as empty, so a null SKU is rejected before contains is
        // called.
        return !TextUtils.isEmpty(sku) && registry.skus.contains(sku);
    }
}
