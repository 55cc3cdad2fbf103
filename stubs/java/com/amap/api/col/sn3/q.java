/* Shell of an AMap SDK JSON internal (bean deserializer, superclass of ExceptionDeserializer), with
   only the members that file uses, so that it compiles; no parser stands behind it. */
package com.amap.api.col.sn3;

public abstract class q implements ae {
    public final Class<?> a;

    public q(w config, Class<?> clazz, Class<?> type) {
        this.a = clazz;
    }

    // The shell keeps no field deserializers.
    public ac a(String key) {
        return null;
    }
}
