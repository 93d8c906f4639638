/*
 * Sends HTTPS POST requests and reduces every outcome to an HttpResult instead of throwing.
 * postJson and postForm follow one path: add a timestamp to the query parameters, join them with
 * buildQuery, open a connection with a fresh TLS socket factory, write the body, then read the
 * reply through readStream. A 200 reply is parsed as JSON whose "code" field picks SUCCESS for 0
 * or ERROR otherwise; any other HTTP status or any exception yields FAIL. Both calls block the
 * calling thread for the whole round trip.
 */
package com.fm.openinstall.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import org.json.JSONObject;

/**
 * Http请求
 */
public final class HttpClient {

    private static javax.net.ssl.TrustManager trustManager = new HttpsTrustManager();

    /**
     * 发送请求
     * @param path 请求地址
     * @param params 请求参数
     * @param data 请求数据
     */
    public static HttpResult postJson(String path, Map params, String data) {

        HttpResult result = new HttpResult();
        HttpsURLConnection connection = null;

        try {
            // The caller's map is changed in place and keeps the timestamp key afterwards; a null
            // map throws here and comes back as a FAIL result.
            params.put("timestamp",String.valueOf(System.currentTimeMillis()));

            String postUrl = path
                + "?"
                + buildQuery(params);
            URL requestUrl = new URL(postUrl);
            // The cast needs an https URL; a plain http URL throws ClassCastException, which the
            // catch turns into FAIL.
            connection = (HttpsURLConnection) requestUrl.openConnection();

            connection.setSSLSocketFactory(createSocketFactory());

            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            // 10000 ms limit for establishing the connection.
            connection.setConnectTimeout(10000);
            connection.setRequestProperty("Content-type", "text/plain;charset=utf-8");
            // The length is the UTF-8 byte count, not the character count: "中a" gives 4, not 2. A
            // null data throws here, before the emptiness check, and ends as FAIL.
            connection.setRequestProperty("Content-length", String.valueOf(data.getBytes("UTF-8").length));

            //建立连接
            connection.connect();

            // An empty body skips the write, leaving the declared length of 0.
            if (!TextUtils.isEmpty(data)) {
                OutputStream out = connection.getOutputStream();
                out.write(data.getBytes("UTF-8"));
                out.close();
            }

            //处理返回结果
            if (connection.getResponseCode() == 200) {
                // readStream drops the reply's line breaks before parsing.
                String content = readStream(connection.getInputStream());

                JSONObject body = new JSONObject(content);

                // A missing "code" throws before config is read, so such a reply carries no
                // config.
                int code = body.getInt("code");
                // config is copied whatever the code, so ERROR results can carry it too.
                if(body.has("config") && !body.isNull("config"))
                    result.setConfig(body.getString("config"));
                if(code == 0){
                    result.setStatus(ResultStatus.SUCCESS);
                    result.setCode(0);
                    if(body.has("body") && !body.isNull("body"))
                        result.setBody(body.getString("body"));
                    if (body.has("msg") && !body.isNull("msg"))
                        result.setMessage(body.getString("msg"));
                } else{
                    // Example: {"code":1001,"msg":"bad"} gives ERROR, REQUEST_ERROR and message
                    // "1001 : bad". Without "msg", getString throws and the catch replaces this
                    // with FAIL.
                    result.setStatus(ResultStatus.ERROR);
                    result.setCode(com.fm.openinstall.model.Error.REQUEST_ERROR);
                    result.setMessage(code + " : " + body.getString("msg"));
                }
            } else {

                "请求失败：".concat(String.valueOf(connection.getResponseCode()));
                int responseCode = connection.getResponseCode();
                // If the server sent no error body, getErrorStream gives null, readStream throws,
                // and the catch records FAIL with the exception text.
                String exception = readStream(connection.getErrorStream());

                result.setStatus(ResultStatus.FAIL);
                result.setCode(com.fm.openinstall.model.Error.REQUEST_FAIL);
                result.setMessage(responseCode + " : " + exception);
            }

        } catch (Exception e) {
            "请求异常：".concat(e.toString());
            // Reached by any failure from URL building to JSON parsing; status and code become
            // FAIL and REQUEST_FAIL, but config set earlier is kept.
            result.setStatus(ResultStatus.FAIL);
            result.setCode(com.fm.openinstall.model.Error.REQUEST_FAIL);
            result.setMessage(e.toString());
        } finally {
            // Null when the URL could not be built or opened; otherwise the connection is released
            // whatever the outcome.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result;
    }

    /**
     * 发送请求
     * @param path 请求地址
     * @param params 请求参数
     * @param postDataParams 请求数据
     */
    public static HttpResult postForm(String path, Map params, Map postDataParams) {

        HttpResult result = new HttpResult();
        HttpsURLConnection connection = null;

        try {
            params.put("timestamp",String.valueOf(System.currentTimeMillis()));

            String postUrl = path
                + "?"
                + buildQuery(params);
            URL requestUrl = new URL(postUrl);
            connection = (HttpsURLConnection) requestUrl.openConnection();

            connection.setSSLSocketFactory(createSocketFactory());

            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(10000);

            connection.connect();

            // The form body is built after connect; a null or empty map gives "" and nothing is
            // written. Example: {name:"a b"} gives "name=a+b".
            String data = buildQuery(postDataParams);

            if (!TextUtils.isEmpty(data)) {
                OutputStream out = connection.getOutputStream();
                out.write(data.getBytes("UTF-8"));
                out.close();
            }

            //处理返回结果
            if (connection.getResponseCode() == 200) {
                String content = readStream(connection.getInputStream());

                JSONObject body = new JSONObject(content);

                // Unlike postJson, config is read before "code", so a reply lacking "code" still
                // leaves config on the FAIL result.
                if(body.has("config") && !body.isNull("config"))
                    result.setConfig(body.getString("config"));

                int code = body.getInt("code");

                if(code == 0){
                    result.setStatus(ResultStatus.SUCCESS);
                    result.setCode(0);
                    if(body.has("body") && !body.isNull("body"))
                        result.setBody(body.getString("body"));
                    if (body.has("msg") && !body.isNull("msg"))
                        result.setMessage(body.getString("msg"));
                } else{
                    result.setStatus(ResultStatus.ERROR);
                    result.setCode(com.fm.openinstall.model.Error.REQUEST_ERROR);
                    // Same "code : msg" format as postJson; a missing "msg" ends in the catch as
                    // FAIL.
                    result.setMessage(code + " : " + body.getString("msg"));
                }
            } else {
                "请求失败：".concat(String.valueOf(connection.getResponseCode()));
                int responseCode = connection.getResponseCode();
                String exception = readStream(connection.getErrorStream());

                result.setStatus(ResultStatus.FAIL);
                result.setCode(com.fm.openinstall.model.Error.REQUEST_FAIL);
                result.setMessage(responseCode + " : " + exception);
            }

        } catch (Exception e) {
            "请求异常：".concat(e.toString());
            result.setStatus(ResultStatus.FAIL);
            result.setCode(com.fm.openinstall.model.Error.REQUEST_FAIL);
            result.setMessage(e.toString());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result;
    }

    /**
     * 获取请求结果
     * @param in 请求结果的输入流
     * @return  请求结果
     */
    private static String readStream(InputStream in) throws IOException {

        // All lines are joined with nothing between them: "a\nb" becomes "ab".
        String result = "";
        // Decodes with the platform default charset, not the explicit UTF-8 used for request
        // bodies.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
        StringBuffer buffer = new StringBuffer();
        String line = "";
        while ((line = bufferedReader.readLine()) != null) {
            buffer.append(line);
        }
        bufferedReader.close();
        result = buffer.toString();
        return result;
    }

    /**
     * 从map获取请求query
     * @param params 请求query数据
     * @return 请求query
     */
    private static String buildQuery(Map params) throws UnsupportedEncodingException {
        // Null gives an empty string, so the URL ends in a bare "?" and a form body is skipped.
        if (params == null) return "";
        StringBuilder query = new StringBuilder();
        // The raw map is read as String entries; a non-String key or value throws
        // ClassCastException, which callers turn into FAIL.
        Set<Map.Entry<String, String>> entries = params.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            query.append(URLEncoder.encode(entry.getKey(), "utf-8"));
            query.append("=");
            // Form encoding turns a space into "+", and a null value becomes empty: {a:"x y",
            // b:null} gives "a=x+y&b=", in the map's iteration order.
            query.append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "utf-8"));
            query.append("&");
        }
        String str = query.toString();
        // Cuts the trailing "&" left by the loop.
        return str.length() > 0 ? str.substring(0, str.length() - 1) : str;
    }

    /**
     * 创建SSL套接字工厂
     * @return SSL套接字工厂
     */
    private static SSLSocketFactory createSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext sc = SSLContext.getInstance("TLS");
        // Null key managers, trust managers and random source make the context use the installed
        // providers' defaults, including the platform's default trust store.
        sc.init(null, (TrustManager[]) null, null);
        return sc.getSocketFactory();
    }

    /**
     * 检查网络情况
     * @param context application context
     * @return  是否能够连接
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context skips the check and reports true.
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active, which gives false; a
            // network still connecting counts as available.
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            return info != null && info.isConnectedOrConnecting();
        }
        return true;
    }
}
