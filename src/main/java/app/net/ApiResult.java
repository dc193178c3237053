/*
 * Immutable result holder. get rethrows the stored error whenever one is present, even if data is
 * also set, so callers receive data only from a result that has no error.
 */
package app.net;

import com.codes.network.exception.DataRequestException;

/**
 * The data of a request, or the error that stopped it.
 */
public class ApiResult<T> {
    public final T data;
    public final DataRequestException error;

    public ApiResult(T data, DataRequestException error) {
        this.data = data;
        this.error = error;
    }

    public T get() throws DataRequestException {
        if (error != null) {
            throw error;
        }
        return data;
    }
}
