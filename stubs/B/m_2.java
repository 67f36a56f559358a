// Stand-in for kotlin.jvm.functions.Function1 (renamed B.m_2).
package B;

import kotlin.jvm.functions.Function1;

public interface m_2 extends Function1<Object, Object> {
}
