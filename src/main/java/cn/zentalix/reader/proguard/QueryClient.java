/*
 * Sends the query through the inherited request call, trying each QUERY_URLS entry in order.
 */
package cn.zentalix.reader.proguard;

public class QueryClient extends u.upd.i {

    /**
     * 传递查询参数，依次尝试各Url，只要有一个返回结果包含数据，则请求成功。
     */
    public QueryResult query(QueryData p_queryData) {
        QueryResult result = null;

        for (int i = 0; i < ApiUrls.QUERY_URLS.length; i++) {
            // The query object is changed in place, so after the loop its URL is the last one
            // tried.
            p_queryData.setUrl(ApiUrls.QUERY_URLS[i]);
            result = (QueryResult) a(com.alimama.mobile.csdk.umupdate.a.s.a())
                    .a(p_queryData, QueryResult.class);
            // Stops at the first result with non-null data; if none has data, the last attempt's
            // result, possibly null, is returned.
            if (result != null && result.data != null) {
                break;
            }
        }
        return result;
    }
}
