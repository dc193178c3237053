// Stand-in for the transport library's Function (com.google.android.datatransport.runtime.retries); unlike the library's, apply declares no checked exception.
package com.google.android.datatransport.runtime.retries;

public interface Function<TInput, TResult, TException extends Throwable> {
    TResult apply(TInput input);
}
