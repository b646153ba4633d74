/*
 * Mutable bean for one audio track: a title, a singer, a logo URL and an audio URL.
 */
package britenex.buddha.entity;

public class DtoSanskritSound {

    private String title;
    private String singer;
    private String logoUrl;
    /**
     * MusicPlayerManage parses this as a Uri and uses it as the player's data source whenever the
     * track starts.
     */
    private String audioUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }
}
