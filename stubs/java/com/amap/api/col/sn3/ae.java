/* Shell of an AMap SDK JSON internal (deserializer type), with only the members that
   ExceptionDeserializer uses, so that it compiles; no parser stands behind it. */
package com.amap.api.col.sn3;

import java.lang.reflect.Type;

public interface ae {
    <T> T a(l parser, Type type, Object fieldName);
}
