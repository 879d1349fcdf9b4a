/*
 * Receives online-config data from the Umeng SDK and, when the data is not null, passes it to the
 * owning helper's applyOnlineConfig and then logs it; null data is ignored.
 */
package cn.zentalix.reader.util;

import com.umeng.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

class OnlineConfigListener
  implements UmengOnlineConfigureListener
{
  final OnlineConfigHelper owner;

  OnlineConfigListener(OnlineConfigHelper onlineConfigHelper)
  {
    owner = onlineConfigHelper;
  }

  @Override
  public void onDataReceived(JSONObject data)
  {
    if (data != null)
    {
      owner.applyOnlineConfig(data);
      Logger.debug("um_param", "onDataReceived value :" + data.toString());
    }
  }
}
