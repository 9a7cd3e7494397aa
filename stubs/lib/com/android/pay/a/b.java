// Stand-in for the Alipay helper's result listener (billing).
package com.android.pay.a;

public interface b {
    void a(String resultStatus, String memo, String result);
}
