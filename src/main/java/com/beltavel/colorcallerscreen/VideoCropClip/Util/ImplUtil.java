/*
 * Finds and caches one instance per requested class. It loads a sibling class whose simple name
 * has "Impl" appended and calls its no-argument constructor, which may be private. Instances stay
 * in a synchronized static map for the life of the process, so repeated calls return the same
 * object.
 */
package com.beltavel.colorcallerscreen.VideoCropClip.Util;

import androidx.annotation.Keep;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@Keep
public class ImplUtil {
    private static final Map<Class, Object> sMap = Collections.synchronizedMap(new HashMap());

    public static <T> T getInstance(Class<T> cls) {
        return getInstance(cls, false);
    }

    /**
     * Uses a double-checked lookup. The first containsKey check skips locking on a hit, and the
     * second check, made while holding a lock on the class object, stops two threads from building
     * the same instance. When z is true, a failed build returns null and that null is cached, so
     * later calls return null without retrying.
     */
    public static <T> T getInstance(Class<T> cls, boolean z) {
        Map<Class, Object> map = sMap;
        if (map.containsKey(cls)) {
            return (T) map.get(cls);
        }
        synchronized (cls) {
            if (map.containsKey(cls)) {
                return (T) map.get(cls);
            }
            Object t = null;
            String name = cls.getName();
            String simpleName = cls.getSimpleName();
            try {
                // For com.x.Foo this loads com.x.FooImpl. Reflection failures are only printed and
                // leave t null.
                Constructor declaredConstructor = ImplUtil.class.getClassLoader().loadClass(name.replace(simpleName, simpleName + "Impl")).getDeclaredConstructor(new Class[0]);
                declaredConstructor.setAccessible(true);
                t = declaredConstructor.newInstance(new Object[0]);
            } catch (ClassNotFoundException e2) {
                e2.printStackTrace();
            } catch (IllegalAccessException e3) {
                e3.printStackTrace();
            } catch (InstantiationException e4) {
                e4.printStackTrace();
            } catch (NoSuchMethodException e5) {
                e5.printStackTrace();
            } catch (InvocationTargetException e6) {
                e6.printStackTrace();
            }
            if (t == null && !z) {
                // When z is false, a missing or unbuildable Impl class raises NullPointerException
                // instead of returning null.
                throw new NullPointerException(simpleName + "Impl\u4e0d\u5b58\u5728 \u9700\u8981\u68c0\u67e5\u6709\u6ca1\u6709\u5bfc\u5165\u5b9e\u73b0\u5305");
            }
            Map<Class, Object> map2 = sMap;
            synchronized (map2) {
                map2.put(cls, t);
            }
            return (T) t;
        }
    }
}
