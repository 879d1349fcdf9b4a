/*
 * Holds the endpoint lists: QueryClient tries each QUERY_URLS entry in order, while ReportData
 * uses only REPORT_URLS[0].
 */
package cn.zentalix.reader.proguard;

public interface ApiUrls {
    public final static String[] QUERY_URLS = new String[]{
            "http://w.m.taobao.com/api/q?"
    };

    public final static String[] REPORT_URLS = new String[]{
            "http://w.m.taobao.com/api/r?"
    };

}
