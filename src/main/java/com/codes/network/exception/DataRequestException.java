/*
 * Checked exception with a message only; the profile callbacks catch it to log and show a toast.
 */
package com.codes.network.exception;

/**
 * A request that gave no usable answer (network failure, error status or unreadable body).
 */
public class DataRequestException extends Exception {
    public DataRequestException(String message) {
        super(message);
    }
}
