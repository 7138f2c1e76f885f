// Stand-in name for Kotlin's Result.throwOnFailure (kotlin.ResultKt), which compiled suspend code calls on resume.
package app.util;

public final class FormScreen {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
