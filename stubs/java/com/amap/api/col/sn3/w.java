/* Shell of an AMap SDK JSON internal (parser configuration), with only the members that
   ExceptionDeserializer uses, so that it compiles; no parser stands behind it. */
package com.amap.api.col.sn3;

import java.lang.reflect.Type;

public abstract class w {
    public ClassLoader c;

    public abstract ae a(Type type);
}
