/*
 * Parses a plist XML stream into Java objects: dict becomes HashMap<String,Object>, array becomes
 * ArrayList, and scalar tags become Integer, String, Boolean, byte[], Date or Float. A stack holds
 * the open containers, and each new value goes into the top one, under the most recent key when
 * that is a dict. The constructor parses at once, and results are read from the public fields root
 * and isValidPList.
 */
package com.norretor.echarge.utils;

import android.util.Base64;
import android.util.Xml;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Stack;
import java.util.TimeZone;

import org.xmlpull.v1.XmlPullParser;

public class PListParser {
    /**
     * Set once the plist tag is seen; any exception during parsing resets it to false, so it
     * reports the whole parse.
     */
    public Boolean isValidPList = false;
    /**
     * Open containers, innermost on top; recreated at the start of each parse.
     */
    Stack<Object> stack = null;
    /**
     * The first value stored after the plist tag; parse never clears it, so parsing again on the
     * same instance keeps the first root.
     */
    public Object root = null;

    public PListParser(InputStream inputStream) {
        parse(inputStream);
    }

    public void parse(InputStream inputStream) {
        XmlPullParser parser = Xml.newPullParser();
        // Any exception ends parsing in the catch below, leaving root with whatever was built so
        // far and isValidPList false.
        try {
            parser.setInput(inputStream, null);

            int eventType = parser.getEventType();
            // Stays set until the next key tag, so each dict value uses the latest key; array
            // elements ignore it.
            String key = null;

            Boolean done = false;

            stack = new Stack<Object>();

            // Stops at the closing plist tag, so anything after it is not read.
            while (eventType != XmlPullParser.END_DOCUMENT && !done) {
                String name = null;
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        name = parser.getName();

                        // Tag names are matched case-insensitively, so "DICT" counts as dict.
                        if (name.equalsIgnoreCase(PListConstants.TAG_PLIST)) {
                            isValidPList = true;
                        } else {
                            if (!isValidPList) {
                                // Any element before plist ends up in the catch below, leaving the
                                // result invalid.
                                throw new PListInvalidException("File not valid PList.");
                            }
                            if (name.equalsIgnoreCase(PListConstants.TAG_DICT)) {
                                HashMap<String, Object> tmpDict = new HashMap<String, Object>();

                                // The new container is attached to its parent before being pushed,
                                // so nesting is linked as it is built; for the outermost one the
                                // stack is empty and it is only pushed.
                                pushObjectToTopContainer(key, tmpDict);

                                stack.push(tmpDict);

                            } else if (name.equalsIgnoreCase(PListConstants.TAG_PLIST_ARRAY)) {
                                ArrayList<Object> tmpArr = new ArrayList<Object>();

                                pushObjectToTopContainer(key, tmpArr);

                                stack.push(tmpArr);

                            } else if (name.equalsIgnoreCase(PListConstants.TAG_KEY)) {
                                // nextText returns the element text and leaves the parser on its
                                // end tag, so the END_TAG case never sees key or scalar tags.
                                key = parser.nextText();
                            } else if (name.equalsIgnoreCase(PListConstants.TAG_INTEGER)) {
                                // Empty or non-numeric text throws NumberFormatException, which
                                // ends the whole parse.
                                pushObjectToTopContainer(key, new Integer(parser.nextText()));
                            } else if (name.equalsIgnoreCase(PListConstants.TAG_STRING)) {
                                pushObjectToTopContainer(key, parser.nextText());
                            } else if (name.equalsIgnoreCase(PListConstants.TAG_BOOL_FALSE)) {
                                pushObjectToTopContainer(key, false);
                            } else if (name.equalsIgnoreCase(PListConstants.TAG_BOOL_TRUE)) {
                                pushObjectToTopContainer(key, true);
                            } else if (name.equalsIgnoreCase(PListConstants.TAG_DATA)) {
                                // The element holds base64 text; the decoded bytes are stored.
                                byte[] data = Base64.decode(parser.nextText(), Base64.DEFAULT);

                                pushObjectToTopContainer(key, data);
                            } else if (name.equalsIgnoreCase(PListConstants.TAG_DATE)) {
                                // plist dates are ISO 8601 in UTC, e.g. 2024-03-05T10:00:00Z
                                SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                                isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                Date dt = isoFormat.parse(parser.nextText().trim());
                                pushObjectToTopContainer(key, dt);
                            } else if (name.equalsIgnoreCase(PListConstants.TAG_REAL)) {
                                // Reals are kept as Float, so 3.14159265 is stored with float
                                // precision only.
                                Float val = new Float(Float.parseFloat(parser.nextText().trim()));

                                pushObjectToTopContainer(key, val);
                            }

                            // With a dict or array first, root becomes that container; with a
                            // scalar first the stack is empty, peek throws, and the catch marks
                            // the parse invalid.
                            if (root == null) {
                                root = stack.peek();
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:

                        name = parser.getName();

                        if (name.equalsIgnoreCase(PListConstants.TAG_DICT) ||
                                name.equalsIgnoreCase(PListConstants.TAG_PLIST_ARRAY)) {
                            // An unmatched closing dict or array tag is ignored instead of
                            // throwing.
                            if(!stack.empty()){
                                stack.pop();
                            }
                        } else if (name.equalsIgnoreCase(PListConstants.TAG_PLIST)) {
                            done = true;
                        }
                        break;
                    default:
                        break;
                }
                eventType = parser.next();
            }
        } catch (Exception ex) {
            isValidPList = false;
            ex.printStackTrace();
        }
    }

    /**
     * Drops the value silently when no container is open; the exact-class checks match the only
     * two container types this parser pushes.
     */
    private void pushObjectToTopContainer(String key, Object object) {
        if (!stack.empty()) {
            Object topContainer = stack.peek();
            if(topContainer != null) {
                // Add to the top container.
                if (topContainer.getClass() == ArrayList.class) {

                    ArrayList<Object> arr = (ArrayList<Object>) topContainer;

                    arr.add(object);
                } else if (topContainer.getClass() == HashMap.class) {

                    HashMap<String, Object> dict = (HashMap<String, Object>) topContainer;

                    // A repeated key replaces the earlier value; a value before any key is stored
                    // under null.
                    dict.put(key, object);
                }
            }
        }
    }

    public class PListConstants {

        public static final String TAG_PLIST = "plist";
        public static final String TAG_DICT = "dict";
        public static final String TAG_KEY = "key";
        public static final String TAG_PLIST_ARRAY = "array";
        public static final String TAG_INTEGER = "integer";
        public static final String TAG_STRING = "string";
        public static final String TAG_BOOL_FALSE = "false";
        public static final String TAG_BOOL_TRUE = "true";
        public static final String TAG_DATA = "data";
        public static final String TAG_DATE = "date";
        public static final String TAG_REAL = "real";
    }

    /**
     * Thrown only inside parse and caught there, so callers see only isValidPList.
     */
    public class PListInvalidException extends Exception {

        private static final long serialVersionUID = 1L;

        public PListInvalidException(String err) {
            super(err);
        }
    }
}
