/* Shell of an AMap SDK JSON internal (field deserializer), with only the members that
   ExceptionDeserializer uses, so that it compiles; no parser stands behind it. */
package com.amap.api.col.sn3;

public interface ac {
    void a(Object object, Object value);
}
