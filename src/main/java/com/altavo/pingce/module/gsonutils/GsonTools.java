/*
 * Lenient Gson adapters for strings and numbers, which turn a mismatched or null JSON value into a
 * default instead of throwing; skipObject discards one whole value.
 */
package com.altavo.pingce.module.gsonutils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

/**
 * 容错的基本类型解析：类型不符的值被跳过，返回默认值
 */
class GsonTools {

	static TypeAdapter<String> stringTypeAdapter() {
		return new TypeAdapter<String>() {
			@Override
			public void write(JsonWriter out, String value) throws IOException {
				out.value(value);
			}

			@Override
			public String read(JsonReader in) throws IOException {
				JsonToken token = in.peek();
				if (token == JsonToken.STRING || token == JsonToken.NUMBER) {
					return in.nextString();
				}
				if (token == JsonToken.BOOLEAN) {
					return String.valueOf(in.nextBoolean());
				}
				// Nulls, objects and arrays are consumed whole so the reader stays on the next
				// field, and they read as "" rather than null.
				in.skipValue();
				return "";
			}
		};
	}

	/**
	 * kind: 0 int, 1 short, 2 long, 3 double, 4 float; the value read has that boxed type.
	 */
	static TypeAdapter<Number> numberAdapter(final int kind) {
		return new TypeAdapter<Number>() {
			@Override
			public void write(JsonWriter out, Number value) throws IOException {
				out.value(value);
			}

			@Override
			public Number read(JsonReader in) throws IOException {
				BigDecimal number = BigDecimal.ZERO;
				JsonToken token = in.peek();
				if (token == JsonToken.NUMBER || token == JsonToken.STRING) {
					try {
						// Parsing through BigDecimal accepts both 12 and "12.5"; text that does
						// not parse, such as "abc", leaves the value at zero.
						number = new BigDecimal(in.nextString().trim());
					} catch (NumberFormatException e) {
					}
				} else {
					in.skipValue();
				}
				switch (kind) {
					case 0:
						// Narrowing truncates: 3.7 gives 3 for int, and a value out of range keeps
						// only its low-order bits.
						return number.intValue();
					case 1:
						return number.shortValue();
					case 2:
						return number.longValue();
					case 3:
						return number.doubleValue();
					default:
						return number.floatValue();
				}
			}
		};
	}

	static void skipObject(JsonReader reader) throws IOException {
		reader.skipValue();
	}
}
