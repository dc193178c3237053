// Stand-in for a java8.util.stream joining helper (shrunk name j.a.k0.m_2): the StringBuilder combiner.
package j.a.k0;

import java.util.function.BinaryOperator;

public final class m_2 {
    public static final BinaryOperator<StringBuilder> a = StringBuilder::append;
}
