package app.net;

import com.codes.network.exception.DataRequestException;

import app.model.ContentItem;
import app.net.model.PagedResponse;

/**
 * ApiResult for a page of items; get() throws the error when one is given, even with a page.
 */
public class PagedResult<T extends ContentItem> extends ApiResult<PagedResponse<T>> {

    public PagedResult(final PagedResponse<T> page, final DataRequestException error) {
        super(page, error);
    }

    public PagedResult(final DataRequestException error) {
        super(null, error);
    }
}
