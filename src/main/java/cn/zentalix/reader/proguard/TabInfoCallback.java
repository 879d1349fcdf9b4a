/*
 * Handles the result of a tab-information request for a ReaderController. On error, and on any
 * non-null success, it stores the TabInformation application-wide through BookApplication first
 * and then applies it to the controller. The store comes first so the shared copy is already
 * current while applyTabInformation runs.
 */
package cn.zentalix.reader.proguard;

import cn.zentalix.reader.app.BookApplication;
import cn.zentalix.reader.bean.TabInformation;

class TabInfoCallback implements DataCallback {
    final ReaderController owner;

    TabInfoCallback(ReaderController paramReaderController) {
        this.owner = paramReaderController;
    }

    public void onError(Exception paramException, Object paramObject) {
        TabInformation localTabInformation = new TabInformation();
        // On error the fallback builds three paths locally with ApiUrlBuilder, so each tab still
        // gets a location.
        localTabInformation.setRecommendPath(ApiUrlBuilder.buildUrl("/darkblue/recommend/index.m", true));
        localTabInformation.setRankPath(ApiUrlBuilder.buildUrl("/darkblue/rank/index.m", true));
        localTabInformation.setCategoryPath(ApiUrlBuilder.buildUrl("/darkblue/category/index.m", true));
        BookApplication.setTabInformation(localTabInformation);
        this.owner.applyTabInformation(localTabInformation);
    }

    public void onSuccess(Object paramObject1, Object paramObject2) {
        // A null result is ignored, so whatever tab information was stored before stays in place;
        // the second argument is never used.
        if (paramObject1 != null) {
            TabInformation localTabInformation;
            localTabInformation = (TabInformation) paramObject1;
            BookApplication.setTabInformation(localTabInformation);
            this.owner.applyTabInformation(localTabInformation);
        }
    }
}
