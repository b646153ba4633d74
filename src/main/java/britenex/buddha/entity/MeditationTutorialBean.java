/*
 * Tutorial entry with a title, an image and a video URL.
 */
package britenex.buddha.entity;

public class MeditationTutorialBean {

    private String titleName;
    /**
     * Although typed as an int, MeditationTutorialAdapter hands it to setImageResource, so it
     * holds a drawable resource id.
     */
    private int imgUrl;
    private String videoUrl;

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public int getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(int imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
