/*
 * Checked exception that carries only a message.
 */
package com.codes.helpers.json;

public class JSONException extends Exception {
    public JSONException(String message) {
        super(message);
    }
}
