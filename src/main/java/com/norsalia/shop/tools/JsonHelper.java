/*
 * Thin wrappers over fastjson that fill an existing bean or list from JSON text and serialise
 * objects.
 */
package com.norsalia.shop.tools;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

/**
 * fastjson 的简单封装
 */
public class JsonHelper {

    /**
     * 把 json 对象的内容填入已创建的 bean（包括父类的字段）
     */
    public static void JSON(Object bean, String json) {
        // fastjson builds a fresh instance of the bean's runtime class. Its field values are then
        // copied onto bean, so the caller keeps its own reference.
        Object parsed = JSON.parseObject(json, bean.getClass());
        if (parsed == null) {
            return;
        }
        // Every instance field from the class up to Object is copied, including fields absent from
        // the JSON, which take the fresh instance's value. Static, final and synthetic fields are
        // skipped.
        for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    field.set(bean, field.get(parsed));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /**
     * 把 json 数组解析后加入 list
     */
    public static <T> void JSON(List<T> list, Class<T> clazz, String json) {
        // Null or empty text leaves list unchanged; otherwise the parsed items are appended after
        // the existing ones.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        List<T> parsed = JSON.parseArray(json, clazz);
        if (parsed != null) {
            list.addAll(parsed);
        }
    }

    public static String ToJSON(Object obj) {
        return JSON.toJSONString(obj);
    }
}
