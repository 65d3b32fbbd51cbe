package unnamed;

import java.net.HttpURLConnection;
import java.util.Map;

/**
 * Holds only the body, the headers and a success flag; the status code and network time are
 * accepted but not stored.
 */
public class HttpResponse {

    /** 当前响应结果数据内容 */
    public final byte[] data;

    /** 当前响应头字段的键值对为 String 之间的键值对字典 */
    public final Map<String, String> headers;

    /** 标志当前请求是否执行成功 */
    public final boolean success;


    /** 构造器1
     * @param data 当前响应结果数据
     * @param headers 当前响应头键值对映射字典
     */
    public HttpResponse(byte[] data, Map<String, String> headers) {
        // The short form assumes HTTP 200 but still records success as false.
        this(HttpURLConnection.HTTP_OK, data, headers, false, 0);
    }

    /** 构造器2
     * @param statusCode 状态码
     * @param data 当前响应结果数据内容
     * @param headers 当前响应头字段的键值对为 String 之间的键值对字典
     * @param success 标志当前请求是否执行成功
     * */
    public HttpResponse(int statusCode, byte[] data, Map<String, String> headers, boolean success, long networkTimeMs) {
        // The arrays and maps are kept as the caller passed them, with no copy.
        this.data = data;
        this.headers = headers;
        this.success = success;
    }
}
