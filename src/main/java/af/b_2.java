package af;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

/**
 * Webkit boundary helpers, on the served webkit library.
 */
public final class b_2 {
    /**
     * A proxy of the boundary interface whose calls go to the handler.
     */
    public static Object g(Class boundaryInterface, InvocationHandler handler) {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(boundaryInterface, handler);
    }
}
