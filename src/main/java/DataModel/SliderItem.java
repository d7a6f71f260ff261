/*
 * Plain holder for one slide: two int values plus heading and body text, all public and mutable.
 */
package DataModel;

import java.io.Serializable;

/**
 * Implements Serializable so whole items can be written and read with Java object serialization.
 */
public class SliderItem implements Serializable {
    public int imageId;
    public int imageDrawable;
    public String content_heading;
    public String content;

    public SliderItem(int imageId, int imageDrawable, String content_heading, String content) {
        this.imageId = imageId;
        this.imageDrawable = imageDrawable;
        this.content_heading = content_heading;
        this.content = content;
    }
}
