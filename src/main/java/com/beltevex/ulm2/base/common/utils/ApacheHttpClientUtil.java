/*
 * Static helpers that send HTTP requests through one shared Apache HttpClient and report the
 * outcome as an HttpClientUtilsBO. It holds a success flag and, on success, the body decoded as
 * UTF-8. Each method builds a request and applies a RequestConfig whose single timeout covers
 * connecting, waiting for a pooled connection and reading. It then adds headers and treats only
 * specific status codes as success. Caught failures are logged and returned as success=false
 * rather than thrown. login and getForImage write into a servlet response instead: login uses its
 * own short-lived client to capture cookies, copy them and redirect, and getForImage copies the
 * body.
 */
package com.beltevex.ulm2.base.common.utils;

import com.beltevex.ulm2.base.common.utils.bo.HttpClientUtilsBO;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;
import javax.servlet.http.HttpServletResponse;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * http工具类
 */
public class ApacheHttpClientUtil {

    private static final Logger log = LoggerFactory.getLogger(ApacheHttpClientUtil.class);

    /**
     * Shared by every method except login, across all callers and threads, so request settings go
     * on each request, never on the client.
     */
    private static final CloseableHttpClient httpClient = HttpClients.createDefault();
    private static final Charset CHARSET = Charset.forName("UTF-8");

    /**
     * Default timeout in milliseconds: 30000 * 2 = 60000, one minute, used for uploads and when a
     * JSON call passes a null timeout.
     */
    private static final Integer TIMEOUT = 30000 * 2;

    /**
     * 上传文件
     * @param url 上传路由
     * @param multipartFiles 文件
     * @param fileParName 文件参数
     * @param params 普通参数
     */
    public static HttpClientUtilsBO uploadMultipartFile(String url, List<MultipartFile> multipartFiles, String fileParName, Map<String, Object> params) {
        // Catches every Exception, including IOException from opening the multipart file streams,
        // so any failure yields success=false with only the url logged.
        try {
            HttpPost httpPost = new HttpPost(url);
            httpPost.setConfig(getRequestConfig(TIMEOUT));
            // File streams are opened while the entity is built and read when the request is sent.
            httpPost.setEntity(getMultipartEntityBuilder(multipartFiles, fileParName, params).build());
            HttpResponse response = httpClient.execute(httpPost);
            // Only 200 counts as success here; a 201 is reported as failure, unlike in
            // postJsonForString.
            if (HttpStatus.SC_OK == response.getStatusLine().getStatusCode()){
                return getSuccessString(response);
            }
            // 未成功时读完响应，释放连接池中的连接
            EntityUtils.consumeQuietly(response.getEntity());
        } catch (Exception e) {
            log.info("http upload file fail: url is {}", url);
        }
        return new HttpClientUtilsBO().setSuccess(false);
    }

    private static HttpClientUtilsBO getSuccessString(HttpResponse response) throws IOException {
        // EntityUtils.toString reads the whole body to the end, which also frees the connection
        // for reuse.
        return new HttpClientUtilsBO().setSuccess(true).setBody(EntityUtils.toString(response.getEntity(), CHARSET));
    }

    public static HttpClientUtilsBO postJsonForString(String url, String json, @Nullable Map<String, String> header, @Nullable Integer timeout) {

        HttpPost httpPost = new HttpPost(url);
        // A null timeout falls back to TIMEOUT, 60000 ms.
        httpPost.setConfig(getRequestConfig(timeout == null ? TIMEOUT : timeout));
        httpPost.setEntity(getStringEntity(json));

        setHeader(header, httpPost);

        try {
            HttpResponse response = httpClient.execute(httpPost);
            // Both 200 and 201 count as success, so a reply that reports a created resource is
            // returned too.
            if (HttpStatus.SC_CREATED == response.getStatusLine().getStatusCode() || HttpStatus.SC_OK == response.getStatusLine().getStatusCode()){
                return getSuccessString(response);
            }
            EntityUtils.consumeQuietly(response.getEntity());
        } catch (IOException e) {
            log.info("http post request fail: url is {},body is {}.", url, json);
        }

        return new HttpClientUtilsBO().setSuccess(false);
    }

    public static HttpClientUtilsBO putJsonForString(String url, String json, @Nullable Map<String, String> header, @Nullable Integer timeout) {

        HttpPut httpPut = new HttpPut(url);
        httpPut.setConfig(getRequestConfig(timeout == null ? TIMEOUT : timeout));
        httpPut.setEntity(getStringEntity(json));

        setHeader(header, httpPut);

        try {
            HttpResponse response = httpClient.execute(httpPut);
            // The PUT accepts only 200; a 201 or 204 reply is reported as failure.
            if (HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {
                return getSuccessString(response);
            }
            EntityUtils.consumeQuietly(response.getEntity());
        } catch (IOException e) {
            log.info("http post request fail: url is {},body is {}.", url, json);
        }

        return new HttpClientUtilsBO().setSuccess(false);
    }

    public static HttpClientUtilsBO getForString(String url, Map<String, String> header) {

        HttpGet httpGet = new HttpGet(url);

        // A null or empty header map adds nothing.
        setHeader(header, httpGet);
        // Fixed 2000 ms for all three timeout phases, independent of TIMEOUT; callers cannot
        // change it.
        httpGet.setConfig(getRequestConfig(2000));

        try {
            HttpResponse httpResponse = httpClient.execute(httpGet);
            if (HttpStatus.SC_OK == httpResponse.getStatusLine().getStatusCode()) {
                return getSuccessString(httpResponse);
            }
            EntityUtils.consumeQuietly(httpResponse.getEntity());
        } catch (IOException e) {
            log.info("http get request fail: url is {}, body is {}.", url, header);
        }
        return new HttpClientUtilsBO().setSuccess(false);
    }

    /**
     * 登录
     */
    public static HttpClientUtilsBO login(String loginUrl, String redirectUrl, Map<String, String> formMap,
    		Map<String, String> headParamsMap, HttpServletResponse httpServletResponse) throws IOException {

		// A fresh client with its own cookie store captures only the cookies set by this login
		// response; it is closed when the login is done.
		CookieStore cookieStore = new BasicCookieStore();
		CloseableHttpClient httpClient = HttpClients.custom().setDefaultCookieStore(cookieStore).build();
		HttpPost httpPost = new HttpPost(loginUrl);
	
		try {			
			// 10000 ms login timeout. formMap must not be null, because setNameValuePari iterates
			// it.
			httpPost.setConfig(getRequestConfig(10000));
			setNameValuePari(formMap, httpPost);
			setHeader(headParamsMap, httpPost);
			HttpResponse response = httpClient.execute(httpPost);
			// Any status other than 200, including a redirect from the login endpoint, is reported
			// as failure.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				// 获取cookie并重定向
				setLoginCookies(httpServletResponse, cookieStore);
				// sendRedirect sets the Location header and commits the response, so the cookies
				// must be added before this point or they would not be sent.
				httpServletResponse.setStatus(HttpStatus.SC_MOVED_TEMPORARILY);
				httpServletResponse.sendRedirect(redirectUrl);
				return new HttpClientUtilsBO().setSuccess(true);
			}

		} catch (IOException e) {
			log.info("http login simulation fail: login url is {}, redirect url is {}.", loginUrl,
					redirectUrl);
		} finally {
			// Closing in finally releases the private client whether login succeeded, failed or
			// threw. close() can itself throw, which is why the method declares IOException.
			httpClient.close();
		}
		return new HttpClientUtilsBO().setSuccess(false);
	}

    public static HttpClientUtilsBO postMapForString(String url, Map<String, String> formMap, Integer timeout) {
        HttpPost httpPost = new HttpPost(url);

        try {
            // timeout must be non-null: RequestConfig's int setters unbox it, and the
            // NullPointerException that follows is not caught by the IOException handler.
            httpPost.setConfig(getRequestConfig(timeout));
            setNameValuePari(formMap, httpPost);
            // Always sends the form content-type header from getPostMapHeader; callers cannot add
            // headers of their own.
            setHeader(getPostMapHeader(), httpPost);
            HttpResponse response = httpClient.execute(httpPost);
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
                return getSuccessString(response);
            }
            EntityUtils.consumeQuietly(response.getEntity());
        } catch (IOException e) {
            log.info("http post request fail: url is {}, body is {}.", url, formMap);
        }
        return new HttpClientUtilsBO().setSuccess(false);
    }

    private static Map<String, String> getPostMapHeader() {
        // Double-brace initialisation builds an anonymous HashMap subclass with one entry, and
        // each call makes a new map.
        return new HashMap<String ,String>(){{ put("Content-type", "application/x-www-form-urlencoded"); }};
    }

    private static void setLoginCookies(HttpServletResponse httpServletResponse, CookieStore cookieStore) {
        // Copies only name, value, domain, path, version and the secure flag. Expiry is not
        // copied, so each servlet cookie keeps the default maxAge of -1 and lasts only for the
        // browser session. HttpOnly is forced on for every copied cookie.
        for (Cookie ck : cookieStore.getCookies()) {
            javax.servlet.http.Cookie c = new javax.servlet.http.Cookie(ck.getName(), ck.getValue());
            c.setDomain(ck.getDomain());
            c.setPath(ck.getPath());
            c.setVersion(ck.getVersion());
            c.setSecure(ck.isSecure());
            c.setHttpOnly(true);
            httpServletResponse.addCookie(c);
        }
    }

    private static void setHeader(Map<String, String> headParamsMap, HttpRequestBase httpRequestBase) {
        // Null or empty maps add nothing; addHeader appends, so a name already on the request is
        // sent twice rather than replaced.
        if (!CollectionUtils.isEmpty(headParamsMap)) {
            Set<Map.Entry<String, String>> entrySet = headParamsMap.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                httpRequestBase.addHeader(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * formMap must be non-null; an empty map leaves the request without an entity.
     */
    private static void setNameValuePari(Map<String, String> formMap, HttpPost httpPost) {
        //设置body
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        for (Iterator<Map.Entry<String, String>> iterator = formMap.entrySet().iterator(); iterator.hasNext();) {
            Map.Entry<String, String> elem = iterator.next();
            nameValuePairs.add(new BasicNameValuePair(elem.getKey(), elem.getValue()));
        }
        if (nameValuePairs.size() > 0) {
            UrlEncodedFormEntity entity = null;
            try {
                // The JVM always supports UTF-8, so this catch is not expected to run.
                entity = new UrlEncodedFormEntity(nameValuePairs, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            httpPost.setEntity(entity);
        }
    }

    public static boolean getForImage(String url, HttpServletResponse servletResponse, Map<String, String> header, Integer timeout) {

        HttpGet httpGet = new HttpGet(url);

        setHeader(header, httpGet);
        // As in postMapForString, timeout is unboxed and so must be non-null.
        httpGet.setConfig(getRequestConfig(timeout));

        try {
            HttpResponse httpResponse = httpClient.execute(httpGet);
            if (HttpStatus.SC_OK == httpResponse.getStatusLine().getStatusCode()) {
                // Returns true once the status is 200, even if copying the body fails, because
                // writeImageToResponse logs its own errors and does not rethrow them.
                writeImageToResponse(httpResponse, servletResponse);
            } else {
                EntityUtils.consumeQuietly(httpResponse.getEntity());
                return false;
            }
        } catch (IOException e) {
            log.info("http get image fail: url is {}.", url);
            return false;
        }
        return true;
    }

    private static void writeImageToResponse(HttpResponse httpResponse, HttpServletResponse servletResponse) {
        // try-with-resources closes the servlet output stream after writing, so nothing more can
        // be written to the response. The whole image is held in memory first, and no content type
        // is set here.
        try (OutputStream outputStream = servletResponse.getOutputStream()) {
            byte[] bytes = EntityUtils.toByteArray(httpResponse.getEntity());
            outputStream.write(bytes);
        } catch (Exception e) {
            log.info("http down image fail");
        }
    }

    private static StringEntity getStringEntity(String json) {
        // The body is encoded as UTF-8, and the content type is set to application/json with no
        // charset parameter.
        StringEntity stringEntity = new StringEntity(json, "UTF-8");
        stringEntity.setContentType("application/json");
        return stringEntity;
    }

    private static RequestConfig getRequestConfig(Integer timeout) {
        // One value drives the connect, pool-lease and socket-read timeouts. For example, 2000
        // allows 2 s to connect, 2 s to lease a pooled connection and 2 s between packets
        // received.
        return RequestConfig.custom()
                .setConnectTimeout(timeout)
                .setConnectionRequestTimeout(timeout)
                .setSocketTimeout(timeout).build();
    }

    private static MultipartEntityBuilder getMultipartEntityBuilder(List<MultipartFile> multipartFiles, String fileParName, Map<String, Object> params)
            throws IOException {

        MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();

        // The UTF-8 charset applies to the part headers, such as non-ASCII file names.
        multipartEntityBuilder.setCharset(CHARSET).setMode(HttpMultipartMode.BROWSER_COMPATIBLE);

        for (MultipartFile multipartFile : multipartFiles) {
            // Every file goes under the same part name, fileParName, with the generic
            // multipart/form-data type and the uploaded file's original name.
            multipartEntityBuilder.addBinaryBody(fileParName,
                    multipartFile.getInputStream(),
                    ContentType.MULTIPART_FORM_DATA,
                    multipartFile.getOriginalFilename());
        }

        ContentType contentType = ContentType.create("text/plain", CHARSET);

        // params must be non-null and hold non-null values, because each value's toString() is
        // sent as a UTF-8 text/plain part.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            multipartEntityBuilder.addTextBody(entry.getKey(), entry.getValue().toString(), contentType);
        }

        return multipartEntityBuilder;
    }
}
