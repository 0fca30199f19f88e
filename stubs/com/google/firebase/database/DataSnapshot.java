// Stand-in for the Firebase Realtime Database client: the node read at one path.
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Iterator;

public class DataSnapshot {
    private final Object node;

    DataSnapshot(Object node) {
        this.node = node;
    }

    /**
     * Builds the object from the node's keys through its public no-argument constructor and its
     * setters, as Firebase's mapper does; null when the node is missing.
     */
    public <T> T getValue(Class<T> valueType) {
        // A leaf node gives null here even for String.class, unlike Firebase, which converts it.
        if (!(node instanceof JSONObject)) {
            return null;
        }
        try {
            T value = valueType.getConstructor().newInstance();
            JSONObject object = (JSONObject) node;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
                for (Method method : valueType.getMethods()) {
                    if (method.getName().equals(setter) && method.getParameterTypes().length == 1) {
                        method.invoke(value, object.get(key));
                    }
                }
            }
            return value;
        } catch (Exception e) {
            throw new RuntimeException("Can't convert the node to " + valueType.getName(), e);
        }
    }
}
