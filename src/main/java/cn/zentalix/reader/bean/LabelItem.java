/*
 * Serializable pairing of a category with a raw list of hot labels, exposed both as public fields
 * and through plain getters and setters.
 */
package cn.zentalix.reader.bean;

import java.io.Serializable;
import java.util.List;

public class LabelItem implements Serializable{
    public String category;
    /**
     * Raw List, so element types go unchecked and readers must cast each entry.
     */
    public List hotLabels;

    public String getCategory() {
        return category;
    }

    public List getHotLabels() {
        return hotLabels;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Stores the given reference, not a copy.
     */
    public void setHotLabels(List hotLabels) {
        this.hotLabels = hotLabels;
    }
}
