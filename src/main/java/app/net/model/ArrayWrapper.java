/*
 * Wraps an objects array; getFirst yields null when it is absent or empty, and getObjects returns
 * the array itself.
 */
package app.net.model;

public class ArrayWrapper<T> {
    private T[] objects;

    public ArrayWrapper() {
        super();
    }

    public T getFirst() {
        T first = null;
        if (this.objects != null && this.objects.length > 0) {
            first = this.objects[0];
        }
        return first;
    }

    public T[] getObjects() {
        return this.objects;
    }
}
