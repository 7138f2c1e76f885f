// Stand-in for kotlin.Result's box, which Java cannot build: a suspend call's value handed on through a resume.
package values;

public final class ResultWrapper {
    public final Object value;

    public ResultWrapper(Object value) {
        this.value = value;
    }

    public static Object unwrap(Object result) {
        return result instanceof ResultWrapper ? ((ResultWrapper) result).value : result;
    }
}
