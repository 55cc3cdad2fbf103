/* Shell of an AMap SDK JSON internal (the lexer), with only the members that
   ExceptionDeserializer uses, so that it compiles; no parser stands behind it. */
package com.amap.api.col.sn3;

import java.util.Map;

public abstract class o {
    public int a_3;

    public abstract void f();

    public abstract void a(int expect);

    public abstract String a(Map<String, String> symbols);

    public abstract void d();

    public abstract String m();
}
