package app.util;

/**
 * Fixes the type argument of ma.a_2 to Object and adds nothing.
 */
public final class ObjectValueHolder extends com.google.gson.reflect.TypeToken<Object> {

}
