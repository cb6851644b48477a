// Stand-in for the Kotlin runtime's null-check helpers: hands each call on to kotlin.jvm.internal.Intrinsics.
package i.m.b;

import kotlin.jvm.internal.Intrinsics;

public final class f_2 {

    public static void a() {
        Intrinsics.throwNpe();
    }

    public static void a(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    public static void a(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
