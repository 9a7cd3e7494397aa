/*
 * Gson factory that reads Collection types leniently. When the JSON holds null, an object, a
 * number, a string, a name or a boolean where an array is expected, the value is consumed and an
 * empty collection of the declared type is returned instead of an error. create returns null for
 * listed JDK value types, for arrays and for non-Collection types, which lets Gson try its next
 * factory. For a collection it resolves the element type and that type's adapter. The nested
 * Adapter then reads or writes the array one element at a time.
 */
package com.altavo.pingce.module.gsonutils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Collection;
import java.util.Currency;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

/**
 *Gson解析时自定义TypeAdapter，防止解析json对象后台返回错误数据
 */
class CollectionTypeAdapterFactory implements TypeAdapterFactory {
	/**
	 * Builds the concrete collection for each declared type, for example an ArrayList for List.
	 */
	private final ConstructorConstructor constructorConstructor;

	public CollectionTypeAdapterFactory(
			ConstructorConstructor constructorConstructor) {
		this.constructorConstructor = constructorConstructor;
	}

	public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
		//系统类型则不适用
		Type type = typeToken.getType();
		Class<? super T> rawType = typeToken.getRawType();
		// This list is rebuilt on every create call, and any type in it is refused before the
		// Collection check.
		List<Class> sysClassList = new ArrayList<>();
		sysClassList.add(String.class);
		sysClassList.add(Integer.class);
		sysClassList.add(Boolean.class);
		sysClassList.add(Byte.class);
		sysClassList.add(Short.class);
		sysClassList.add(Long.class);
		sysClassList.add(Double.class);
		sysClassList.add(Float.class);
		sysClassList.add(Number.class);
		sysClassList.add(AtomicInteger.class);
		sysClassList.add(AtomicBoolean.class);
		sysClassList.add(AtomicLong.class);
		sysClassList.add(AtomicLongArray.class);
		sysClassList.add(AtomicIntegerArray.class);
		sysClassList.add(Character.class);
		sysClassList.add(StringBuilder.class);
		sysClassList.add(StringBuffer.class);
		sysClassList.add(BigDecimal.class);
		sysClassList.add(BigInteger.class);
		sysClassList.add(URL.class);
		sysClassList.add(URI.class);
		sysClassList.add(UUID.class);
		sysClassList.add(Currency.class);
		sysClassList.add(Locale.class);
		sysClassList.add(InetAddress.class);
		sysClassList.add(BitSet.class);
		sysClassList.add(Date.class);
		sysClassList.add(GregorianCalendar.class);
		sysClassList.add(Calendar.class);
		sysClassList.add(Time.class);
		sysClassList.add(java.sql.Date.class);
		sysClassList.add(Timestamp.class);
		sysClassList.add(Class.class);
		//如果是系统类型则不适用
		if(sysClassList.contains(rawType)){
			return null;
		}
		//如果是数组类型则不适用
		if(typeToken.getType() instanceof GenericArrayType){
			return null;
		}
		//如果是数组类型则不适用
		if((typeToken.getType() instanceof Class) && ((Class)typeToken.getType()).isArray()){
			return null;
		}
		if (!Collection.class.isAssignableFrom(rawType)) {
			return null;
		}

		// For List<String>, the element type is String and elementTypeAdapter is whatever adapter
		// this Gson instance resolves for String.
		Type elementType = $Gson$Types.getCollectionElementType(type, rawType);
		TypeAdapter<?> elementTypeAdapter = gson.getAdapter(TypeToken.get(elementType));
		ObjectConstructor<T> constructor = constructorConstructor.get(typeToken);

		@SuppressWarnings({"unchecked", "rawtypes"})
		// create() doesn't define a type parameter
				TypeAdapter<T> result = new Adapter(gson, elementType, elementTypeAdapter,
				constructor);
		return result;
	}

	private static final class Adapter<E> extends TypeAdapter<Collection<E>> {
		private final TypeAdapter<E> elementTypeAdapter;
		private final ObjectConstructor<? extends Collection<E>> constructor;

		public Adapter(Gson context, Type elementType,
					   TypeAdapter<E> elementTypeAdapter,
					   ObjectConstructor<? extends Collection<E>> constructor) {
			this.elementTypeAdapter =
					new TypeAdapterRuntimeTypeWrapper<E>(context, elementTypeAdapter, elementType);
			this.constructor = constructor;
		}

		public Collection<E> read(JsonReader reader) throws IOException {
			// A null value in the JSON yields an empty collection rather than null.
			if (reader.peek() == JsonToken.NULL) {
				reader.nextNull();
				return constructor.construct();
			}
			// Example: for "items": "abc", the string is consumed and an empty list is returned.
			// The reader is left after that value, so parsing of the enclosing object goes on.
			if(reader.peek()== JsonToken.BEGIN_OBJECT){
				GsonTools.skipObject(reader);//判断如果后台返回为对象则不处理
				return constructor.construct();
			}
			if(reader.peek()== JsonToken.NUMBER){
				reader.nextDouble();//判断如果后台返回为数字则不处理
				return constructor.construct();
			}
			if(reader.peek()== JsonToken.STRING){
				reader.nextString();//判断如果后台返回为字符串则不处理
				return constructor.construct();
			}
			if(reader.peek()== JsonToken.NAME){
				reader.nextName();//判断如果后台返回为键则不处理
				return constructor.construct();
			}
			if(reader.peek()== JsonToken.BOOLEAN){
				reader.nextBoolean();//判断如果后台返回为布尔则不处理
				return constructor.construct();
			}
			// Only an array token is left to reach this point. Each element is read with the
			// wrapped element adapter and added in document order.
			Collection<E> collection = constructor.construct();
			reader.beginArray();
			while (reader.hasNext()) {
				E instance = elementTypeAdapter.read(reader);
				collection.add(instance);
			}
			reader.endArray();
			return collection;
		}

		/**
		 * A null collection is written as JSON null, while an empty collection is written as [].
		 */
		public void write(JsonWriter writer, Collection<E> collection) throws IOException {
			if (collection == null) {
				writer.nullValue();
				return;
			}

			writer.beginArray();
			for (E element : collection) {
				elementTypeAdapter.write(writer, element);
			}
			writer.endArray();
		}
	}
}
