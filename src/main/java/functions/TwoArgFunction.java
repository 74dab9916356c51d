/*
 * Narrows Kotlin's two-argument function to Object parameters and result, so Java classes can
 * implement it with one method.
 */
package functions;

import kotlin.jvm.functions.Function2;

/**
 * A function of two arguments; being Kotlin's Function2, a suspend block built on it can be handed
 * to a coroutine builder.
 */
public interface TwoArgFunction extends Function2<Object, Object, Object> {
    @Override
    Object invoke(Object first, Object second);
}
