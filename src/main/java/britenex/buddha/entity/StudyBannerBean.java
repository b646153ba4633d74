/*
 * Banner holding an image URL and a numeric type; only the image has a getter.
 */
package britenex.buddha.entity;

public class StudyBannerBean {

    private String image;
    private int type;

    public String getImage() {
        return image;
    }
}
