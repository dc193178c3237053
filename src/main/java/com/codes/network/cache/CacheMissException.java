/*
 * Checked exception built from a message or a wrapped cause, so an underlying read error can
 * travel with it.
 */
package com.codes.network.cache;

/**
 * No fresh cache entry could be read for a key.
 */
public class CacheMissException extends Exception {
    public CacheMissException(String message) {
        super(message);
    }

    public CacheMissException(Throwable cause) {
        super(cause);
    }
}
