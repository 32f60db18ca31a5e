package app.util;

/**
 * Fixes the type argument of Gson's TypeToken to Object and adds nothing.
 */
public final class ObjectValueHolder extends com.google.gson.reflect.TypeToken<Object> {

}
