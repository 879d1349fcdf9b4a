/*
 * Shows one guide page from the guide_page layout, whose centre image comes from the
 * "image_center" argument. onAttach must run first so that the hosting activity is kept as the
 * listener told about the image.
 */
package cn.zentalix.reader.proguard;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.zentalix.reader.R;
import cn.zentalix.reader.adapter.AdpGuideNew;

public class ImageGuideFragment extends Fragment {
    AdpGuideNew adapter;
    ImageCenterListener listener;

    public void setAdapter(AdpGuideNew adapter) {
        this.adapter = adapter;
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The hosting activity must implement ImageCenterListener, or this cast throws
        // ClassCastException.
        this.listener = (ImageCenterListener) activity;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View ret = null;
        try {
            ret = inflater.inflate(R.layout.guide_page, container, false);
        } catch (InflateException e) {
            e.printStackTrace();
        }
        if (ret != null) {
            ImageView imageView = (ImageView) ret.findViewById(R.id.image_center);
            // An "image_center" value of 0 means no image: the view keeps its layout visibility
            // and the listener is not called.
            if (getArguments().getInt("image_center") != 0) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(getArguments().getInt("image_center"));
                if (this.listener != null) {
                    this.listener.getImageCenter(imageView);
                }
            }
        }
        return ret;
    }

    public void onDestroyView() {
        super.onDestroyView();
    }
}
