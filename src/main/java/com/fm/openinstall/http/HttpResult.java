package com.fm.openinstall.http;

/**
 * 请求结果
 */
public final class HttpResult {

    private ResultStatus status;
    /**
     * 0 on success, otherwise an Error constant such as REQUEST_ERROR or REQUEST_FAIL.
     */
    private int code;
    /**
     * On failure, formatted as "code : text" or the exception text.
     */
    private String message;
    /**
     * Server payload; stays null unless the server code was 0 and "body" was present.
     */
    private String body;
    /**
     * Set from the server reply even when the request reported an error code.
     */
    private String config;

    /**
     * 构造函数
     */
    public HttpResult() {
    }

    /**
     * 构造函数
     * @param status 请求状态
     * @param code 请求异常码
     */
    public HttpResult(ResultStatus status, int code) {
        this.status = status;
        this.code = code;
    }

    /**
     * 获取请求状态
     * @return 请求状态
     */
    public final ResultStatus getStatus() {
        return status;
    }

    /**
     * 设置请求状态
     * @param status 请求状态
     */
    public final void setStatus(ResultStatus status) {
        this.status = status;
    }

    /**
     * 设置异常信息
     * @param message 异常信息
     */
    public final void setMessage(String message) {
        this.message = message;
    }

    /**
     * 获取异常码
     * @return 异常码
     */
    public final int getCode() {
        return code;
    }

    /**
     * 设置异常码
     * @param code 异常码
     */
    public final void setCode(int code) {
        this.code = code;
    }

    /**
     * 设置请求结果
     * @param body 请求结果
     */
    public final void setBody(String body) {
        this.body = body;
    }

    /**
     * 获取异常信息
     * @return  异常信息
     */
    public final String getMessage() {
        return message;
    }

    /**
     * 设置配置信息
     * @param config 配置信息
     */
    public final void setConfig(String config) {
        this.config = config;
    }

    /**
     * 获取请求结果
     * @return 请求结果
     */
    public final String getBody() {
        return body;
    }

    /**
     * 获取配置信息
     * @return 配置信息
     */
    public final String getConfig() {
        return config;
    }



}
