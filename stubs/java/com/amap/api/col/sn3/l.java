/* Shell of an AMap SDK JSON internal (the parser), with only the members that
   ExceptionDeserializer uses, so that it compiles; no parser stands behind it. */
package com.amap.api.col.sn3;

import java.util.Map;

public abstract class l {
    public o c;
    public int e;
    public Map<String, String> a_3;
    public w b;

    public abstract <T> T a(Class<T> clazz);

    public abstract Object e();
}
