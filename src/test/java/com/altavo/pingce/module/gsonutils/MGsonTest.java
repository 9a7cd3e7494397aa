/*
 * Tests the Gson made by MGson.newGson on malformed responses. Fields of the wrong JSON type fall
 * back to defaults instead of failing the parse, and a list field given anything but an array
 * becomes empty. A Void data field is null whatever JSON it holds.
 */
package com.altavo.pingce.module.gsonutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.altavo.pingce.base.BaseResponseBean;
import com.altavo.pingce.bean.PackageBean;
import com.altavo.pingce.bean.UserBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.lang.reflect.Type;

public class MGsonTest {
    private final Gson gson = MGson.newGson();

    /**
     * The TypeToken carries the full generic type, so Gson builds the data as T and not as a raw
     * map.
     */
    private <T> BaseResponseBean<T> parse(String json, TypeToken<BaseResponseBean<T>> type) {
        return gson.fromJson(json, type.getType());
    }

    @Test
    public void valuesOfTheWrongTypeGiveDefaults() {
        // Every field has the wrong JSON type: code is a string, vip an object, token an array,
        // email null, ip a boolean, isp a number and message an object.
        BaseResponseBean<UserBean> r = parse("{\"code\":\"none\",\"data\":{\"id\":\"12\",\"vip\":{\"a\":1},"
                + "\"token\":[1,{}],\"email\":null,\"ip\":true,\"isp\":3.5},\"message\":{\"x\":[]}}",
                new TypeToken<BaseResponseBean<UserBean>>() {});
        // "none" cannot be read as a number, so code is 0; the object message becomes "".
        assertEquals(0, r.getCode());
        assertEquals("", r.getMessage());
        UserBean u = r.getData();
        // The JSON key "id" fills uid, and the string "12" is read as the int 12.
        assertEquals(12, u.getUid());
        assertEquals(0, u.getVip());
        // An array for a string field gives "", and so does JSON null.
        assertEquals("", u.getSession());
        assertEquals("", u.getEmail());
        // A boolean or a number given for a string field keeps its text.
        assertEquals("true", u.getIp());
        assertEquals("3.5", u.getIsp());

        // An object where an object is expected but something else comes: an empty object.
        assertNotNull(parse("{\"code\":200,\"data\":\"gone\"}", new TypeToken<BaseResponseBean<UserBean>>() {}).getData());
    }

    @Test
    public void listsHoldingSomethingElseComeBackEmpty() {
        TypeToken<BaseResponseBean<PackageBean>> type = new TypeToken<BaseResponseBean<PackageBean>>() {};
        // Each non-array value, null included, yields an empty list. pay_type after it is still
        // read, so one bad field does not stop the rest.
        for (String other : new String[]{"\"none\"", "{\"a\":[1]}", "3", "false", "null"}) {
            PackageBean p = parse("{\"data\":{\"packages\":" + other + ",\"pay_type\":\"ali\"},\"code\":200}", type).getData();
            assertTrue(other, p.getPackages().isEmpty());
            assertEquals("ali", p.getPay_type());
        }
        // "default" maps to getDefaultX. The string "9.90" is read as 9.9, and 30.7 in an int
        // field becomes 30.
        PackageBean p = parse("{\"data\":{\"packages\":[{\"name\":\"m\",\"default\":1,\"price\":\"9.90\",\"val\":30.7}]}}",
                type).getData();
        PackageBean.PackagesBean one = p.getPackages().get(0);
        assertEquals("m", one.getName());
        assertEquals(1, one.getDefaultX());
        assertEquals(9.9, one.getPrice(), 0);
        assertEquals(30, one.getVal());
    }

    @Test
    public void voidDataAcceptsAnything() {
        Type type = new TypeToken<BaseResponseBean<Void>>() {}.getType();
        // Array, object, number, string, boolean and null data all give null, while code and
        // message are still read.
        for (String data : new String[]{"[]", "{\"a\":[1,{}]}", "5", "\"x\"", "true", "null"}) {
            BaseResponseBean<Void> r = gson.fromJson("{\"code\":200,\"data\":" + data + ",\"message\":\"done\"}", type);
            assertNull(data, r.getData());
            assertEquals(200, r.getCode());
            assertEquals("done", r.getMessage());
        }
    }
}
