/*
 * SuccessDelivery.parse calls assignIndices on every good page before delivering it.
 */
package app.net;

/**
 * A parsed response that numbers its items; the API client calls assignIndices after parsing.
 */
public interface Indexable {
    void assignIndices();
}
