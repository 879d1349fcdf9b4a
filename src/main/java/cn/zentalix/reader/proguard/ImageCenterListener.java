/*
 * Callback given the centre ImageView after ImageGuideFragment fills it with an image.
 */
package cn.zentalix.reader.proguard;

import android.widget.ImageView;

public interface ImageCenterListener {
    public void getImageCenter(ImageView imageview);
}
