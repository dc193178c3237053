// Stand-in for the billing library's result constants (shrunk name g.b.a.a.c0), with the library's response codes.
package g.b.a.a;

public final class c0 {
    public static final f_2 i = a(0, "");
    public static final f_2 a = i;
    public static final f_2 j = a(-1, "Service connection is disconnected.");
    public static final f_2 c = a(3, "Billing service unavailable on device.");
    public static final f_2 d = a(5, "Client is already in the process of connecting to billing service.");
    public static final f_2 e = a(5, "Invalid product type.");
    public static final f_2 f = a(-2, "Client does not support extra params.");
    public static final f_2 k = a(-3, "Timeout communicating with service.");
    public static final f_2 l = a(-2, "Client does not support subscriptions.");
    public static final f_2 p = a(-2, "Client does not support multi-item purchases.");
    public static final f_2 q = a(-2, "Client does not support offer_id_token.");
    public static final f_2 r = a(-2, "Client does not support ProductDetails.");
    public static final f_2 A = a(5, "No purchases updated listener was set.");

    public static f_2 a(int code, String message) {
        return new f_2(code, message);
    }
}
