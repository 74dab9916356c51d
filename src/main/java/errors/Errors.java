/*
 * Static throw helpers; throwUnsupported never returns normally.
 */
package errors;

/**
 * Shared throws.
 */
public final class Errors {
    private Errors() {
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }
}
