/* Shell of an AMap SDK JSON internal (the parser's exception), with only the constructors that
   ExceptionDeserializer uses. */
package com.amap.api.col.sn3;

public class d extends RuntimeException {
    public d(String message) {
        super(message);
    }

    public d(String message, Throwable cause) {
        super(message, cause);
    }
}
