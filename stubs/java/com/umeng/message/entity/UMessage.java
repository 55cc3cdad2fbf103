/* Stand-in for the Umeng push SDK (com.umeng.message.entity): a push message, with the fields
   ProjectApplication reads. Whoever delivers a push fills them in. */
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {

    public String msg_id;
    public String title;
    public String text;
    public String ticker;
    public String custom;
    public Map<String, String> extra;
}
