/*
 * Holds one text-banner line in contents, read through its getter.
 */
package britenex.buddha.entity;

public class TextBannerBean {

    private String contents;

    public String getContents() {
        return contents;
    }
}
