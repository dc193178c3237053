// Stand-in for the billing library's BillingResult (shrunk name g.b.a.a.f_2): response code and debug message.
package g.b.a.a;

public final class f_2 {
    public final int a_4;
    public final String b;

    public f_2(int code, String message) {
        a_4 = code;
        b = message;
    }
}
