/*
 * Enumerates four creatable kinds; the constants carry no data or behaviour of their own.
 */
package app.model.creation;

/**
 * What a user may create. Config lists them by exact constant name.
 */
public enum CreateOption {
    POST, IMAGE, VIDEO, LINK
}
