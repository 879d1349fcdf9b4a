/*
 * Pager adapter with four tab pages whose fragments are built by the host TabHostActivity. Page 0
 * must be a ReadingDialog, which is prepared and handed back to the host whenever the pager
 * instantiates it.
 */
package cn.zentalix.reader.proguard;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import cn.zentalix.reader.util.Logger;

public class TabPagerAdapter extends FragmentPagerAdapter {
    final TabHostActivity host;

    public TabPagerAdapter(TabHostActivity tabHostActivity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.host = tabHostActivity;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    public int getCount() {
        // The page count is fixed; createFragment must handle positions 0 to 3.
        return 4;
    }

    public Fragment getItem(int position) {
        Logger.debug(TabHostActivity.TAG, "position: " + position);
        return this.host.createFragment(position);
    }

    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged every page counts as
        // removed and is rebuilt.
        return -2;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        Object a;
        switch (position) {
            case 0:
                // The cast throws ClassCastException if createFragment(0) returns anything other
                // than a ReadingDialog.
                ReadingDialog readingDialog = (ReadingDialog) super.instantiateItem(container, position);
                a = readingDialog;
                // This runs every time page 0 is instantiated, including when the manager reuses
                // an existing fragment, so prepare and attachReadingDialog may be called
                // repeatedly on the same dialog.
                readingDialog.prepare();
                this.host.attachReadingDialog(readingDialog);
                break;
            default:
                a = super.instantiateItem(container, position);
                break;
        }
        return a;
    }
}
