/*
 * Holds one process-wide key-value store. getSession creates the instance on its first call and
 * returns that same instance afterwards, so values put from one place stay readable elsewhere
 * until removed or until cleanUpSession empties the whole map.
 */
package com.obvalin.util;

import androidx.collection.SimpleArrayMap;

public class Session {
    private SimpleArrayMap simpleArrayMap;
    private static Session session;
    private Session(){
        simpleArrayMap = new SimpleArrayMap();
    }
    public static Session getSession(){
        if(session==null){
            session = new Session();
        }
        return session;
    }
    public void put(Object key,Object val){
        simpleArrayMap.put(key, val);
    }
    public Object get(Object key){
        return simpleArrayMap.get(key);
    }
    public void cleanUpSession(){
        simpleArrayMap.clear();
    }
    public void remove(Object key){
        simpleArrayMap.remove(key);
    }
}
