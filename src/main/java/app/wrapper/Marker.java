/*
 * An empty class with no members; its instances carry only their type.
 */
package app.wrapper;

public class Marker {
}
