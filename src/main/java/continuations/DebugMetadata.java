/*
 * Runtime-retained class annotation holding a suspend lambda's source location; every element
 * defaults to empty.
 */
package continuations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Where a compiled suspend lambda comes from (kotlin's DebugMetadata): c the class, f the source
 * file, l the line numbers of its suspension points, m the method.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface DebugMetadata {
    String c() default "";

    String f() default "";

    /**
     * An empty array when no suspension points are recorded.
     */
    int[] l() default {};

    String m() default "";
}
