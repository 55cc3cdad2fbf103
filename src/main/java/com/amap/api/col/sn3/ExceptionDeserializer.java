/*
 * Builds a Throwable from the parser's token stream. It checks the opening token, picks a target
 * class from the type argument when that is a Throwable subtype, then loops over field names. An
 * @type name may replace that class, message and stackTrace are read directly, cause is read by a
 * recursive call, and any other name is kept in a map. After the closing token it creates the
 * object through the best public constructor or a plain Exception, sets the stack trace, and
 * passes the kept values to field deserializers found by a(key) on a q for the class.
 */
package com.amap.api.col.sn3;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ExceptionDeserializer extends q {
    public ExceptionDeserializer(w configuration, Class<?> clazz) {
        super(configuration, clazz, clazz);
    }

    @Override
    public final <T> T a(l parser, Type type, Object fieldName) {
        o lexer = parser.c;
        // A current token with code 8 yields null without reading any fields; f() is called before
        // returning.
        if (lexer.a_3 == 8) {
            lexer.f();
            return null;
        }
        // When parser.e is 2, the opening-token check is skipped and e is reset to 0, so that
        // state is used only once; otherwise the current token must have code 12.
        if (parser.e == 2) {
            parser.e = 0;
        } else if (lexer.a_3 != 12) {
            throw new d("syntax error");
        }
        Class clazz = null;
        // A type that is not a Class, or a Class that is not a Throwable subtype, leaves clazz
        // null; without an @type field, a plain Exception is then built.
        if (type != null && (type instanceof Class)) {
            clazz = (Class) type;
            if (!Throwable.class.isAssignableFrom(clazz)) {
                clazz = null;
            }
        }
        Map otherValues = null;
        String messageValue = null;
        Throwable causeValue = null;
        StackTraceElement[] stackTrace = null;
        while (true) {
            String fastMatchName = lexer.a(parser.a_3);
            // A null name with token 13 ends the object and a null name with token 16 retries the
            // read. A null name with any other token falls through and is stored in otherValues
            // under a null key.
            if (fastMatchName == null) {
                if (lexer.a_3 == 13) {
                    lexer.a(16);
                    break;
                } else if (lexer.a_3 == 16) {
                    continue;
                }
            }
            lexer.d();
            if ("@type".equals(fastMatchName)) {
                if (lexer.a_3 != 4) {
                    throw new d("syntax error");
                }
                // The class named by @type replaces whatever class was chosen from the type
                // argument; like that one, it must be a Throwable subtype, checked before any
                // instance is built.
                clazz = bk.a(lexer.m(), parser.b.c);
                if (clazz != null && !Throwable.class.isAssignableFrom(clazz)) {
                    throw new d("type not match, not Throwable: " + clazz.getName());
                }
                lexer.a(16);
            } else if ("message".equals(fastMatchName)) {
                // A message is either token 8, giving a null message, or token 4, read as text
                // with m(); any other token is a syntax error.
                if (lexer.a_3 == 8) {
                    messageValue = null;
                } else if (lexer.a_3 != 4) {
                    throw new d("syntax error");
                } else {
                    messageValue = lexer.m();
                }
                lexer.f();
            } else if ("cause".equals(fastMatchName)) {
                // The nested call passes a null type, so the cause gets a specific class only from
                // its own @type and otherwise becomes a plain Exception.
                causeValue = a(parser, null, "cause");
            } else if ("stackTrace".equals(fastMatchName)) {
                stackTrace = parser.a(StackTraceElement[].class);
            } else {
                if (otherValues == null) {
                    otherValues = new HashMap<>();
                }
                // A repeated name keeps only its last value, because HashMap.put replaces the
                // earlier entry.
                otherValues.put(fastMatchName, parser.e());
            }
            // Token 13 after a value ends the loop; any other token leads to reading the next
            // name.
            if (lexer.a_3 == 13) {
                lexer.a(16);
                break;
            }
        }
        Throwable exceptionValue;
        if (clazz == null) {
            exceptionValue = new Exception(messageValue, causeValue);
        } else {
            try {
                Constructor defaultConstructor = null;
                Constructor messageConstructor = null;
                Constructor messageCauseConstructor = null;
                // Only public constructors are scanned. Two constructors cannot share parameter
                // types, so each of the three slots holds at most one match.
                for (Constructor item : clazz.getConstructors()) {
                    if (item.getParameterTypes().length == 0) {
                        defaultConstructor = item;
                    } else if (item.getParameterTypes().length == 1 && item.getParameterTypes()[0] == String.class) {
                        messageConstructor = item;
                    } else if (item.getParameterTypes().length == 2 && item.getParameterTypes()[0] == String.class && item.getParameterTypes()[1] == Throwable.class) {
                        messageCauseConstructor = item;
                    }
                }
                // Constructors are preferred in the order (String, Throwable), then (String), then
                // no arguments. For example, a class whose only public constructor takes no
                // arguments loses both the message and the cause.
                if (messageCauseConstructor != null) {
                    exceptionValue = (Throwable) messageCauseConstructor.newInstance(new Object[]{messageValue, causeValue});
                } else if (messageConstructor != null) {
                    exceptionValue = (Throwable) messageConstructor.newInstance(new Object[]{messageValue});
                } else if (defaultConstructor != null) {
                    exceptionValue = (Throwable) defaultConstructor.newInstance(new Object[0]);
                } else {
                    exceptionValue = null;
                }
                if (exceptionValue == null) {
                    exceptionValue = new Exception(messageValue, causeValue);
                }
            } catch (Exception e) {
                // Any reflective failure, including an exception thrown inside the chosen
                // constructor, is rethrown as d with the original as its cause.
                throw new d("create instance error", e);
            }
        }
        if (stackTrace != null) {
            // The stack trace is set after construction, so the parsed frames replace the ones
            // captured when the instance was created here.
            exceptionValue.setStackTrace(stackTrace);
        }
        if (otherValues != null) {
            q javaBeanDeserializer = null;
            if (clazz != null) {
                // When clazz equals the inherited a, this deserializer is reused. Otherwise one is
                // looked up through parser.b, and a result that is not a q means the extra values
                // are dropped.
                if (clazz == a) {
                    javaBeanDeserializer = this;
                } else {
                    ae deserializer = parser.b.a((Type) clazz);
                    if (deserializer instanceof q) {
                        javaBeanDeserializer = (q) deserializer;
                    }
                }
            }
            if (javaBeanDeserializer != null) {
                for (Map.Entry entry : (Set<Map.Entry>) otherValues.entrySet()) {
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    ac fieldDeser = javaBeanDeserializer.a(key);
                    // Keys that have no field deserializer are skipped without error.
                    if (fieldDeser != null) {
                        fieldDeser.a(exceptionValue, value);
                    }
                }
            }
        }
        return (T) exceptionValue;
    }
}
