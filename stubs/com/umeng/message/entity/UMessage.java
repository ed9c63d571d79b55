// Stand-in for the Umeng push SDK's UMessage (plain stand-in): the message body, read from JSON by Gson.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {

    /** The custom key-value pairs the sender attached. */
    public Map<String, String> extra;
}
