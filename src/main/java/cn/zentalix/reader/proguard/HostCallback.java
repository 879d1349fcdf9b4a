/*
 * Contract that activities hosting a BaseFragment must implement, since BaseFragment.onAttach
 * throws IllegalStateException otherwise. The get-prefixed methods return nothing: they hand
 * objects or states from the fragment to the host.
 */
package cn.zentalix.reader.proguard;

import cn.zentalix.reader.util.RemoveMenuHelper;
import cn.zentalix.reader.view.NonSwipeViewPager;

public interface HostCallback {
    //传递ViewPager
    public void getViewPager(NonSwipeViewPager p_viewPager);
    //传递BookRankView对象
    public void getFrameBookRankView(BookRankView p_view);
    //传递RemoveMenuHelper对象
    public void getRemoveMenuHelper(RemoveMenuHelper p_removeMenuHelper);
    //传递是否全选的状态
    public void getAllCheckedState(boolean p_isAllchecked);
    //传递菜单是否显示的状态
    public void getMenuShownState(boolean p_menuShownStatus);
    public void frameHelper();
    public void setSelectTab(int index);
}
