/*
 * Reads and writes fields and calls methods by name through reflection, logging failures and
 * returning null instead of throwing. A Class argument means a static member, looked up among
 * public members, including inherited ones. Any other object is searched from its own class up
 * through its superclasses, stopping before Object, so private members are found too.
 * invokeMethod, setFieldValue and getFieldValue resolve the member first, then make it accessible
 * before use.
 */
package com.renberel.hending.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectionUtil {

    private static Field getDeclaredField(Object object, String fieldName) {
        Field field = null;
        if (object != null) {
            Class<?> clazz;
            if (object instanceof Class) {
                clazz = (Class<?>) object;
                try {
                    field = clazz.getField(fieldName);
                } catch (Exception e) {
                    LogUtil.e(e);
                }
            } else {
                // Each class that lacks the field throws, and the miss is logged before moving to
                // the superclass. The first match ends the loop; null remains if no class below
                // Object declares the field.
                for (clazz = object.getClass(); clazz != Object.class; clazz = clazz.getSuperclass()) {
                    try {
                        field = clazz.getDeclaredField(fieldName);
                        break;
                    } catch (Exception e) {
                        LogUtil.e(e);
                    }
                }
            }
        }
        return field;
    }

    public static Method getDeclaredMethod(Object object, String methodName, Class<?>... parameterTypes) {
        Method method = null;
        if (object != null) {
            Class<?> clazz;
            if (object instanceof Class) {
                clazz = (Class<?>) object;
                try {
                    method = clazz.getMethod(methodName, parameterTypes);
                } catch (Exception e) {
                    LogUtil.e(e);
                }
            } else {
                for (clazz = object.getClass(); clazz != Object.class; clazz = clazz.getSuperclass()) {
                    try {
                        // parameterTypes must match the declared types exactly, with no widening
                        // or boxing, so int.class and Integer.class differ.
                        method = clazz.getDeclaredMethod(methodName, parameterTypes);
                        break;
                    } catch (Exception e) {
                        LogUtil.e(e);
                    }
                }
            }
        }
        return method;
    }

    public static Object invokeMethod(Object object, String methodName, Class<?>[] parameterTypes,
                                      Object[] parameterValues) {
        try {
            Method method = getDeclaredMethod(object, methodName, parameterTypes);
            if (method != null) {
                method.setAccessible(true);
                // For a Class the receiver is null, so the method runs statically. An exception
                // thrown by the method itself is logged, and null is returned, as it also is for a
                // void method.
                if (object instanceof Class) {
                    return method.invoke(null, parameterValues);
                } else {
                    return method.invoke(object, parameterValues);
                }
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return null;
    }

    public static void setFieldValue(final Object object, final String fieldName, final Object newFieldValue) {
        try {
            Field field = getDeclaredField(object, fieldName);
            if (field != null) {
                field.setAccessible(true);
                // For a static field found through a Class argument, Field.set ignores the object
                // passed here.
                field.set(object, newFieldValue);
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    public static Object getFieldValue(Object object, String fieldName) {
        try {
            Field field = getDeclaredField(object, fieldName);
            if (field != null) {
                field.setAccessible(true);
                if (object instanceof Class) {
                    return field.get(null);
                } else {
                    return field.get(object);
                }
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return null;
    }
}
