package app.net.model;

/**
 * Holds a JSON array under objects.
 */
public class ArrayWrapper<T> {
    private T[] objects;

    public ArrayWrapper() {
        super();
    }

    /**
     * Returns null for a missing or empty array, otherwise element 0.
     */
    public T getFirst() {
        T t = null;
        if (this.objects != null && this.objects.length > 0) {
            t = this.objects[0];
        }
        return t;
    }

    public T[] getObjects() {
        return this.objects;
    }
}
