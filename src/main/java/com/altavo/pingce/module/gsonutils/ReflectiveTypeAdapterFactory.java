/*
 * A Gson factory for the app's model classes that wraps Gson's own reflective adapter, so a value
 * of the wrong JSON kind yields an empty instance instead of an error. create returns null for
 * platform, primitive, array, enum and collection types, which leaves them to other factories.
 * Every other class gets an Adapter that holds the reflective delegate and an ObjectConstructor
 * for the type.
 */
package com.altavo.pingce.module.gsonutils;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;

/**
 * 容错的对象解析：不是对象的值被跳过，返回空对象；Void 不论值为何都为 null。
 * 字段由 gson 自带的反射解析读取（@SerializedName 有效），字段值经由 MGson 注册的容错解析。
 */
class ReflectiveTypeAdapterFactory implements TypeAdapterFactory {
	private final ConstructorConstructor constructorConstructor;
	private final TypeAdapterFactory delegate;

	public ReflectiveTypeAdapterFactory(ConstructorConstructor constructorConstructor,
										FieldNamingPolicy policy, Excluder excluder) {
		this.constructorConstructor = constructorConstructor;
		this.delegate = new com.google.gson.internal.bind.ReflectiveTypeAdapterFactory(constructorConstructor,
				policy, excluder, new JsonAdapterAnnotationTypeAdapterFactory(constructorConstructor));
	}

	public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
		Class<? super T> rawType = typeToken.getRawType();
		// This test comes before the name test, since "java.lang.Void" would otherwise be handed
		// on to later factories.
		if (rawType == Void.class) {
			return new Adapter<>(null, null);
		}
		//系统类型、数组、枚举、集合则不适用
		String name = rawType.getName();
		if (rawType.isPrimitive() || rawType.isArray() || rawType.isEnum()
				|| Collection.class.isAssignableFrom(rawType) || Map.class.isAssignableFrom(rawType)
				|| name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")) {
			return null;
		}
		TypeAdapter<T> adapter = delegate.create(gson, typeToken);
		// The constructor is kept beside the delegate so that read can build an empty instance
		// when it does not use the delegate.
		return adapter == null ? null : new Adapter<>(adapter, constructorConstructor.get(typeToken));
	}

	private static final class Adapter<T> extends TypeAdapter<T> {
		private final TypeAdapter<T> delegate;
		private final ObjectConstructor<T> constructor;

		Adapter(TypeAdapter<T> delegate, ObjectConstructor<T> constructor) {
			this.delegate = delegate;
			this.constructor = constructor;
		}

		@Override
		public T read(JsonReader in) throws IOException {
			// Null is tested first, so {"user": null} stays null, while {"user": 5} or {"user":
			// []} becomes a new empty instance.
			if (in.peek() == JsonToken.NULL) {
				in.nextNull();
				return null;
			}
			if (delegate == null || in.peek() != JsonToken.BEGIN_OBJECT) {
				// A value that is not an object is consumed whole before construction, so the next
				// field starts at the right token.
				in.skipValue();
				return constructor == null ? null : constructor.construct();
			}
			return delegate.read(in);
		}

		@Override
		public void write(JsonWriter out, T value) throws IOException {
			if (delegate == null) {
				out.nullValue();
			} else {
				delegate.write(out, value);
			}
		}
	}
}
