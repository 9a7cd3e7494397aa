/*
 * A TypeAdapter that reads with the adapter of the declared type and, when writing, may swap in
 * the adapter of the value's runtime class.
 */
package com.altavo.pingce.module.gsonutils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * 写出时按值的实际类型选择解析器，读取时用声明类型的解析器
 */
class TypeAdapterRuntimeTypeWrapper<T> extends TypeAdapter<T> {
	private final Gson context;
	private final TypeAdapter<T> delegate;
	private final Type type;

	TypeAdapterRuntimeTypeWrapper(Gson context, TypeAdapter<T> delegate, Type type) {
		this.context = context;
		this.delegate = delegate;
		this.type = type;
	}

	@Override
	public T read(JsonReader in) throws IOException {
		return delegate.read(in);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void write(JsonWriter out, T value) throws IOException {
		TypeAdapter<T> adapter = delegate;
		// Only for a plain class or a type variable: a field declared Object that holds a String
		// is written with the String adapter, while a List<Foo> field keeps the declared adapter.
		if (value != null && value.getClass() != type && (type instanceof Class || type instanceof TypeVariable)) {
			adapter = (TypeAdapter<T>) context.getAdapter(value.getClass());
		}
		adapter.write(out, value);
	}
}
