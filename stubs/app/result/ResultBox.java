// Stand-in for a boxed kotlin.Result made from Java, which cannot call kotlin.Result's box-impl: value = the unboxed
// value (a kotlin.Result.Failure when it failed); exceptionOrNull(value) = Result.exceptionOrNull-impl;
// createFailure(exception) = kotlin.ResultKt.createFailure, for Kotlin code, which cannot call that internal function.
package app.result;

import kotlin.Result;
import kotlin.ResultKt;

public final class ResultBox {
    public final Object value;

    public ResultBox(Object value) {
        this.value = value;
    }

    public static Throwable exceptionOrNull(Object value) {
        return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
