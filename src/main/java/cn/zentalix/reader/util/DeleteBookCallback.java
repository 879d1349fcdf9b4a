/*
 * Treats a delete result as finished only when the failure list exists and is empty, and then
 * calls the helper's callback if one is set; a null or non-empty list is ignored.
 */
package cn.zentalix.reader.util;

import java.util.ArrayList;

class DeleteBookCallback
  implements DeleteBookListener
{
  final DeleteBookServiceHelper helper;

  DeleteBookCallback(DeleteBookServiceHelper deleteBookServiceHelper)
  {
    helper = deleteBookServiceHelper;
  }

  @Override
  public void onDeleteResult(ArrayList mFails)
  {
    if ((mFails == null) || (mFails.size() != 0))
      return;
    Logger.debug("DeletebookServiceHelper", "没有删除失败的文件，移除线程回调");

    if (helper.callback != null)
      helper.callback.onFinished();
  }
}
