/*
 * Writes the stored string into an incoming PurchaseState, storing an empty string for null, then
 * sets its state to 0.
 */
package app.billing;

import j.a.j0.d;

public final class ValueSetter implements d {
    public final String value;

    public ValueSetter(String value) {
        this.value = value;
    }

    @Override
    public final void accept(Object o) {
        String value = this.value;
        PurchaseState result = (PurchaseState) o;
        result.value = value == null ? "" : value;
        result.setState(0);
    }
}
