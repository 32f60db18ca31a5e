package app.util;

/**
 * Fixes the type argument of TypeToken to Object and adds nothing.
 */
public final class ObjectTypeToken extends com.google.gson.reflect.TypeToken<Object> {

}
