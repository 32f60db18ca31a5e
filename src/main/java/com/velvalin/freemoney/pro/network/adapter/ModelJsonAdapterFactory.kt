/*
 * Moshi factory that handles models declared as direct ArrayList subclasses by reading them
 * through a List adapter for their element type and copying the result into a new instance of the
 * model. Every other type goes to the Kotlin reflection factory held in kotlinFactory.
 */
package com.velvalin.freemoney.pro.network.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Moshi adapters for the model classes: a model that is a list (class X : ArrayList<Item>()) reads
 * the JSON array into a new X; every other Kotlin model goes through KotlinJsonAdapterFactory.
 */
class ModelJsonAdapterFactory : JsonAdapter.Factory {
    private val kotlinFactory = KotlinJsonAdapterFactory()

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val raw = Types.getRawType(type)
        val superType = raw.genericSuperclass
        // The first check leaves ArrayList itself out. Only a class whose direct generic
        // superclass is ArrayList<Item> matches. For class Offers : ArrayList<Offer>(),
        // actualTypeArguments[0] is Offer. A subclass of Offers has Offers as its superclass, so
        // it falls through.
        if (raw != ArrayList::class.java && superType is ParameterizedType && superType.rawType == ArrayList::class.java) {
            // The element adapter comes from moshi, so items use whatever adapter is registered
            // for Item, including this factory's.
            val items = moshi.adapter<List<Any?>>(Types.newParameterizedType(List::class.java, superType.actualTypeArguments[0]))
            return object : JsonAdapter<ArrayList<Any?>>() {
                // Reading requires raw to have a no-argument constructor. A JSON null gives null;
                // otherwise the list read by items is added into the fresh instance.
                @Suppress("UNCHECKED_CAST")
                override fun fromJson(reader: JsonReader): ArrayList<Any?>? =
                    if (reader.peek() == JsonReader.Token.NULL) reader.nextNull()
                    else (raw.getDeclaredConstructor().newInstance() as ArrayList<Any?>).apply { addAll(items.fromJson(reader)!!) }

                override fun toJson(writer: JsonWriter, value: ArrayList<Any?>?) = items.toJson(writer, value)
            }
        }
        // Plain ArrayList and every non-matching type end here; a null return lets Moshi try its
        // other factories.
        return kotlinFactory.create(type, annotations, moshi)
    }
}
