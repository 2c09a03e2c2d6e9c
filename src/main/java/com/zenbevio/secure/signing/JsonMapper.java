/*
 * Copies the values of a JSON object onto the public fields of the same name of a bean
 * (String, boolean, int, long and double fields). Keys without a field, null values and fields
 * of other types are left alone.
 */
package com.zenbevio.secure.signing;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class JsonMapper {

	public static <T> T fromJson(JSONObject json, T target) {
		if (json == null || target == null) {
			return target;
		}
		for (Field field : target.getClass().getFields()) {
			int modifiers = field.getModifiers();
			if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) {
				continue;
			}
			String key = field.getName();
			if (!json.has(key) || json.isNull(key)) {
				continue;
			}
			Class<?> type = field.getType();
			try {
				if (type == String.class) {
					field.set(target, json.optString(key, ""));
				} else if (type == boolean.class) {
					field.setBoolean(target, json.optBoolean(key));
				} else if (type == int.class) {
					field.setInt(target, json.optInt(key));
				} else if (type == long.class) {
					field.setLong(target, json.optLong(key));
				} else if (type == double.class) {
					field.setDouble(target, json.optDouble(key, 0));
				}
			} catch (IllegalAccessException e) {
				Logger.logError("JsonMapper", e.getMessage(), e);
			}
		}
		return target;
	}
}
