/*
 * Static helpers with no shared state. decryptPayload splits a Base64 string whose last 26
 * characters carry key material, XORs the rest with an MD5-derived key and decodes it again.
 * calcTieredCost maps usage onto a price scale using ten thresholds read from a string-array
 * resource, so it needs a top activity to exist. openAppStore opens a store listing, and
 * formatDecimal rounds a number through DecimalFormat.
 */
package com.altavo.pingce.util;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.altavo.pingce.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.xclcharts.common.MathHelper;

public class CommonUtils {


    /**
     * Each character is XORed with the key character at index i modulo the key length, so a
     * 5-character input with a 3-character key uses key positions 0,1,2,0,1. The output has the
     * input's length, and applying it twice with the same key returns the input.
     */
    private static String xor(String str, String codeKey) {
        char[] chars1 = str.toCharArray();
        char[] chars2 = codeKey.toCharArray();
        char[] chars = new char[chars1.length];
        for (int i = 0; i < chars1.length; i++) {
            char c = (char) (chars1[i] ^ chars2[i % codeKey.length()]);
            chars[i] = c;
        }
        return new String(chars);
    }


    /**
     * 解密
     */
    public static String decryptPayload(String encode) {
        // The decoded text must be at least 26 characters long or the substring calls throw. For
        // 40 characters, the body is indices 0–13, the second key part is 14–26 and the last part
        // is 27–39.
        String decryptStr = new String(Base64.decode(encode.getBytes(), Base64.NO_WRAP));
        String codeKey = decryptStr.substring(decryptStr.length() - 13);
        codeKey = xor(codeKey, "");
        String codeKey2 = decryptStr.substring(decryptStr.length() - 26, decryptStr.length() - 13);
        codeKey2 = xor(codeKey2, codeKey);
        codeKey2 = codeKey2 + codeKey + "";
        // The two processed parts are joined and hashed, and the lowercase 32-character MD5 hex
        // string becomes the XOR key for the body.
        codeKey = EncryptUtils.encryptMD5ToString(codeKey2).toLowerCase();
        codeKey2 = decryptStr.substring(0, decryptStr.length() - 26);
        codeKey2 = xor(codeKey2, codeKey);
        // The XORed body is itself Base64, so it is decoded a second time; both decodes build
        // strings with the platform default charset.
        decryptStr = new String(Base64.decode(codeKey2.getBytes(), Base64.NO_WRAP));
        return decryptStr;
    }


    // 按资源中的分档阈值分段线性换算，每跨过一档累加一个 price
    public static double calcTieredCost(double usage, double price) {
        MathHelper roundingHelper = MathHelper.getInstance();
        usage = roundingHelper.round(usage, 2);
        String[] stringArray = ActivityUtils.getTopActivity().getResources().getStringArray(R.array.upgrade_tiers);
        double[] tiers = new double[stringArray.length];
        for (int i = 0; i < stringArray.length; i++) {
            String t = stringArray[i];
            // The last character of each entry is a unit suffix, so only the text before it is
            // parsed; a non-numeric remainder throws NumberFormatException, and fewer than ten
            // entries makes the tier indexing below throw.
            double bytes = Double.valueOf(t.substring(0, t.length() - 1));
            if (t.endsWith("")) {
                tiers[i] = bytes / 1024;
            } else if (t.endsWith("")) {
                tiers[i] = bytes;
            } else if (t.endsWith("")) {
                tiers[i] = bytes * 1024;
            }
        }
        double cost = 0;

        double tier1 = tiers[0];
        double tier2 = tiers[1];
        double tier3 = tiers[2];
        double tier4 = tiers[3];
        double tier5 = tiers[4];
        double tier6 = tiers[5];
        double tier7 = tiers[6];
        double tier8 = tiers[7];
        double tier9 = tiers[8];
        double tier10 = tiers[9];
        if (usage <= 0) {
            cost = 0;
        } else if (usage <= tier1) {
            cost = (usage * price / tier1);
        } else if (usage > tier1 && usage <= tier2) {
            cost = ((usage - tier1) * price / (tier2 - tier1) + 1 * price);
        } else if (usage > tier2 && usage <= tier3) {
            cost = ((usage - tier2) * price / (tier3 - tier2) + 2 * price);
        } else if (usage > tier3 && usage <= tier4) {
            cost = ((usage - tier3) * price / (tier4 - tier3) + 3 * price);
        } else if (usage > tier4 && usage <= tier5) {
            cost = ((usage - tier4) * price / (tier5 - tier4) + 4 * price);
        } else if (usage > tier5 && usage <= tier6) {
            cost = ((usage - tier5) * price / (tier6 - tier5) + 5 * price);
        } else if (usage > tier6 && usage <= tier7) {
            cost = ((usage - tier6) * price / (tier7 - tier6) + 6 * price);
        } else if (usage > tier7 && usage <= tier8) {
            cost = ((usage - tier7) * price / (tier8 - tier7) + 7 * price);
        } else if (usage > tier8 && usage <= tier9) {
            cost = ((usage - tier8) * price / (tier9 - tier8) + 8 * price);
        } else {
            // Any usage above tier9 lands here, including values beyond tier10, which continue the
            // same slope past nine prices.
            cost = ((usage - tier9) * price / (tier10 - tier9) + 9 * price);
        }
        return cost;
    }


    public static void openAppStore(String packageName) {
        try {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            Intent intent1 = new Intent(intent);
            // The copy gets FLAG_ACTIVITY_NEW_TASK, which Android requires when starting from a
            // non-activity context; any exception from the launch is caught and shown as a toast.
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityUtils.startActivity(intent1);
        } catch (Exception e) {
            ToastUtils.showShort("你还没有安装应用商店");
        }
    }

    /**
     * 格式化保留多少位小数点
     */
    public static double formatDecimal(Object v, String pattern) {
        // Locale.ROOT keeps '.' as the decimal separator so parseDouble can read the output.
        // Pattern "00" gives "#.00", turning 3.14159 into 3.14, and a non-number argument makes
        // format throw, which yields 0.0.
        DecimalFormat df = new DecimalFormat("#." + pattern, DecimalFormatSymbols.getInstance(Locale.ROOT));
        df.getRoundingMode();

        try {
            String decimal = df.format(v);
            return Double.parseDouble(decimal);
        } catch (Exception e) {
            LogUtils.d(e.getMessage() + "");
        }
        return 0.0;
    }

}
