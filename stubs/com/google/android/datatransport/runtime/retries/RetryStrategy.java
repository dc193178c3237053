// Stand-in for the transport library's RetryStrategy (com.google.android.datatransport.runtime.retries); AppUtils takes it as a parameter only.
package com.google.android.datatransport.runtime.retries;

/**
 * No shouldRetry here, unlike the library's interface.
 */
public interface RetryStrategy<TInput, TResult> {
}
