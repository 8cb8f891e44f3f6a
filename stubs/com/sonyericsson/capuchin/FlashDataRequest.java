/*
 * Stand-in for the phone's Flash player API (com.sonyericsson.capuchin), which no registry serves.
 * One request from the Flash content: its args, the first being the command name, and the
 * properties that Java sets as the reply. complete() hands the reply back to the content, which in
 * this stand-in means printing it as name=value lines.
 */
package com.sonyericsson.capuchin;

import java.util.LinkedHashMap;
import java.util.Map;

public class FlashDataRequest {

    private final String[] args;
    private final Map<String, String> properties = new LinkedHashMap<String, String>();

    FlashDataRequest(String[] args) {
        this.args = args;
    }

    public String[] getArgs() {
        return args;
    }

    public void setProperty(String name, String value) {
        properties.put(name, value);
    }

    public void complete() {
        StringBuilder reply = new StringBuilder();

        for (Map.Entry<String, String> property : properties.entrySet()) {
            reply.append(property.getKey()).append('=').append(property.getValue()).append('\n');
        }

        System.out.print(reply);
        System.out.flush();
    }

}
