/*
 * Writing and reading are symmetric: writeToParcel stores the whole object and CREATOR restores
 * it, while describeContents reports no file descriptors.
 */
package com.velvalin.freemoney.pro.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * Parcelable for the models handed on in bundles: the value travels as its serialized form, so
 * every model (and enum) that implements this needs no parcel code of its own.
 */
public interface SerialParcelable extends Parcelable, Serializable {

    /**
     * One CREATOR serves every implementer because the serialized stream names the concrete class;
     * callers cast the result to the type they stored.
     */
    Creator<SerialParcelable> CREATOR = new Creator<SerialParcelable>() {
        @Override
        public SerialParcelable createFromParcel(Parcel source) {
            return (SerialParcelable) source.readSerializable();
        }

        @Override
        public SerialParcelable[] newArray(int size) {
            return new SerialParcelable[size];
        }
    };

    @Override
    default int describeContents() {
        return 0;
    }

    @Override
    default void writeToParcel(Parcel dest, int flags) {
        // Every field reachable from the object must be Serializable too, or writing fails.
        dest.writeSerializable(this);
    }
}
