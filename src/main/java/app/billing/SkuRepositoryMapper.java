/*
 * Maps a SkuSearchResult to an n2 value. A result with an empty product id or type gets
 * i.c.y.a.Y() at once. Otherwise observeItems() is passed through getContent,
 * ContentConverter.convert and i.c.y.a.B1.
 */
package app.billing;

import android.text.TextUtils;

import app.billing.search.SkuSearchResult;
import app.common.content.ContentConverter;
import app.model.data.ContentItem;

import j.a.k0.n2;
import j.a.t_2;

import java.util.Objects;

public final class SkuRepositoryMapper implements j.a.j0.g_2 {
    public final SkuRepository repository;

    public SkuRepositoryMapper(SkuRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object apply(Object obj) {
        SkuRepository skuRepository = this.repository;
        SkuSearchResult skuSearchResult = (SkuSearchResult) obj;
        Objects.requireNonNull(skuRepository);
        if (TextUtils.isEmpty(skuSearchResult.productId) || TextUtils.isEmpty(skuSearchResult.productType)) {
            return i.c.y.a.Y();
        }
        t_2 items = skuSearchResult.observeItems().f(ContentItem::getContent).f(ContentConverter::convert).f(i.c.y.a::B1);
        Object empty = i.c.y.a.Y();
        // The mapped value is read from field a; when that is null, Y() is returned instead.
        Object value = items.a;
        return (n2) (value != null ? value : empty);
    }
}
