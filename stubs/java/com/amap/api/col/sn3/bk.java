/* Shell of an AMap SDK JSON internal (type utilities), with only the member that
   ExceptionDeserializer uses: a class looked up by name. */
package com.amap.api.col.sn3;

public class bk {
    public static Class a(String className, ClassLoader classLoader) {
        try {
            return Class.forName(className, false, classLoader);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
