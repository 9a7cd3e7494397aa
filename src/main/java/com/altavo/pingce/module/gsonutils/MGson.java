/*
 * Builds a Gson whose registered factories are consulted before Gson's built-in ones. These
 * factories replace the adapters for String, int, short, long, double and float, as well as
 * reflective object binding and collection handling, with the GsonTools and package versions.
 */
package com.altavo.pingce.module.gsonutils;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.TypeAdapters;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * 创建带容错 TypeAdapter 的 gson 解析实例
 */
public class MGson {
	public static Gson newGson() {
		GsonBuilder builder = new GsonBuilder();
		try {
			// Reads GsonBuilder's private instanceCreators map by reflection, so that both
			// ConstructorConstructors below use the builder's own instance creators. If this step
			// throws, the catch prints the trace and the builder is created without any of the
			// later registrations.
			Field field = GsonBuilder.class.getDeclaredField("instanceCreators");
			field.setAccessible(true);
			Map<Type, InstanceCreator<?>> instanceCreators = (Map<Type, InstanceCreator<?>>) field.get(builder);
			builder.registerTypeAdapterFactory(TypeAdapters.newFactory(String.class, GsonTools.stringTypeAdapter()));
			builder.registerTypeAdapterFactory(TypeAdapters.newFactory(int.class, Integer.class, GsonTools.numberAdapter(0)));
			builder.registerTypeAdapterFactory(TypeAdapters.newFactory(short.class, Short.class, GsonTools.numberAdapter(1)));
			builder.registerTypeAdapterFactory(TypeAdapters.newFactory(long.class, Long.class, GsonTools.numberAdapter(2)));
			builder.registerTypeAdapterFactory(TypeAdapters.newFactory(double.class, Double.class, GsonTools.numberAdapter(3)));
			builder.registerTypeAdapterFactory(TypeAdapters.newFactory(float.class, Float.class, GsonTools.numberAdapter(4)));
			builder.registerTypeAdapterFactory(new ReflectiveTypeAdapterFactory(new ConstructorConstructor(instanceCreators), FieldNamingPolicy.IDENTITY, Excluder.DEFAULT));
			builder.registerTypeAdapterFactory(new CollectionTypeAdapterFactory(new ConstructorConstructor(instanceCreators)));
			builder.setLenient();//设置是否宽松解析
			builder.serializeNulls();//设置序列解析空对象，否则如果key对应的值为null，则忽略
		} catch (Exception e) {
			e.printStackTrace();
		}
		return builder.create();
	}
}
