package com.norsalia.shop.interfaces;

/**
 * OkHttpUtils.doPost 的回调，全部在主线程执行：
 * start → success / fail / connectFail 之一 → end
 */
public interface OkHttpListener {
    /** 请求发出前 */
    void start();

    /** resultcode 为 "0"，参数是完整的返回 JSON */
    void success(String result);

    /** 其他 resultcode，参数是 resultdesc */
    void fail(String desc);

    /** 网络错误或返回内容无法解析 */
    void connectFail(String message);

    /** 任何结果之后 */
    void end();

    /** 登录失效（应答协议中没有此状态，当前不会回调） */
    void logout();
}
