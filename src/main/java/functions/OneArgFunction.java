/*
 * Narrows Kotlin's one-argument function to Object in and out, so Java classes can implement it
 * directly.
 */
package functions;

import kotlin.jvm.functions.Function1;

/**
 * A function of one argument; being Kotlin's Function1, Kotlin code can call and pass it as one.
 */
public interface OneArgFunction extends Function1<Object, Object> {
    @Override
    Object invoke(Object value);
}
