/*
 * Base for fragments whose host activity implements HostCallback. onAttach captures the host, its
 * application context and a weak reference to the activity. onCreateView delegates to createView,
 * and onActivityCreated then calls the subclass's init once the activity exists. Subclasses either
 * set rootView before the view is created or override createView. The instance is retained across
 * configuration changes, so the attach, view and init steps repeat for each new activity.
 */
package cn.zentalix.reader.proguard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {

    protected HostCallback host;
    /**
     * Weak so the retained fragment, which outlives activity recreation, does not keep a destroyed
     * activity reachable; onAttach replaces it each time.
     */
    protected WeakReference activityRef;
    /**
     * Application context of the attached activity; it stays valid when the activity is recreated.
     */
    protected Context appContext;
    protected View rootView;

    /**
     * 创建View
     *
     * @param inflater 对象
     * @return 返回View
     */
    protected View createView(LayoutInflater inflater) {
        // The default returns whatever a subclass stored in rootView; if that is still null,
        // onCreateView returns null and the fragment has no view.
        return rootView;
    }

    /**
     * 初始化
     */
    protected abstract void init();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the host activity's onCreate; because the instance is retained, this runs
        // again after each recreation, so init must tolerate repeated calls.
        init();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An activity that is not a HostCallback fails fast with IllegalStateException, so host is
        // set for every successful attach.
        if (activity instanceof HostCallback) {
            this.host = (HostCallback) activity;
            appContext = activity.getApplicationContext();
            activityRef = new WeakReference(activity);
        } else {
            throw new IllegalStateException("Activity must implement fragment's callbacks.");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance and its fields across configuration changes: onCreate is not called
        // again, but onAttach, onCreateView and onActivityCreated are.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) {
        super.onCreateView(inflater, parent, state);
        return createView(inflater);
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
    }
}
